package app.network;

import app.tasks.TaskScheduler;

public final class DeferredCallTask implements Runnable {

    public final RequestOwner owner;

    public DeferredCallTask(RequestOwner owner, TaskScheduler scheduler) {

        this.owner = owner;
    }


    @Override
    public final void run() {
        // Throws NullPointerException here if no owner was given.
        owner.getClass();
        owner.finish();
    }
}
