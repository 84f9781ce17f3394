/*
 * Pairs an activity with an action code behind the BillingCallback type. The class adds no
 * behavior beyond storing the two.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingCallback;

public final class BillingCallbackAdapter implements BillingCallback {
    public final int action;


    public BillingCallbackAdapter(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }
    public final AppCompatActivity activity;
}
