/*
 * Holds two untyped references, set once in the constructor and never checked for null.
 */
package app.ui;

/**
 * The views of an ad row: its root and the container the native ad goes into.
 */
public final class AdItemBinding {
    public final Object root;
    public final Object adContainer;

    public AdItemBinding(Object root, Object adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }
}
