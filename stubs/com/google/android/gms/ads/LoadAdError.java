// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad unless a run sets a StandInFill.
package com.google.android.gms.ads;

/** Why a load failed; with no StandInFill set the stand-in answers code 3, "No fill.". */
public final class LoadAdError extends AdError {
    /**
     * Unlike the SDK's, this error carries no domain, cause or response info.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
