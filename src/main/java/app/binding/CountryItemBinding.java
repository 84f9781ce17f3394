/*
 * A general holder whose meaning depends on kind: the four-argument form fills view slots, and the
 * one-argument form keeps a parsed body.
 */
package app.binding;

/**
 * One holder for a row's views (kind 12 a country row, 13 a video card), for a content item's
 * parts (kind 2) and for a response's parsed body.
 */
public final class CountryItemBinding {
    public final Object root;
    public final Object layout;
    public final Object content;
    public final int kind;
    public Object body;

    public CountryItemBinding(Object root, Object layout, Object content, int kind) {
        this.root = root;
        this.layout = layout;
        this.content = content;
        this.kind = kind;
    }

    public CountryItemBinding(Object body) {
        // Kind 14 with no views marks a body holder; RequestOwner wraps its parsed JSON this way.
        this(null, null, null, 14);
        this.body = body;
    }
}
