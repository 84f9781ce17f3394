// Stand-in for the Play Billing store: it answers unpaid; only a test's own call makes it ready or reports a purchase.
package a2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.platform.ProductEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The billing client: product queries and purchases. */
public final class d_2 {
    private final PurchasesListener purchasesListener;
    private final Map<String, m_2> catalogue = new HashMap<>();
    private boolean ready;
    private m_2 openPurchase;

    public d_2(PurchasesListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** True once the store is connected. */
    public boolean a() {
        return ready;
    }

    /** Answers on the main thread with the details of the queried products that the store sells. */
    public void b(r_2 params, ProductDetailsListener listener) {
        List<m_2> details = new ArrayList<>();
        for (Object product : params.products) {
            m_2 known = catalogue.get(((ProductEntry) product).productId);
            if (known != null) {
                details.add(known);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onProductDetails(details));
    }

    /** Opens the purchase flow for the product and returns; nothing is bought until the user pays. */
    public void launchPurchase(Activity activity, m_2 details) {
        // Only the product is remembered and no purchase screen opens, unlike Play Billing, whose
        // launch shows the purchase UI to the user.
        openPurchase = details;
    }

    /** Test only: the store connects, selling these products. */
    public void openForTest(m_2... products) {
        ready = true;
        for (m_2 product : products) {
            catalogue.put(product.productId, product);
        }
    }

    /** Test only: the user pays in the open purchase flow, and the store reports the purchase. */
    public void completePurchaseForTest() {
        if (openPurchase != null) {
            purchasesListener.onPurchased(openPurchase.productId);
        }
        openPurchase = null;
    }
}
