/*
 * An InstanceFactory that returns a fresh empty map, set or list on each call, selected by a fixed
 * kind number.
 */
package app.reflect;

import com.google.gson.internal.LinkedTreeMap;

import factory.InstanceFactory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeMap;

/**
 * Makes a new empty collection for an interface type: kind 0 TreeMap, 1 LinkedTreeMap (string
 * keys in insertion order), 2 LinkedHashSet, 3 ArrayList.
 */
public final class CollectionFactory implements InstanceFactory {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        // Kind 3 and any unknown value fall to the default, so they all give an ArrayList.
        switch (kind) {
            case 0:
                // A TreeMap uses natural ordering, so keys must be Comparable or inserting throws
                // ClassCastException.
                return new TreeMap();
            case 1:
                return new LinkedTreeMap();
            case 2:
                return new LinkedHashSet();
            default:
                return new ArrayList();
        }
    }
}
