/*
 * An immutable pair of product id and type, used to build a store product query.
 */
package app.platform;

/**
 * One product of a store product query: its id and type ("inapp" or "subs").
 */
public final class ProductEntry {
    public final String productId;
    public final String productType;

    /**
     * Neither value is checked, so AdItemBinding.build can pass nulls here.
     */
    public ProductEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
