// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad unless a run sets a StandInFill.
package com.google.android.gms.ads.initialization;

/** Outcome of MobileAds.initialize; the stand-in starts no ad network, so it holds nothing. */
public final class InitializationStatus {
}
