/*
 * Routes AdMob full-screen ad events to shared static state, using type to tell interstitial
 * callers from the app-open manager. Types 0 and 1 treat the target as an Activity: a show failure
 * clears AdHelper.adMobInterstitial, and a dismissal clears it and loads a new one. Type 2 sets
 * AppOpenManager.isShowingAd when shown. Any type other than 0 and 1, on dismissal, treats the
 * target as an AppOpenManager, clears the flag, drops its appOpenAd and loads another.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final int type;
    /**
     * Must be an Activity for types 0 and 1 and an AppOpenManager otherwise, or the dismissal cast
     * throws ClassCastException.
     */
    public final Object target;

    public FullScreenCallback(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only types 0 and 1 react to a show failure; any other type does nothing here.
        switch (type) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                AdHelper.adMobInterstitial = null;
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                AdHelper.adMobInterstitial = null;
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (type) {
            case 2:
                AppOpenManager.isShowingAd = true;
                break;
            default:
                super.onAdShowedFullScreenContent();
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0:
                super.onAdDismissedFullScreenContent();
                AdHelper.adMobInterstitial = null;
                // The dismissed ad is cleared before a new interstitial load is requested for the
                // same activity.
                AdHelper.loadAdMobInterstitial((Activity) target);
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                AdHelper.adMobInterstitial = null;
                AdHelper.loadAdMobInterstitial((Activity) target);
                break;
            default:
                // Reached by every type other than 0 and 1.
                AppOpenManager.isShowingAd = false;
                AppOpenManager openManager = (AppOpenManager) this.target;
                openManager.appOpenAd = null;
                openManager.loadAd();
                break;
        }
    }
}
