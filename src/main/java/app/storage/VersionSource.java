/*
 * A single method returning an int; FileCache keeps one alongside its directory.
 */
package app.storage;

/**
 * Tells the version that cached files should carry.
 */
public interface VersionSource {
    int currentVersion();
}
