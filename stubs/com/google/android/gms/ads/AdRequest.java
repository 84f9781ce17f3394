// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad unless a run sets a StandInFill.
package com.google.android.gms.ads;

/** One ad request; it carries no targeting. */
public final class AdRequest {
    public static final class Builder {
        /**
         * Builds an empty request; the SDK builder's targeting setters are absent.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
