/*
 * Supplies an object on demand through get; DoubleCheck wraps one to cache it.
 */
package playcore.protocol;

public interface Provider {
    Object get();
}
