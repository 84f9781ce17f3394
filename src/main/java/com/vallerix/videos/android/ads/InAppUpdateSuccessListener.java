/*
 * Handles a successful app update info result for an InAppUpdateManager and decides whether to
 * launch its update flow. Mode 0 starts an update of the manager's type when updateAvailability
 * equals 2 and the info offers that type. Every other mode starts one only when updateAvailability
 * equals 3. Errors from the intent sender are logged and dropped.
 */
package com.vallerix.videos.android.ads;

import android.content.IntentSender;
import android.util.Log;

import appupdate.AppUpdateInfo;
import appupdate.UpdateType;
import app.tasks.SuccessListener;

public final class InAppUpdateSuccessListener implements SuccessListener {
    public final int updateMode;
    public final InAppUpdateManager manager;

    public InAppUpdateSuccessListener(InAppUpdateManager manager, int updateMode) {
        this.updateMode = updateMode;
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.updateMode) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                // Both conditions must hold: availability 2 alone is not enough when getUpdateFor
                // returns null for the manager's update type.
                if (appUpdateInfo.updateAvailability != 2 || appUpdateInfo.getUpdateFor(UpdateType.of(manager.updateType)) == null) {
                    Log.d("InAppUpdateManager", "No Update available");
                    return;
                }
                Log.d("InAppUpdateManager", "Update available");
                try {
                    Log.d("InAppUpdateManager", "Starting update");
                    manager.updateLauncher.startUpdate(appUpdateInfo, manager.updateType, manager.activityRef.get());
                    return;
                } catch (IntentSender.SendIntentException e) {
                    Log.d("InAppUpdateManager", "" + e.getMessage());
                    return;
                }
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) result;
                if (appUpdateInfo2.updateAvailability != 3) {
                    return;
                }
                try {
                    InAppUpdateManager latestManager;
                    // The launcher and update type come from the static
                    // InAppUpdateManager.instance, while the activity still comes from this
                    // listener's own manager.
                    latestManager = InAppUpdateManager.instance;
                    latestManager.updateLauncher.startUpdate(appUpdateInfo2, latestManager.updateType, manager.activityRef.get());
                    return;
                } catch (IntentSender.SendIntentException e2) {
                    Log.d("InAppUpdateManager", "" + e2.getMessage());
                    return;
                }
        }
    }

}
