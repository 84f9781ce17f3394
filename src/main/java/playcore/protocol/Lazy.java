/*
 * Callers receive a plain Object from get and cast it themselves.
 */
package playcore.protocol;

/**
 * A value computed on first get() and the same ever after.
 */
public interface Lazy {
    Object get();
}
