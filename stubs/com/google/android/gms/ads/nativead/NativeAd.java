// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad unless a run sets a StandInFill.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A native ad's assets. */
public abstract class NativeAd {
    /**
     * The SDK's native ad also has media, advertiser, price, store and rating assets.
     */
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract void destroy();

    /** An image asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
