/*
 * Places a loaded AdMob native ad into a container using the large layout with media, unless the
 * activity is going away.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vallerix.videos.android.R;

public final class LargeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;

    public LargeAdLoadedListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // A finishing or reconfiguring activity would discard the view, so the ad is destroyed
        // instead of being shown.
        if (activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
        } else {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_large, null);
            // populateNativeAdWithMedia is the variant used with the large layout, while the small
            // listeners call populateNativeAd.
            AdHelper.populateNativeAdWithMedia(ad, adView);
            container.removeAllViews();
            container.addView(adView);
        }
    }
}
