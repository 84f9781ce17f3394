package text;

/**
 * Starts a message from five parts, leaving the builder open for more.
 */
public final class MessageBuilder {

    /** Appends the five parts in order to a new builder. */
    public static StringBuilder start(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
