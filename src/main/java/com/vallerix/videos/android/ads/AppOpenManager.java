/*
 * Shows an AdMob app open ad when the app process returns to the foreground. The constructor
 * registers for activity callbacks, which keep currentActivity on the last started or resumed
 * activity. It also registers for process lifecycle events. On each of them, onStart either shows
 * the cached appOpenAd in that activity or, when no ad is cached or isShowingAd is set, calls
 * loadAd. loadAd rotates through ADMOB_APP_OPEN ids using the shared AdHelper.adMobAppOpenIndex,
 * and AppOpenLoadCallback puts the result back into appOpenAd.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vallerix.videos.android.MyApp;
import com.vallerix.videos.android.utils.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;

import config.ConfigStore;

public final class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Read by onStart to skip showing; nothing in this class sets it.
     */
    public static boolean isShowingAd = false;
    public final MyApp app;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;

    public AppOpenManager(MyApp app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        Context appContext = this.app.getApplicationContext();
        // Requests an ad only for non-premium users, only with AD_STATUS on, and only when no ad
        // is cached. A request that is still pending does not block another one.
        if (!PreferenceUtils.getBoolean(appContext, "PREMIUM_USER") && ConfigStore.getBoolean(appContext, "AD_STATUS") && appOpenAd == null) {
            JSONArray appOpenIds;
            try {
                appOpenIds = new JSONArray(ConfigStore.getString(appContext, "ADMOB_APP_OPEN", "[]"));
            } catch (JSONException e) {
                appOpenIds = new JSONArray();
            }
            // Stays "-" when ADMOB_APP_OPEN is empty or unreadable; the load is still sent with
            // it.
            String adId = "-";
            try {
                int len = appOpenIds.length();
                if (len > 0) {
                    adId = appOpenIds.getString(AdHelper.adMobAppOpenIndex);
                    if (len == (AdHelper.adMobAppOpenIndex + 1)) {
                        AdHelper.adMobAppOpenIndex = 0;
                    } else {
                        AdHelper.adMobAppOpenIndex = AdHelper.adMobAppOpenIndex + 1;
                    }
                }
            } catch (JSONException e) {
                AdHelper.adMobAppOpenIndex = 0;
            }
            AppOpenAd.load(
                    app,
                    adId,
                    new AdRequest.Builder().build(),
                    new AppOpenLoadCallback(this)
            );
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // The ad is shown in whichever activity was last started or resumed. This method does not
        // clear appOpenAd after showing.
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not current, and stays null
        // until the next start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

}
