/*
 * Holds the activity weakly and stores itself in instance when built, so the newest manager
 * replaces any older one. checkUpdate registers an InAppUpdateCallback and then requests update
 * info with success mode 0. onResume only requests the info again with mode 1 and registers
 * nothing.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;

import appupdate.AppUpdateLauncher;

import java.lang.ref.WeakReference;

/**
 * Asks the store whether an update is offered and starts it. The latest manager is kept in
 * instance so that onResume can pick up an update already running.
 */
public final class InAppUpdateManager {
    public static InAppUpdateManager instance;
    public final AppUpdateLauncher updateLauncher = new AppUpdateLauncher();
    // 1 is an immediate (blocking) update.
    public final int updateType = 1;
    /**
     * Weak, so this manager, which the static instance keeps alive, does not hold a finished
     * activity in memory.
     */
    public final WeakReference<Activity> activityRef;

    public InAppUpdateManager(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        instance = this;
    }

    /** Starts an offered update of updateType. */
    public final void checkUpdate() {
        updateLauncher.registerListener(new InAppUpdateCallback(this));
        updateLauncher.requestUpdateInfo(new InAppUpdateSuccessListener(this, 0));
    }

    /** Resumes an update that is already running. */
    public final void onResume() {
        updateLauncher.requestUpdateInfo(new InAppUpdateSuccessListener(this, 1));
    }
}
