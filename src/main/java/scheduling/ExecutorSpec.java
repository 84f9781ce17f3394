package scheduling;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of the foreground executors: plain threads at normal priority.
 */
public final class ExecutorSpec {
    public static final ThreadFactory THREAD_FACTORY = Thread::new;
}
