/*
 * Formats messages by plain concatenation with ints in decimal, so ("from: ", -1, ", to: ", 4)
 * gives "from: -1, to: 4"; verify returns without reading or changing its argument.
 */
package text;

/**
 * Builds the short messages of the bounds checks and hosts the creator check of createAdapter.
 */
public final class MessageFormatter {

    /** Joins the four parts in order: ("index: ", 3, ", size: ", 3) gives "index: 3, size: 3". */
    public static String concat(String label, int value, String secondLabel, int secondValue) {
        return label + value + secondLabel + secondValue;
    }

    /**
     * Looks at a registered instance creator; none is used, so every value, null included, is
     * accepted and createAdapter goes on with its own choice.
     */
    public static void verify(Object creator) {
    }
}
