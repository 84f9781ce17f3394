/*
 * Shows an AdMob native ad loaded for the mid slot, reaching the activity and container through
 * the AppLovinMidNativeListener that issued the request.
 */
package com.vallerix.videos.android.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vallerix.videos.android.R;

public final class MidNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AppLovinMidNativeListener holder;

    public MidNativeAdLoadedListener(AppLovinMidNativeListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is destroyed rather than attached when the activity is finishing or being
        // recreated.
        if (holder.activity.isFinishing() || holder.activity.isChangingConfigurations()) {
            nativeAd.destroy();
        } else {
            // The mid slot reuses the large layout and the media binding.
            NativeAdView adView = (NativeAdView) holder.activity.getLayoutInflater().inflate(R.layout.ad_native_large, null);
            AdHelper.populateNativeAdWithMedia(nativeAd, adView);
            holder.container.removeAllViews();
            holder.container.addView(adView);
        }
    }
}
