/*
 * Receives the result of the MAX native load that AdMobFallbackListener starts after an AdMob
 * failure, and is the last network step of that chain. On success it replaces the container's
 * contents with the MAX view at a fixed height. On failure it shows a custom ad through
 * AdHelper.showCustomAd when CUSTOM_AD_ENABLE is set, and otherwise leaves the container as it
 * was. Both callbacks cast the stored listener to AdMobFallbackListener, so it must be constructed
 * with one.
 */
package com.vallerix.videos.android.ads;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdListener;
import com.vallerix.videos.android.R;

import config.ConfigStore;

public final class AppLovinFallbackListener extends MaxNativeAdListener {
    /**
     * 0 means the small slot and sizes the view with native_small; any other value uses
     * native_big.
     */
    public final int type;
    /**
     * Declared as the base AdListener, but every read casts it to AdMobFallbackListener.
     */
    public final AdListener listener;

    public AppLovinFallbackListener(AdListener adListener, int type) {
        this.type = type;
        this.listener = adListener;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        switch (type) {
            case 0:
                Log.e("Applovin Native Small", "Loaded");
                AdMobFallbackListener adMobFallbackListener = (AdMobFallbackListener) listener;
                // Clearing first keeps a single ad in the slot even if the container already held
                // a view.
                adMobFallbackListener.container.removeAllViews();
                // The height comes from native_small.
                adMobFallbackListener.container.addView(nativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adMobFallbackListener.activity.getResources().getDimensionPixelSize(R.dimen.native_small)));
                return;
            default:
                Log.e("Applovin Native Mid", "Loaded");
                AdMobFallbackListener adMobFallbackListener2 = (AdMobFallbackListener) listener;
                adMobFallbackListener2.container.removeAllViews();
                // Same as the small branch except for the native_big height; the plain
                // ViewGroup.LayoutParams is converted by the FrameLayout to its own params type.
                adMobFallbackListener2.container.addView(nativeAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adMobFallbackListener2.activity.getResources().getDimensionPixelSize(R.dimen.native_big)));
                return;
        }
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        switch (type) {
            case 0:
                // The two failure branches differ only in their log text; both end the chain with
                // the optional custom ad.
                Log.e("Applovin Native Small", "Error " + maxError.getMessage());
                AdMobFallbackListener adMobFallbackListener = (AdMobFallbackListener) listener;
                // With the flag off, nothing replaces whatever the container already shows.
                if (ConfigStore.getBoolean(adMobFallbackListener.activity, "CUSTOM_AD_ENABLE")) {
                    AdHelper.showCustomAd(adMobFallbackListener.activity, adMobFallbackListener.container);
                    return;
                }
                return;
            default:
                Log.e("Applovin Native Mid", "Failed " + maxError.getMessage());
                AdMobFallbackListener adMobFallbackListener2 = (AdMobFallbackListener) listener;
                if (ConfigStore.getBoolean(adMobFallbackListener2.activity, "CUSTOM_AD_ENABLE")) {
                    AdHelper.showCustomAd(adMobFallbackListener2.activity, adMobFallbackListener2.container);
                    return;
                }
                return;
        }
    }
}
