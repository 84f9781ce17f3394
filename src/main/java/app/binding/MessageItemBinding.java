/*
 * Pairs a message row's root with its text view.
 */
package app.binding;

/**
 * The views of a message row: its card and the text inside it.
 */
public final class MessageItemBinding {
    public final Object root;
    public final Object messageText;

    /**
     * kind is accepted here but never stored.
     */
    public MessageItemBinding(int kind, Object root, Object messageText) {
        this.root = root;
        this.messageText = messageText;
    }
}
