/*
 * Wraps a Provider so its value is computed once and then cached, with locking so that threads
 * share that one value. lazy and provider build these wrappers without wrapping twice. get uses
 * the UNINITIALIZED sentinel to tell a pending value from a cached one.
 */
package playcore.protocol;

import java.util.Objects;

public final class DoubleCheck implements Provider, Lazy {
    /**
     * Sentinel for a value not yet computed, so a null result is cached like any other.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object cachedValue = UNINITIALIZED;

    public DoubleCheck(Provider provider) {
        this.delegate = provider;
    }

    /**
     * A provider that already is Lazy is returned unchanged; a null provider throws
     * NullPointerException.
     */
    public static Lazy lazy(Provider provider) {
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        }
        return new DoubleCheck(Objects.requireNonNull(provider));
    }

    /**
     * An existing DoubleCheck is returned as is, so repeated calls do not nest wrappers.
     */
    public static Provider provider(Provider provider) {
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        return new DoubleCheck(provider);
    }

    // Asks the delegate once, under double-checked locking, and caches the result.
    @Override
    public final Object get() {
        // Reading the volatile field once lets the fast path return without locking after the
        // first call.
        Object value = this.cachedValue;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = this.cachedValue;
                if (value == UNINITIALIZED) {
                    // The delegate may call get on this object again before returning; the lock is
                    // reentrant, so such a call may already have stored a value.
                    value = this.delegate.get();
                    Object current = this.cachedValue;
                    // A value stored by a recursive call is accepted only if it is the same object
                    // as this result; otherwise the IllegalStateException names both values.
                    if (!(current == UNINITIALIZED || current == value)) {
                        String currentText = String.valueOf(current);
                        String valueText = String.valueOf(value);
                        StringBuilder stringBuilder = new StringBuilder((currentText.length() + 118) + valueText.length());
                        stringBuilder.append("Scoped provider was invoked recursively returning different results: ");
                        stringBuilder.append(currentText);
                        stringBuilder.append(" & ");
                        stringBuilder.append(valueText);
                        stringBuilder.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(stringBuilder.toString());
                    }
                    this.cachedValue = value;
                    // Dropping the delegate releases it once the value is cached.
                    this.delegate = null;
                }
            }
        }
        return value;
    }
}
