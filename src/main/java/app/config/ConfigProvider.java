/*
 * A single get method that returns a configuration value of any type.
 */
package app.config;

/**
 * Supplies a configuration value.
 */
public interface ConfigProvider {
    Object get();
}
