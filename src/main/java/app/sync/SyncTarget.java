package app.sync;

/**
 * An object whose monitor guards shared writes; see TaggedDispatcher.syncOnTarget.
 */
public final class SyncTarget {
}
