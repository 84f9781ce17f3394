// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad.
package com.google.android.gms.ads.initialization;

/** Told when MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
