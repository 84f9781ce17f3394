/*
 * Keeps the billing client and a cache of product details for the one product it sells, and
 * records a reported purchase as premium status in preferences. PurchaseCallback and the
 * product-query answer reach the client and the cache through the public fields. onPurchased is
 * the PurchasesListener entry point that sets the PREMIUM_USER flag.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import a2.PurchasesListener;
import a2.d_2;
import a2.m_2;

import com.vallerix.videos.android.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sells the remove-ads product through the store's billing client. A purchase that the store
 * reports makes the user premium.
 */
public final class BillingManager implements PurchasesListener {
    public static final String SKU_REMOVE_ADS = "ad_remove_1";
    public final Context context;
    public final BillingCallback callback;
    /**
     * The client is handed this manager, which implements PurchasesListener, so the client can
     * reach onPurchased.
     */
    public final d_2 mBillingClient = new d_2(this);
    // Product details by product id, filled by the query answers.
    public final Map<String, m_2> skuDetailsMap = new HashMap<>();

    public BillingManager(Context context, BillingCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** True for the SKUs this app sells. */
    public final boolean isSkuReady(String sku) {
        // The constant comes first, so a null sku gives false instead of throwing.
        return SKU_REMOVE_ADS.equals(sku);
    }

    public final void logMessage(String message) {
        Log.d("BillingManager", message);
    }

    @Override
    public final void onPurchased(String productId) {
        logMessage("Purchased " + productId);
        // In this class the flag is only ever set to true, never cleared, and the callback is not
        // told about the purchase.
        PreferenceUtils.putBoolean(context, "PREMIUM_USER", true);
    }
}
