/*
 * Gives an Iterable's element count when it is cheap to know, and a fixed guess otherwise.
 */
package app.collections;

import java.util.Collection;

public final class CollectionUtils {

    /** A collection's size; 10 for any other Iterable, whose size is not known up front. */
    public static int sizeOrDefault(Iterable iterable) {
        // A three-element list gives 3; any non-Collection Iterable gives 10 without being
        // iterated.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
