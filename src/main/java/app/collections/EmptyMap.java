/*
 * A shared, immutable empty map whose whole behaviour AbstractMap derives from an empty entry set.
 */
package app.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The one immutable empty map; it equals every other empty map.
 */
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    /**
     * The constructor is private, so INSTANCE stays the only instance; any put inherited from
     * AbstractMap throws UnsupportedOperationException.
     */
    private EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
