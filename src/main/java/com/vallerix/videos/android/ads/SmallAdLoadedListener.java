/*
 * Shows an AdMob native ad in the small layout for the slot held by the
 * AppLovinSmallNativeListener that issued the request.
 */
package com.vallerix.videos.android.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vallerix.videos.android.R;

public final class SmallAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AppLovinSmallNativeListener holder;

    public SmallAdLoadedListener(AppLovinSmallNativeListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The ad is destroyed rather than attached when the activity is finishing or being
        // recreated.
        if (holder.activity.isFinishing() || holder.activity.isChangingConfigurations()) {
            ad.destroy();
        } else {
            NativeAdView adView = (NativeAdView) holder.activity.getLayoutInflater().inflate(R.layout.ad_native_small, null);
            // Small ads are bound with populateNativeAd, not the media variant.
            AdHelper.populateNativeAd(ad, adView);
            holder.container.removeAllViews();
            holder.container.addView(adView);
        }
    }
}
