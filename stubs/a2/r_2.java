// Stand-in for the Play Billing store: it answers unpaid; only a test's own call makes it ready or reports a purchase.
package a2;

import app.result.TaggedDispatcher;

import java.util.List;

/** The parameters of a product query. */
public final class r_2 {
    public final List products;

    /** Takes the product list that setProductList stored in the dispatcher. */
    public r_2(TaggedDispatcher dispatcher) {
        this.products = (List) dispatcher.target;
    }
}
