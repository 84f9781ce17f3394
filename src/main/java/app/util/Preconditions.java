/*
 * Static guard helpers that throw NullPointerException or RuntimeException with a descriptive
 * message, plus the capacity calculation that MapUtils uses to size its LinkedHashMap.
 */
package app.util;

/**
 * Null checks and the map sizing rule used by the result contracts.
 */
public final class Preconditions {

    /** Throws NullPointerException naming the calling method and the parameter when value is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            // Index 0 of the trace is checkParameter itself, so index 1 is the method that called
            // it.
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name);
        }
    }

    /** Throws NullPointerException quoting the expression when its value is null. */
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Hash map capacity that holds size entries without rehashing at load factor 0.75: 3 gives 5,
     * 2 gives 3.
     */
    public static int mapCapacity(int size) {
        if (size < 0) {
            // A negative size is passed on unchanged, so the map constructor then rejects it with
            // IllegalArgumentException.
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        if (size < 1073741824) {
            // For example, 10 gives 10 / 0.75 + 1 = 14.33, which is truncated to 14.
            return (int) (size / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Always throws: the named late-initialised property was read before it was set. */
    public static void throwUninitialized(String name) {
        // Because the name is in the message, the stack trace shows which property was read too
        // early.
        throw new RuntimeException("lateinit property " + name + " has not been initialized");
    }
}
