/*
 * Bridges a product query's answer to the purchase flow for one activity, through the manager's
 * billing client.
 */
package app.billing;

import android.app.Activity;
import android.widget.Toast;

import a2.m_2;

import com.vallerix.videos.android.R;

/**
 * Gets the product details of a buy request: with details it opens the store's purchase flow,
 * with null it tells the user that billing is not ready.
 */
public final class PurchaseCallback {
    public final BillingManager manager;
    public final Activity activity;

    public PurchaseCallback(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public final void invoke(Object details) {
        // The query answer in m_2 passes null when the SKU was not returned; the user then gets a
        // short toast and no flow starts.
        if (details == null) {
            Toast.makeText(activity, R.string.purchase_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        // The cast expects the store's product details type; any other object throws
        // ClassCastException.
        manager.mBillingClient.launchPurchase(activity, (m_2) details);
    }
}
