/*
 * Exercises TaggedDispatcher, whose behaviour follows from the constructor used and an int kind.
 * One dispatcher acts as an instance maker for types, others as a product-list holder, a cache
 * pruner and a latch. Each test builds a dispatcher with the kind it needs, then reads its public
 * target or its results.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.platform.ProductEntry;
import app.result.TaggedDispatcher;
import app.storage.FileCache;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    /**
     * Kind 0 over an empty map, so no registered creator applies and createAdapter makes its own
     * choice for every type.
     */
    private final TaggedDispatcher constructors = new TaggedDispatcher(new HashMap(), 0);

    private Object make(Object type) {
        // Classes are wrapped by TypeToken.get, so raw and parameterized types take the same path.
        return constructors.createAdapter(type instanceof TypeToken ? (TypeToken) type : TypeToken.get((Class) type)).create();
    }

    static final class NoDefault {
        int set = 7;

        NoDefault(int unused) {
        }
    }

    @Test
    public void createAdapterChoosesConstructorPerType() {
        // Pairs of type asked for and class made: interfaces get a fixed implementation, a
        // concrete class such as TreeSet is made as itself, and for Map the key type picks
        // LinkedHashMap for Integer keys and LinkedTreeMap for String keys.
        Object[] typeAndMade = {TreeSet.class, TreeSet.class, List.class, ArrayList.class, SortedSet.class,
            TreeSet.class, Set.class, LinkedHashSet.class, Queue.class, ArrayDeque.class,
            ConcurrentNavigableMap.class, ConcurrentSkipListMap.class, ConcurrentMap.class, ConcurrentHashMap.class,
            SortedMap.class, TreeMap.class, Map.class, LinkedTreeMap.class,
            new TypeToken<Map<Integer, String>>() { }, LinkedHashMap.class,
            new TypeToken<Map<String, String>>() { }, LinkedTreeMap.class};
        for (int i = 0; i < typeAndMade.length; i += 2) {
            assertEquals(typeAndMade[i + 1], make(typeAndMade[i]).getClass());
        }
        // EnumSet needs its element type, which comes from the type argument; the add proves a
        // TimeUnit set was made.
        assertTrue(((EnumSet) make(new TypeToken<EnumSet<TimeUnit>>() { })).add(TimeUnit.SECONDS));
        // No constructor runs, so the field initialiser is skipped.
        assertEquals(0, ((NoDefault) make(NoDefault.class)).set);
        // An interface that is no collection cannot be made: the code's own message says so.
        RuntimeException e = assertThrows(RuntimeException.class, () -> make(Runnable.class));
        assertEquals("Unable to create instance of interface java.lang.Runnable", e.getMessage());
    }

    @Test
    public void setProductListAllowsOneTypeBesidesPlayPass() {
        // Starts with a null target and kind 0; setProductList puts the list into target when the
        // list is accepted.
        TaggedDispatcher params = new TaggedDispatcher(null, 0);
        ArrayList list = new ArrayList(List.of(new ProductEntry("a", "inapp"), new ProductEntry("b", "play_pass_subs")));
        params.setProductList(list);
        assertEquals(list, params.target);
        // A third entry with a null type breaks the rule of one type besides play_pass_subs, and
        // an empty list is refused too.
        list.add(new ProductEntry("c", null));
        assertThrows(IllegalArgumentException.class, () -> params.setProductList(list));
        assertThrows(IllegalArgumentException.class, () -> params.setProductList(new ArrayList()));
    }

    @Test
    public void kind20PrunesOnlyUnlistedFilesOfOtherVersions() throws IOException {
        // Files a and c hold 4, b holds 5 followed by a newline, and d holds text that is not a
        // number.
        File dir = Files.createTempDirectory("cache").toFile();
        for (String[] f : new String[][] {{"a", "4"}, {"b", "5\n"}, {"c", "4"}, {"d", "junk"}}) {
            try (FileWriter w = new FileWriter(new File(dir, f[0]))) {
                w.write(f[1]);
            }
        }
        // With version 5 and only a listed: a stays because it is listed, b stays because its 5
        // matches, and c and d are removed.
        new TaggedDispatcher(new FileCache(dir, () -> 5), 20).onSuccess(List.of("a"));
        assertEquals(Set.of("a", "b"), Set.of(dir.list()));
    }

    @Test
    public void latchAndToString() {
        // The constructor typed for MessageBuilder makes target a CountDownLatch.
        TaggedDispatcher success = new TaggedDispatcher((text.MessageBuilder) null);
        success.onSuccess("done");
        success.onFailure(new Exception());
        // A success followed by a failure leaves the latch at zero.
        assertEquals(0, ((CountDownLatch) success.target).getCount());
        Map map = Map.of("a", 1);
        // Kind 23 prints its map through the map's own toString, while kind 22 keeps Object's
        // class-and-hash form.
        assertEquals("{a=1}", new TaggedDispatcher(map, 23).toString());
        assertTrue(new TaggedDispatcher(map, 22).toString().startsWith("app.result.TaggedDispatcher@"));
    }
}
