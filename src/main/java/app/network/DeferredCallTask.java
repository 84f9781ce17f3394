/*
 * Runnable that finishes the RequestOwner it was built with, and fails at once if that owner is
 * null.
 */
package app.network;

import app.tasks.TaskScheduler;

public final class DeferredCallTask implements Runnable {

    public final RequestOwner request;

    public DeferredCallTask(RequestOwner request, TaskScheduler scheduler) {

        this.request = request;
    }


    @Override
    public final void run() {
        // Throws NullPointerException here if no request was given.
        request.getClass();
        request.finish();
    }
}
