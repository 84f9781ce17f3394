/*
 * An InstanceFactory that returns a fresh empty container on each call, chosen by a fixed kind
 * number.
 */
package app.factory;

import factory.InstanceFactory;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Makes a new empty container for an interface type: kind 0 ConcurrentHashMap, 1 LinkedHashMap,
 * 2 TreeSet, 3 ArrayDeque, 4 ConcurrentSkipListMap.
 */
public final class ContainerFactory implements InstanceFactory {
    public final int kind;

    public ContainerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        // Any kind outside 0 to 3, including 4, lands in the default branch, so an unknown kind
        // yields a ConcurrentSkipListMap instead of failing.
        switch (kind) {
            case 0:
                return new ConcurrentHashMap();
            case 1:
                return new LinkedHashMap();
            case 2:
                // A TreeSet with no comparator needs Comparable elements; any other element fails
                // on insertion with ClassCastException.
                return new TreeSet();
            case 3:
                return new ArrayDeque();
            default:
                return new ConcurrentSkipListMap();
        }
    }
}
