/*
 * A mutable pair of a link flag and its text, false and null until set.
 */
package app.model;

/**
 * One stored message; a link's text is the address it opens.
 */
public final class MessageItem {
    public boolean isLink;
    public String text;
}
