/*
 * A process-wide scheduler that uses one background thread for work and the main looper for
 * results.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests one after another on a background thread and hands their outcome to the main
 * thread.
 */
public final class TaskScheduler {
    public static final TaskScheduler instance = new TaskScheduler();
    /**
     * With a single thread, queued work runs in submission order and never in parallel.
     */
    public final ExecutorService background = Executors.newSingleThreadExecutor();

    public void execute(Runnable work) {
        background.execute(work);
    }

    public void postToMain(Runnable work) {
        // A new Handler per post works because every Handler posts into the same main queue, in
        // the order of the calls.
        new Handler(Looper.getMainLooper()).post(work);
    }
}
