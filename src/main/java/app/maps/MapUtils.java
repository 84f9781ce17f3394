/*
 * Builds a Map from a list of KeyValue pairs. It shares the empty instance for no pairs and skips
 * the LinkedHashMap for a single pair.
 */
package app.maps;

import app.collections.EmptyMap;
import app.tuple.KeyValue;
import app.util.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapUtils {

    /**
     * Turns pairs into a map keeping their order; a later pair with the same key wins. No pairs
     * give EmptyMap.INSTANCE, one pair a singleton map.
     */
    public static Map toMap(List<KeyValue> pairs) {
        if (pairs.isEmpty()) {
            return EmptyMap.INSTANCE;
        }
        if (pairs.size() == 1) {
            // Collections.singletonMap is immutable, like the empty case, so only two or more
            // pairs give a map that can be changed.
            return Collections.singletonMap(pairs.get(0).first, pairs.get(0).second);
        }
        // Sized so the pairs fit without rehashing: for example, 4 pairs give 4 / 0.75 + 1 = 6.33,
        // which becomes capacity 6.
        Map map = new LinkedHashMap(Preconditions.mapCapacity(pairs.size()));
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
