// Stand-in for the Play Billing store: it answers unpaid; only a test's own call makes it ready or reports a purchase.
package a2;

import java.util.List;

/** Told the answer of a product query: the details (m_2) of the products found. */
public interface ProductDetailsListener {
    void onProductDetails(List details);
}
