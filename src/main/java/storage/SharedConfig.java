/*
 * Holds one process-wide static slot that any code may reassign.
 */
package storage;

/**
 * Configuration shared across the process; null until someone sets instance.
 */
public final class SharedConfig {
    public static SharedConfig instance;
}
