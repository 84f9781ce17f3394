/*
 * Stores a loaded app open ad in the AppOpenManager it was built with, for that manager's next
 * onStart to show; a failed load leaves appOpenAd unchanged.
 */
package com.vallerix.videos.android.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        appOpenManager.appOpenAd = appOpenAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
