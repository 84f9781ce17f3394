// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad unless a run sets a StandInFill.
package com.google.android.gms.ads;

/** Events of a full-screen ad while it is shown. */
public abstract class FullScreenContentCallback {
    /**
     * The SDK also reports clicks and impressions, absent here.
     */
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
