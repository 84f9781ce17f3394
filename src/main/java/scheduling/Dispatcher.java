package scheduling;

/**
 * Hands scheduled work to its executor.
 */
public final class Dispatcher {
}
