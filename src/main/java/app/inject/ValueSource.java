/*
 * A single get method that supplies an injected value of any type.
 */
package app.inject;

/**
 * Supplies an injected value.
 */
public interface ValueSource {
    Object get();
}
