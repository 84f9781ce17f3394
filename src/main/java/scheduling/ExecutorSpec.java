/*
 * Holds one shared ThreadFactory that builds each thread with new Thread(runnable), unstarted.
 */
package scheduling;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of the foreground executors: plain threads with the creating thread's priority.
 */
public final class ExecutorSpec {
    public static final ThreadFactory THREAD_FACTORY = Thread::new;
}
