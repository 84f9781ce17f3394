/*
 * Starts the mid-size native chain from AppLovin MAX. A loaded MAX view fills the container at the
 * native_big height. A MAX failure begins an AdMob native request for the same slot, with
 * MidNativeAdLoadedListener handling success and AdFailedFallbackListener with type 1 handling
 * failure. Both listeners read this object's public activity and container fields.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.vallerix.videos.android.R;

public final class AppLovinMidNativeListener extends MaxNativeAdListener {
    public final FrameLayout container;
    public final Activity activity;

    public AppLovinMidNativeListener(Activity activity, FrameLayout container) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("Applovin Native Mid", "Error " + error.getMessage());
        // AdHelper.nextAdMobNativeId chooses the unit for each fallback request; type 1 routes a
        // further failure to the mid-size custom ad path, which casts back to this class.
        new AdLoader.Builder(activity, AdHelper.nextAdMobNativeId(activity))
                .forNativeAd(new MidNativeAdLoadedListener(this))
                .withAdListener(new AdFailedFallbackListener(this, 1))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        Log.e("Applovin Native Mid", "Loaded");
        container.removeAllViews();
        // The height is fixed to the native_big dimension.
        container.addView(nativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.native_big)));
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {}
}
