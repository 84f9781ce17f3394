/*
 * Handles one product-details answer: it caches every returned product in the manager, then passes
 * the entry for the requested SKU to PurchaseCallback.
 */
package com.applovin.exoplayer2.a;

import a2.ProductDetailsListener;

import app.billing.BillingManager;
import app.billing.PurchaseCallback;

import java.util.List;

/**
 * Answer of a buy request's product query: keeps the details by product id and hands the SKU's
 * details, or null when the store does not sell it, to the callback.
 */
public final class m_2 implements ProductDetailsListener {
    public final BillingManager manager;
    public final PurchaseCallback callback;
    public final String sku;

    // kind tells the merged listeners apart; only the product-query one (11) is here.
    public m_2(BillingManager manager, PurchaseCallback callback, String sku, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.sku = sku;
    }

    @Override
    public final void onProductDetails(List details) {
        // A later answer overwrites an earlier entry with the same product id, so the cache keeps
        // the newest details.
        for (Object item : details) {
            a2.m_2 product = (a2.m_2) item;
            manager.skuDetailsMap.put(product.productId, product);
        }
        // This reads the cache, not just this answer, so a SKU cached by an earlier query is still
        // found even when this list is empty.
        callback.invoke(manager.skuDetailsMap.get(sku));
    }
}
