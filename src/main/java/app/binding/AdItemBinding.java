/*
 * Collects a product id and type and turns them into a ProductEntry for a store query.
 */
package app.binding;

import app.platform.ProductEntry;

/**
 * Builds one product entry of a store product query.
 */
public final class AdItemBinding {
    public String productId;
    public String productType;

    /**
     * The source is ignored, so both fields stay null until they are set directly before build.
     */
    public AdItemBinding(Object source) {
    }

    public final ProductEntry build() {
        return new ProductEntry(productId, productType);
    }
}
