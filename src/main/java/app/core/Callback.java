/*
 * Two hooks: a notice that the profile is compressed, and a result code with its data.
 */
package app.core;

/**
 * Told what the profile installer did.
 */
public interface Callback {
    void logProfileCompressed();

    void reportResult(int code, Object data);
}
