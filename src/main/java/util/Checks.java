package util;

/**
 * Argument checks.
 */
public final class Checks {

    /** Throws NullPointerException on null, otherwise returns the value. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
