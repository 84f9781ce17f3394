// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad unless a run sets a StandInFill.
package com.google.android.gms.ads;

/** Events of an AdLoader's load. */
public abstract class AdListener {
    /**
     * Only the load failure is reported here; the SDK's AdListener also has loaded, opened,
     * clicked, closed and impression events, which this stub never calls.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
