package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateLauncher;
import appupdate.UpdateType;
import app.tasks.SuccessListener;

/**
 * Handles a successful update-info query. Mode 0 launches when an update of the manager's type is
 * offered. Any other mode launches only when updateAvailability is 3.
 */
public final class InAppUpdateSuccessListener implements SuccessListener {
    public final int updateMode;
    public final InAppUpdateManager manager;

    public InAppUpdateSuccessListener(InAppUpdateManager manager, int updateMode) {
        this.updateMode = updateMode;
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.updateMode) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                final InAppUpdateManager manager;
                manager = this.manager;
                // Mode 0 proceeds only when updateAvailability is 2 and getUpdateFor returns a
                // value for the manager's type.
                if (appUpdateInfo.updateAvailability != 2 || appUpdateInfo.getUpdateFor(UpdateType.of(manager.updateType)) == null) {
                    Log.d("InAppUpdateManager", "No Update available");
                    return;
                }
                Log.d("InAppUpdateManager", "Update available");
                try {
                    Log.d("InAppUpdateManager", "Starting update");
                    AppUpdateLauncher launcher;
                    launcher = manager.updateLauncher;
                    int updateType;
                    updateType = manager.updateType;
                    Activity act;
                    act = (Activity) manager.activityRef.get();
                    launcher.startUpdate(appUpdateInfo, updateType, act);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    Log.d("InAppUpdateManager", "" + e.getMessage());
                    return;
                }
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                final InAppUpdateManager manager2;
                manager2 = this.manager;
                if (appUpdateInfo2.updateAvailability != 3) {
                    return;
                }
                try {
                    InAppUpdateManager inAppUpdateManager2;
                    // The launcher and update type come from the shared instance, while the
                    // activity comes from this listener's manager.
                    inAppUpdateManager2 = InAppUpdateManager.instance;
                    AppUpdateLauncher launcher2;
                    launcher2 = inAppUpdateManager2.updateLauncher;
                    int updateType2;
                    updateType2 = inAppUpdateManager2.updateType;
                    Activity act2;
                    act2 = (Activity) manager2.activityRef.get();
                    launcher2.startUpdate(appUpdateInfo2, updateType2, act2);
                    return;
                } catch (IntentSender.SendIntentException e2) {
                    Log.d("InAppUpdateManager", "" + e2.getMessage());
                    return;
                }
        }
    }

}
