/*
 * One instance, DEFAULT, is made when the class first loads.
 */
package storage;

/**
 * Settings of the event cache; DEFAULT is the one shared set.
 */
public final class CacheConfig {
    public static final CacheConfig DEFAULT = new CacheConfig();
}
