/*
 * Lazily builds one BillingManager from the stored context and callback, then hands that same
 * instance back on every later getValue call.
 */
package app.billing;

import android.content.Context;

/**
 * Creates the screen's BillingManager on first use.
 */
public final class BillingClientHolder {
    public final Context context;
    public final BillingCallback callback;
    private BillingManager value;

    public BillingClientHolder(Context context, BillingCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final BillingManager getValue() {
        // The first call builds the manager; every later call returns the one already built.
        if (value == null) {
            value = new BillingManager(context, callback);
        }
        return value;
    }
}
