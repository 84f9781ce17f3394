/*
 * A single callback; the result is untyped, so receivers cast it themselves.
 */
package app.tasks;

/**
 * Told when a task succeeds, with its result.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
