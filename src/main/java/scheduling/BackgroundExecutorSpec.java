/*
 * Holds one shared ThreadFactory that wraps each task in a new, unstarted thread set to
 * Thread.MIN_PRIORITY before returning it.
 */
package scheduling;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of the background executors: threads at the lowest priority.
 */
public final class BackgroundExecutorSpec {
    public static final ThreadFactory THREAD_FACTORY = runnable -> {
        Thread thread = new Thread(runnable);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    };
}
