/*
 * Shows an AppLovin app open ad each time the process comes to the foreground. The constructor
 * observes the process lifecycle, takes one id from FB_APP_OPEN through the shared
 * AdHelper.fbAppOpenIndex rotation (or a fixed fallback id), and starts the first load. onStart
 * shows the ad when the SDK is initialized and the ad is ready, and otherwise asks for a load.
 * After the ad is hidden or fails to display, it reloads so an ad can be ready for the next start.
 */
package com.vallerix.videos.android.ads;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.vallerix.videos.android.MyApp;

import org.json.JSONArray;
import org.json.JSONException;

import config.ConfigStore;

public final class MaxAppOpenManager implements MaxAdListener, DefaultLifecycleObserver {
    public final Context context;
    public final MaxAppOpenAd appOpenAd;

    public MaxAppOpenManager(MyApp app) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        context = app;

        JSONArray appLovinIds;
        try {
            appLovinIds = new JSONArray(ConfigStore.getString(app, "FB_APP_OPEN", "[]"));
        } catch (JSONException e) {
            appLovinIds = new JSONArray();
        }

        // The id is chosen once per manager, so later loads reuse it and the rotation does not
        // advance again here.
        String adUnitId = "APPLOVIN_APP_OPEN_AD_UNIT_ID";
        try {
            int len = appLovinIds.length();
            if (len > 0) {
                adUnitId = appLovinIds.getString(AdHelper.fbAppOpenIndex);
                if (len == AdHelper.fbAppOpenIndex + 1) {
                    AdHelper.fbAppOpenIndex = 0;
                } else {
                    AdHelper.fbAppOpenIndex = AdHelper.fbAppOpenIndex + 1;
                }
            }
        } catch (JSONException e) {
            AdHelper.fbAppOpenIndex = 0;
        }

        appOpenAd = new MaxAppOpenAd(adUnitId, app);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Nothing is shown or loaded until the AppLovin SDK reports that it is initialized.
        if (appOpenAd != null && AppLovinSdk.getInstance(context).isInitialized()) {
            if (appOpenAd.isReady()) {
                appOpenAd.showAd();
            } else {
                appOpenAd.loadAd();
            }
        }
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd){
    }
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error){
        // Load failures are only logged; the next onStart asks for a load again.
        Log.e("MaxAppOpen Error", error.getMessage());
    }
    @Override
    public void onAdDisplayed(final MaxAd maxAd){
    }
    @Override
    public void onAdClicked(final MaxAd maxAd){
    }
    @Override
    public void onAdHidden(final MaxAd maxAd){
        appOpenAd.loadAd();
    }
    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error){
        appOpenAd.loadAd();
    }

}
