/*
 * Reacts to an AdMob native load failure by starting an AppLovin MAX native load for the same
 * container, giving the slot a second network to try. The AppLovinFallbackListener it attaches
 * keeps a reference back to this object. It reads this object's activity and container when the
 * MAX ad loads or fails, and it carries the slot size as 0 for small or 1 for mid.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobFallbackListener extends AdListener {
    /**
     * 0 requests the small slot; every other value falls to the mid branch, which always passes 1
     * on to the AppLovin listener.
     */
    public final int type;
    public final Activity activity;
    public final FrameLayout container;

    public AdMobFallbackListener(Activity activity, FrameLayout container, int type) {
        this.type = type;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                Log.e("Applovin Native Small", "Loading");
                // Type 0, the small slot, takes its unit from nextFbNativeSmallId and any other
                // type from nextFbNativeMidId. The height is chosen later from the type.
                MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(AdHelper.nextFbNativeSmallId(activity), activity);
                // Passing this lets the fallback listener reach the activity and container after
                // the load completes.
                maxNativeAdLoader.setNativeAdListener(new AppLovinFallbackListener(this, 0));
                maxNativeAdLoader.loadAd();
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                Log.e("Applovin Native Mid", "Loading");
                MaxNativeAdLoader maxNativeAdLoader2 = new MaxNativeAdLoader(AdHelper.nextFbNativeMidId(activity), activity);
                maxNativeAdLoader2.setNativeAdListener(new AppLovinFallbackListener(this, 1));
                maxNativeAdLoader2.loadAd();
                return;
        }
    }
}
