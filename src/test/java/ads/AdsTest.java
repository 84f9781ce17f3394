/*
 * Drives the ad helpers under Robolectric by seeding the static fields of AdHelper and
 * AppOpenManager and some config keys, then calling the helpers or real screens and checking what
 * they hold, show or request. Loads run on the SDKs' own threads and on the main looper, which
 * stays paused, so each test moves the looper with idle() or await() before it asserts. The
 * served-config tests store the same JSON the splash would. StandInFill.current decides what every
 * ad request returns until noFill() clears it after the test.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInFill;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.vallerix.videos.android.GetStartActivity;
import com.vallerix.videos.android.HomeActivity;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.SplashActivity;
import com.vallerix.videos.android.TermsActivity;
import com.vallerix.videos.android.ads.*;
import com.vallerix.videos.android.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import app.result.TaggedDispatcher;
import config.ConfigStore;
import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** A full-screen ad that records how it is shown. */
    static final class FakeInterstitial extends InterstitialAd {
        /**
         * Counts show() calls; the class never fires a callback itself, so nothing is closed or
         * failed through it.
         */
        int shows;
        /**
         * Keeps the last callback set, which lets a test read the FullScreenCallback type that
         * showInterstitial chose for this ad.
         */
        FullScreenContentCallback callback;

        public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        public void show(Activity activity) { shows++; }
    }

    Activity activity;
    /**
     * The parent that the native-ad loaders fill. A fresh one is made for each test and is never
     * added to the window, so lookups go straight through it.
     */
    FrameLayout container;

    @Before
    public void setUp() {
        // AdHelper keeps its state in static fields, so each test starts with no ad held, nothing
        // loading and every rotation index at zero, whatever an earlier test left.
        AdHelper.clickCount = 0;
        AdHelper.adMobInterstitial = null;
        AdHelper.adMobInterLoading = false;
        AdHelper.appLovinInterstitial = null;
        AdHelper.customAdCache = null;
        AdHelper.customAdIndex = AdHelper.smallCustomAdIndex = AdHelper.fbNativeMidIndex = AdHelper.fbNativeSmallIndex = AdHelper.adMobAppOpenIndex = 0;
        AppOpenManager.isShowingAd = false;
        // setup() takes TermsActivity through create, start and resume, which gives the helpers a
        // live activity.
        activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        container = new FrameLayout(activity);
        // Ads are on for every test; a test that needs them off clears this key itself.
        ConfigStore.putBoolean(activity, "AD_STATUS", true);
    }

    @After
    public void noFill() {
        // With a null fill, later requests get no ad; the native-slot test, which sets no fill,
        // depends on that.
        StandInFill.current = null;
    }

    static void idle() {
        // Runs only the tasks already due on the paused main looper; the clock does not move, so
        // delayed work stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock and the SDKs' threads run until found gives a value (30 s of clock at most). */
    static <T> T await(Supplier<T> found) throws InterruptedException {
        // Checks once before moving the clock, so a value that is already there comes back with no
        // looper work.
        T value = found.get();
        // 300 rounds of 100 ms make the 30 s of clock. If nothing appears, null comes back and the
        // caller fails on its cast or dereference.
        for (int i = 0; i < 300 && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A real 10 ms pause lets the SDK background threads post their answers, which the
            // next idleFor then runs.
            Thread.sleep(10);
            value = found.get();
        }
        return value;
    }

    /** Stores the served config, as the splash does. */
    static void servedConfig() throws Exception {
        // The splash is built but never set up, so its onCreate does not run; only the kind-26
        // handler stores the JSON from ConfigServer.CONFIG.
        new TaggedDispatcher(Robolectric.buildActivity(SplashActivity.class).get(), 26).onResponse(new JSONObject(ConfigServer.CONFIG));
    }

    @Test
    public void fbFirstDecidesWhichNetworkIsPreferred() {
        // A THRESHOLD of 1 in the package-named preferences makes every call a tap that shows an
        // ad.
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putInt("THRESHOLD", 1).apply();
        FakeInterstitial ad = new FakeInterstitial();
        AdHelper.adMobInterstitial = ad;
        // In the default order the held ad is shown with a type-1 callback, and the other
        // network's interstitial is not loaded.
        AdHelper.showInterstitial(activity);
        assertEquals(1, ((FullScreenCallback) ad.callback).type);
        assertNull(AdHelper.appLovinInterstitial);
        // MAX preferred but not ready: the AdMob ad is shown and MAX loads for next time.
        ConfigStore.putBoolean(activity, "FB_FIRST", true);
        AdHelper.showInterstitial(activity);
        // Two shows mean the first call showed the ad too; under FB_FIRST the callback type
        // switches to 0.
        assertEquals(2, ad.shows);
        assertEquals(0, ((FullScreenCallback) ad.callback).type);
        assertNotNull(AdHelper.appLovinInterstitial);
        // Nothing held: both networks load.
        AdHelper.adMobInterstitial = null;
        AdHelper.showInterstitial(activity);
        // With no ad held, the call starts a load, and the loading flag is still up because the
        // looper has not run.
        assertTrue(AdHelper.adMobInterLoading);
    }

    @Test
    public void adIdsRotateAndFallBack() {
        // Ids in a JSON array are handed out in turn by fbNativeMidIndex, wrapping after the last:
        // m1, m2, then m1 again.
        ConfigStore.putString(activity, "FB_NATIVE_MID", "[\"m1\",\"m2\"]");
        assertEquals("m1", AdHelper.nextFbNativeMidId(activity));
        assertEquals("m2", AdHelper.nextFbNativeMidId(activity));
        assertEquals("m1", AdHelper.nextFbNativeMidId(activity));
        // Text that is not a JSON array makes the small-slot lookup return its fixed default id
        // instead of throwing.
        ConfigStore.putString(activity, "FB_NATIVE_SMALL", "not json");
        assertEquals("APPLOVIN_NATIVE_SMALL_AD_UNIT_ID", AdHelper.nextFbNativeSmallId(activity));
        // With no key stored at all, the AdMob native lookup returns "-".
        assertEquals("-", AdHelper.nextAdMobNativeId(activity));
    }

    /** Lets the SDKs answer until the slot holds an ad with a title (30 s of clock at most); its title. */
    String awaitTitle() throws InterruptedException {
        // If the title never appears, await returns null, so reading the text throws a
        // NullPointerException rather than failing an assertion.
        return ((TextView) await(() -> container.findViewById(R.id.title))).getText().toString();
    }

    @Test
    public void nativeSlotsFallBackThroughTheSdksToCustomAdsInTurn() throws Exception {
        ConfigStore.putBoolean(activity, "CUSTOM_AD_ENABLE", true);
        // There are two custom ads, and only the first has a link, so the click is checked only on
        // that one.
        ConfigStore.putString(activity, "CUSTOM_AD", "[{\"title\":\"One\",\"link\":\"https://example.com/one\"},{\"title\":\"Two\"}]");
        // Two small ids, so fbNativeSmallIndex shows how many requests this slot made.
        ConfigStore.putString(activity, "FB_NATIVE_SMALL", "[\"s1\",\"s2\"]");
        AdHelper.loadNativeSmall(activity, container);
        // The shimmer placeholder goes in at once, before any SDK answers.
        assertTrue(container.getChildAt(0) instanceof ShimmerFrameLayout);
        // AdMob's no-fill sends the small slot on to MAX with a small unit, MAX's error to a
        // custom ad; a click opens its link.
        assertEquals("One", awaitTitle());
        // Index 1 shows that one small id was taken, and the mid rotation stayed at 0, so the
        // small slot never asked for a mid id.
        assertEquals(1, AdHelper.fbNativeSmallIndex);
        assertEquals(0, AdHelper.fbNativeMidIndex);
        container.performClick();
        // The click is on the container, not on an inner view, and it starts a view intent that
        // carries the ad's link as its data.
        assertEquals("https://example.com/one", shadowOf(activity).getNextStartedActivity().getDataString());
        // MAX first, then AdMob's no-fill, then the small custom ad, wrapping round the list.
        ConfigStore.putBoolean(activity, "FB_FIRST", true);
        // Each load replaces what the slot holds, so awaitTitle finds the new ad's title rather
        // than the old one.
        for (String title : new String[] {"One", "Two", "One"}) {
            AdHelper.loadNativeSmall(activity, container);
            assertEquals(title, awaitTitle());
        }
        // The large slot is the one with a media view, and here its custom ad comes out as Two.
        AdHelper.loadNativeLarge(activity, container);
        assertEquals("Two", awaitTitle());
        assertNotNull(container.findViewById(R.id.media_view));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void filledNativeAdsAreBoundIntoHomesAdRowAndTheExitSheet() throws Exception {
        // The config server must be up before HomeActivity starts, because Home's ad row follows
        // the videos it serves.
        ConfigServer.start();
        servedConfig();
        // A separate drawable instance lets assertSame check that the icon is bound exactly as
        // given.
        Drawable red = new ColorDrawable(0xFFFF0000);
        StandInFill.current = new StandInFill("Headline", "Body", "Install", red, false);
        // Home's ad row, after the served videos: the small layout.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Headline", ((TextView) await(() -> home.findViewById(R.id.title))).getText().toString());
        assertEquals("Body", ((TextView) home.findViewById(R.id.body)).getText().toString());
        assertEquals("Install", ((TextView) home.findViewById(R.id.cta)).getText().toString());
        assertSame(red, ((ImageView) home.findViewById(R.id.icon)).getDrawable());
        // No media view in Home's row confirms that the small layout was used.
        assertNull(home.findViewById(R.id.media_view));

        // The exit sheet: the large layout, with its media view; no icon leaves the text its room.
        StandInFill.current = new StandInFill("Big", "Big body", "Open", null, false);
        GetStartActivity start = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        // Back on this screen opens the exit sheet as a dialog, and ShadowDialog hands back the
        // latest one.
        start.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Big", ((TextView) await(() -> sheet.findViewById(R.id.title))).getText().toString());
        assertEquals("Open", ((TextView) sheet.findViewById(R.id.cta)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.icon).getVisibility());
        assertNotNull(sheet.findViewById(R.id.media_view));
        // An ad that comes once the screen is finishing is not put in.
        GetStartActivity leaving = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        leaving.onBackPressed();
        Dialog leavingSheet = ShadowDialog.getLatestDialog();
        // Finishing before the looper runs means the fill only arrives once the screen is already
        // finishing.
        leaving.finish();
        idle();
        // The shimmer is still the first child, which shows that the late ad was dropped.
        assertTrue(((ViewGroup) leavingSheet.findViewById(R.id.nativeAd)).getChildAt(0) instanceof ShimmerFrameLayout);
    }

    @Test
    public void filledInterstitialShownOnEveryThresholdTapThenReloaded() throws Exception {
        // Stores the served config, and THRESHOLD (3 taps) comes from it.
        servedConfig();
        StandInFill.current = new StandInFill("Headline", "Body", "Install", null, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View settings = home.findViewById(R.id.btnSettings);
        // Two taps stay under the threshold, so they neither show nor request an ad.
        settings.performClick();
        settings.performClick();
        idle();
        assertNull(AdHelper.adMobInterstitial);
        // The 3rd tap (THRESHOLD from the config) finds none held and requests one.
        settings.performClick();
        idle();
        // Kept so identity checks can show that the sixth tap shows this same ad and that a new
        // one replaces it after it closes.
        InterstitialAd held = AdHelper.adMobInterstitial;
        assertNotNull(held);
        for (int i = 0; i < 3; i++) settings.performClick();
        idle();
        // The 6th shows it; it stays until the user closes it, then a new one is requested.
        assertSame(held, AdHelper.adMobInterstitial);
        // Fills made from now on carry true as their last argument, and the ad shown on the ninth
        // tap is one of them.
        StandInFill.current = new StandInFill("Headline", "Body", "Install", null, true);
        // A second of clock lets the shown ad close and the replacement request complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(AdHelper.adMobInterstitial);
        assertNotSame(held, AdHelper.adMobInterstitial);
        // Premium users and ads off: no tap counts.
        PreferenceUtils.putBoolean(home, "PREMIUM_USER", true);
        settings.performClick();
        PreferenceUtils.putBoolean(home, "PREMIUM_USER", false);
        ConfigStore.putBoolean(home, "AD_STATUS", false);
        settings.performClick();
        assertEquals(6, AdHelper.clickCount);
        // The 9th shows the new one, which fails to show: it is dropped and none is requested.
        ConfigStore.putBoolean(home, "AD_STATUS", true);
        // Taps 7 to 9 reach the threshold again and show the ad that was requested after the
        // close.
        for (int i = 0; i < 3; i++) settings.performClick();
        idle();
        // A failed show clears the held ad and, unlike a close, starts no new load.
        assertNull(AdHelper.adMobInterstitial);
        assertFalse(AdHelper.adMobInterLoading);
    }

    @Test
    public void filledAppOpenAdShownWhenTheAppReturnsThenReloaded() throws Exception {
        // androidx.startup, which a device runs, starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class);
        servedConfig();
        StandInFill.current = new StandInFill("Headline", "Body", "Install", null, false);
        ActivityController<TermsActivity> screen = Robolectric.buildActivity(TermsActivity.class).setup();
        idle(); // the app comes up with none held: one is requested
        assertFalse(AppOpenManager.isShowingAd);
        for (int visit = 0; visit < 2; visit++) {
            // Stopping the only activity sends the app to the background.
            screen.pause().stop();
            // ProcessLifecycleOwner reports the background only after a short delay, so the clock
            // moves a full second first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // restart and resume bring the app back, which triggers the held ad to show.
            screen.restart().resume();
            idle();
            // Back in the foreground, the held ad shows until the user closes it; then the next
            // one is requested, and shows on the next return.
            assertTrue(AppOpenManager.isShowingAd);
            // A second of clock lets the shown ad close, which clears isShowingAd and requests the
            // next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(AppOpenManager.isShowingAd);
        }
        // Destroys the screen and runs a second of clock so the delayed lifecycle events run
        // before the test ends.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
