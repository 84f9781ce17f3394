package app.platform;

/**
 * The outcome that a StatusUpdate carries.
 */
public final class ResultStatus {
}
