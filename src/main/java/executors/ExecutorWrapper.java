/*
 * Forwards every task straight to delegate and adds no queue or thread of its own; kind is stored
 * but never read in this class.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs each task on the wrapped executor service; kind tells what the executor serves.
 */
public final class ExecutorWrapper implements Executor {
    public final ExecutorService delegate;
    public final int kind;

    public ExecutorWrapper(ExecutorService delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
