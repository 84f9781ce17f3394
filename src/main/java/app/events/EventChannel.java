/*
 * A thread-safe FIFO buffer of events; any thread may offer events and read queue without extra
 * locking.
 */
package app.events;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds offered events in order until someone takes them from queue.
 */
public final class EventChannel implements EventSink {
    public final Queue queue = new ConcurrentLinkedQueue();

    /** Always accepts the event, at the end of the queue. */
    public boolean offer(Object event) {
        // ConcurrentLinkedQueue has no bound, so the result is true; a null event throws
        // NullPointerException.
        return queue.offer(event);
    }
}
