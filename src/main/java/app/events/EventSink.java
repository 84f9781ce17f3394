package app.events;

/**
 * Somewhere events can be sent.
 */
public interface EventSink {
}
