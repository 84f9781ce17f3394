/*
 * Returns the builder rather than a String so callers can keep appending; for example ("a", 1,
 * "b", 2, "c") holds "a1b2c".
 */
package text;

/**
 * Starts a message from five parts, leaving the builder open for more.
 */
public final class MessageBuilder {

    /** Appends the five parts in order to a new builder. */
    public static StringBuilder start(String label, int value, String secondLabel, int secondValue, String thirdLabel) {
        return new StringBuilder().append(label).append(value).append(secondLabel).append(secondValue).append(thirdLabel);
    }
}
