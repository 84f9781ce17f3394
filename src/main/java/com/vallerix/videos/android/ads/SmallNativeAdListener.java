/*
 * Shows a loaded AdMob native ad in the small layout inside a given container, taking the activity
 * and container directly rather than from an AppLovin listener.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vallerix.videos.android.R;

public final class SmallNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;

    public SmallNativeAdListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // A finishing or reconfiguring activity would discard the view, so the ad is destroyed
        // instead.
        if (activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
        } else {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native_small, null);
            AdHelper.populateNativeAd(ad, adView);
            // Removing earlier views leaves the new ad as the container's only child.
            container.removeAllViews();
            container.addView(adView);
        }
    }
}
