package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.vallerix.videos.android.MyApp;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.TermsActivity;
import com.vallerix.videos.android.ads.*;
import com.vallerix.videos.android.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import config.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** A full-screen ad that records how it is shown. */
    static final class FakeInterstitial extends InterstitialAd {
        int shows;
        FullScreenContentCallback callback;

        public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        public void show(Activity activity) { shows++; }
    }

    static final class FakeAppOpen extends AppOpenAd {
        Activity shownOn;
        FullScreenContentCallback callback;

        public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        public void show(Activity activity) { shownOn = activity; }
    }

    static final class FakeNative extends NativeAd {
        final Image icon;
        boolean destroyed;

        FakeNative(Image icon) { this.icon = icon; }
        public String getHeadline() { return "Headline"; }
        public String getBody() { return "Body"; }
        public String getCallToAction() { return "Install"; }
        public Image getIcon() { return icon; }
        public void destroy() { destroyed = true; }
    }

    Activity activity;
    FrameLayout container;

    @Before
    public void setUp() {
        AdHelper.clickCount = 0;
        AdHelper.adMobInterstitial = null;
        AdHelper.adMobInterLoading = false;
        AdHelper.appLovinInterstitial = null;
        AdHelper.customAdCache = null;
        AdHelper.customAdIndex = AdHelper.extraAdIndex = AdHelper.fbNativeMidIndex = AdHelper.fbNativeSmallIndex = AdHelper.adMobAppOpenIndex = 0;
        AppOpenManager.isShowingAd = false;
        activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        container = new FrameLayout(activity);
        ConfigStore.putBoolean(activity, "AD_STATUS", true);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void interstitialOnEveryThresholdCallNotForPremiumOrAdsOff() {
        FakeInterstitial ad = new FakeInterstitial();
        AdHelper.adMobInterstitial = ad;
        AdHelper.showInterstitial(activity);
        AdHelper.showInterstitial(activity);
        assertEquals(0, ad.shows);
        for (int i = 0; i < 4; i++) AdHelper.showInterstitial(activity);
        assertEquals(2, ad.shows); // the 3rd and the 6th call
        PreferenceUtils.putBoolean(activity, "PREMIUM_USER", true);
        AdHelper.showInterstitial(activity);
        PreferenceUtils.putBoolean(activity, "PREMIUM_USER", false);
        ConfigStore.putBoolean(activity, "AD_STATUS", false);
        AdHelper.showInterstitial(activity);
        assertEquals(6, AdHelper.clickCount);
        assertEquals(2, ad.shows);
    }

    @Test
    public void fbFirstDecidesWhichNetworkIsPreferred() {
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putInt("THRESHOLD", 1).apply();
        FakeInterstitial ad = new FakeInterstitial();
        AdHelper.adMobInterstitial = ad;
        AdHelper.showInterstitial(activity);
        assertEquals(1, ((FullScreenCallback) ad.callback).type);
        assertNull(AdHelper.appLovinInterstitial);
        // MAX preferred but not ready: the AdMob ad is shown and MAX loads for next time.
        ConfigStore.putBoolean(activity, "FB_FIRST", true);
        AdHelper.showInterstitial(activity);
        assertEquals(2, ad.shows);
        assertEquals(0, ((FullScreenCallback) ad.callback).type);
        assertNotNull(AdHelper.appLovinInterstitial);
        // Nothing held: both networks load.
        AdHelper.adMobInterstitial = null;
        AdHelper.showInterstitial(activity);
        assertTrue(AdHelper.adMobInterLoading);
    }

    @Test
    public void adIdsRotateAndFallBack() {
        ConfigStore.putString(activity, "FB_NATIVE_MID", "[\"m1\",\"m2\"]");
        assertEquals("m1", AdHelper.nextFbNativeMidId(activity));
        assertEquals("m2", AdHelper.nextFbNativeMidId(activity));
        assertEquals("m1", AdHelper.nextFbNativeMidId(activity));
        ConfigStore.putString(activity, "FB_NATIVE_SMALL", "not json");
        assertEquals("APPLOVIN_NATIVE_SMALL_AD_UNIT_ID", AdHelper.nextFbNativeSmallId(activity));
        assertEquals("-", AdHelper.nextAdMobNativeId(activity));
    }

    /** Lets the SDKs answer until the slot holds an ad with a title (20 s of clock at most); its title. */
    String awaitTitle() throws InterruptedException {
        for (int i = 0; i < 200 && container.findViewById(R.id.title) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return text(R.id.title);
    }

    @Test
    public void nativeSlotsFallBackThroughTheSdksToCustomAdsInTurn() throws Exception {
        ConfigStore.putBoolean(activity, "CUSTOM_AD_ENABLE", true);
        ConfigStore.putString(activity, "CUSTOM_AD", "[{\"title\":\"One\",\"link\":\"https://example.com/one\"},{\"title\":\"Two\"}]");
        ConfigStore.putString(activity, "FB_NATIVE_SMALL", "[\"s1\",\"s2\"]");
        AdHelper.loadNativeSmall(activity, container);
        assertTrue(container.getChildAt(0) instanceof ShimmerFrameLayout);
        // AdMob's no-fill sends the small slot on to MAX with a small unit, MAX's error to a
        // custom ad; a click opens its link.
        assertEquals("One", awaitTitle());
        assertEquals(1, AdHelper.fbNativeSmallIndex);
        assertEquals(0, AdHelper.fbNativeMidIndex);
        container.performClick();
        assertEquals("https://example.com/one", shadowOf(activity).getNextStartedActivity().getDataString());
        // MAX first, then AdMob's no-fill, then the small custom ad, wrapping round the list.
        ConfigStore.putBoolean(activity, "FB_FIRST", true);
        for (String title : new String[] {"One", "Two", "One"}) {
            AdHelper.loadNativeSmall(activity, container);
            assertEquals(title, awaitTitle());
        }
        AdHelper.loadNativeLarge(activity, container);
        assertEquals("Two", awaitTitle());
        assertNotNull(container.findViewById(R.id.media_view));
    }

    @Test
    public void loadedNativeAdIsBoundIntoItsLayout() {
        new SmallNativeAdListener(activity, container).onNativeAdLoaded(new FakeNative(null));
        assertEquals("Headline", text(R.id.title));
        assertEquals("Body", text(R.id.body));
        assertEquals("Install", text(R.id.cta));
        assertEquals(View.GONE, container.findViewById(R.id.icon).getVisibility());
        Drawable red = new ColorDrawable(0xFFFF0000);
        new LargeAdLoadedListener(activity, container).onNativeAdLoaded(new FakeNative(new NativeAd.Image() {
            public Drawable getDrawable() { return red; }
        }));
        assertSame(red, ((ImageView) container.findViewById(R.id.icon)).getDrawable());
        assertNotNull(container.findViewById(R.id.media_view));
        activity.finish();
        FakeNative late = new FakeNative(null);
        new SmallNativeAdListener(activity, container).onNativeAdLoaded(late);
        assertTrue(late.destroyed);
    }

    @Test
    public void fullScreenCallbackDropsAndReloadsInterstitial() {
        AdHelper.adMobInterstitial = new FakeInterstitial();
        new FullScreenCallback(activity, 0).onAdFailedToShowFullScreenContent(new AdError(1, "failed"));
        assertNull(AdHelper.adMobInterstitial);
        AdHelper.adMobInterstitial = new FakeInterstitial();
        new FullScreenCallback(activity, 1).onAdDismissedFullScreenContent();
        assertNull(AdHelper.adMobInterstitial);
        assertTrue(AdHelper.adMobInterLoading);
        idle(); // the stand-in answers no fill
        assertFalse(AdHelper.adMobInterLoading);
        FakeInterstitial loaded = new FakeInterstitial();
        new InterstitialLoadCallback().onAdLoaded(loaded);
        assertSame(loaded, AdHelper.adMobInterstitial);
    }

    @Test
    public void appOpenAdShownOnForegroundThenReloaded() {
        AppOpenManager manager = new AppOpenManager((MyApp) RuntimeEnvironment.getApplication());
        ConfigStore.putString(activity, "ADMOB_APP_OPEN", "[\"o1\",\"o2\"]");
        manager.onStart(null);
        assertEquals(1, AdHelper.adMobAppOpenIndex); // none held: one was requested
        idle();
        assertNull(manager.appOpenAd);
        FakeAppOpen ad = new FakeAppOpen();
        new AppOpenLoadCallback(manager).onAdLoaded(ad);
        manager.onActivityResumed(activity);
        manager.onStart(null);
        assertSame(activity, ad.shownOn);
        FullScreenCallback callback = (FullScreenCallback) ad.callback;
        callback.onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isShowingAd);
        callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertEquals(0, AdHelper.adMobAppOpenIndex); // the next id was requested
    }
}
