/*
 * A single callback whose reason is typed as Exception, not as a general Throwable.
 */
package app.tasks;

/**
 * Told when a task fails, with the reason.
 */
public interface FailureListener {
    void onFailure(Exception exception);
}
