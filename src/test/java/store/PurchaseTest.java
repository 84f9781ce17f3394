package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallerix.videos.android.InAppPurchaseActivity;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.billing.BillingManager;
import config.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private InAppPurchaseActivity activity;

    private BillingManager openScreen() {
        activity = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        return activity.billingHolder.getValue();
    }

    private void buy() {
        activity.findViewById(R.id.btnBuy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean premium() {
        return PreferenceUtils.getBoolean(activity, "PREMIUM_USER");
    }

    @Test
    public void buyIsRefusedWhileTheStoreIsNotReady() {
        BillingManager manager = openScreen();
        buy();
        assertTrue(ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(l -> l.msg.contains("mBillingClient is not ready yet - 001")));
        assertEquals(activity.getString(R.string.purchase_not_ready), ShadowToast.getTextOfLatestToast());
        manager.mBillingClient.completePurchaseForTest();
        assertFalse(premium());
    }

    @Test
    public void storeWithoutTheProductAnswersNull() {
        BillingManager manager = openScreen();
        // The store is ready but sells only another product, so the product query answers an empty
        // list and the buy is refused as not ready.
        manager.mBillingClient.openForTest(new a2.m_2("other", "inapp"));
        buy();
        assertTrue(manager.skuDetailsMap.isEmpty());
        assertEquals(activity.getString(R.string.purchase_not_ready), ShadowToast.getTextOfLatestToast());
        manager.mBillingClient.completePurchaseForTest();
        assertFalse(premium());
    }

    @Test
    public void readyStoreSellsTheSkuAndPremiumSkipsInterstitials() {
        BillingManager manager = openScreen();
        manager.mBillingClient.openForTest(new a2.m_2(BillingManager.SKU_REMOVE_ADS, "inapp"));
        buy();
        assertNotNull(manager.skuDetailsMap.get(BillingManager.SKU_REMOVE_ADS));
        assertFalse(premium());
        manager.mBillingClient.completePurchaseForTest();
        assertTrue(premium());

        // Ads are switched on, so only premium status can explain the interstitial being skipped
        // with the click count unchanged.
        ConfigStore.putBoolean(activity, "AD_STATUS", true);
        int clicks = AdHelper.clickCount;
        AdHelper.showInterstitial(activity);
        assertEquals(clicks, AdHelper.clickCount);
        assertTrue(ShadowLog.getLogsForTag("showInterstitial").stream().anyMatch(l -> l.msg.equals("User Premium")));
    }
}
