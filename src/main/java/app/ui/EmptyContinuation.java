package app.ui;

import e5.f0_2;
import m4.d_2;
import m4.h_2;

public final class EmptyContinuation implements d_2 {

    public EmptyContinuation ( ) {
    }

    /**
     * Always returns the shared static f0_2.a.
     */
    public final h_2 getContext( ) {
        return f0_2.a;
    }

    /**
     * Whatever is passed in is ignored.
     */
    public final void resumeWith( Object obj ) {
    }
}
