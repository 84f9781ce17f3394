// Stand-in for the Play Billing store: it answers unpaid; only a test's own call makes it ready or reports a purchase.
package a2;

/** A product's details as the store answers them. */
public final class m_2 {
    public final String productId;
    public final String productType;

    public m_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
