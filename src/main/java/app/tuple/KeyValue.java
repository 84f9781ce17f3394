/*
 * An immutable pair of two untyped values; MapUtils.toMap reads first as the key and second as the
 * value.
 */
package app.tuple;

/**
 * Two values that travel together, such as a map key and its value.
 */
public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
