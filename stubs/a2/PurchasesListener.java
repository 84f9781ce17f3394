// Stand-in for the Play Billing store: it answers unpaid; only a test's own call makes it ready or reports a purchase.
package a2;

/** Told when the store reports a completed purchase. */
public interface PurchasesListener {
    void onPurchased(String productId);
}
