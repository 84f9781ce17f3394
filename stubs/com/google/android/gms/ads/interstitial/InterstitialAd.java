// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad unless a run sets a StandInFill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInFill;

/** A full-screen ad shown between screens. */
public abstract class InterstitialAd {
    /** Hands the callback an ad that shows as StandInFill says, or "no fill". */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        StandInFill.answer(fill -> callback.onAdLoaded(new InterstitialAd() {
            FullScreenContentCallback contentCallback;

            public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
                this.contentCallback = contentCallback;
            }

            // The activity is ignored and nothing is drawn, unlike the SDK, which shows the
            // interstitial over it.
            public void show(Activity activity) {
                fill.show(contentCallback);
            }
        }), callback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
