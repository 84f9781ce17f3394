/*
 * Records the outcome of an AdMob interstitial load in AdHelper's static fields. The loading flag
 * is cleared either way, and the slot holds the loaded ad, or null after a failure.
 */
package com.vallerix.videos.android.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdHelper.adMobInterLoading = false;
        AdHelper.adMobInterstitial = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdHelper.adMobInterLoading = false;
        AdHelper.adMobInterstitial = interstitialAd;
    }
}
