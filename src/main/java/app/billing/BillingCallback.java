package app.billing;

/**
 * The screen that a BillingManager serves; it is told nothing yet.
 */
public interface BillingCallback {
}
