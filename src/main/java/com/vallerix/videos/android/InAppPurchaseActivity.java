/*
 * Creates the billing holder with a BillingCallbackAdapter code 0 for this screen, sends the buy
 * button to ActivityClickListener code 1, and closes the screen on back.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingClientHolder;
import app.ui.ActivityClickListener;
import app.ui.BillingCallbackAdapter;

/**
 * Offers the remove-ads purchase.
 */
public final class InAppPurchaseActivity extends AppCompatActivity {
    /**
     * Made in onCreate, so it exists before the buy button can be tapped.
     */
    public BillingClientHolder billingHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
        billingHolder = new BillingClientHolder(this, new BillingCallbackAdapter(this, 0));
        findViewById(R.id.btnBuy).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
    }
}
