/*
 * get returns a plain Object, so callers cast it to the type they expect.
 */
package inject;

/**
 * Supplies a value on request.
 */
public interface ValueProvider {
    Object get();
}
