/*
 * Callers get a plain Object and must cast it to the type they expect.
 */
package factory;

/**
 * Makes an instance on request.
 */
public interface InstanceFactory {
    Object create();
}
