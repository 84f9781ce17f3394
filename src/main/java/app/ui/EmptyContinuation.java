/*
 * Kotlin Continuation that runs in the empty coroutine context and discards whatever it is resumed
 * with.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public EmptyContinuation ( ) {
    }

    /**
     * Always returns the shared EmptyCoroutineContext.INSTANCE.
     */
    public final CoroutineContext getContext( ) {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Both success values and failures carried in the result are dropped here, and nothing is
     * rethrown.
     */
    public final void resumeWith( Object result ) {
    }
}
