/*
 * An InstanceFactory that calls a stored no-argument constructor on each create and wraps
 * reflection failures.
 */
package app.common;

import app.result.TaggedDispatcher;

import factory.InstanceFactory;

import java.lang.reflect.Constructor;

/**
 * Makes instances through a type's no-argument constructor, chosen by createAdapter.
 */
public final class AdItemBinding implements InstanceFactory {
    public final TaggedDispatcher owner;
    public final Constructor constructor;

    public AdItemBinding(TaggedDispatcher owner, Constructor constructor) {
        this.owner = owner;
        this.constructor = constructor;
    }

    /** A failing constructor, or an abstract class, ends in RuntimeException. */
    @Override
    public Object create() {
        try {
            // Anything the constructor throws arrives as InvocationTargetException, and an
            // inaccessible constructor raises IllegalAccessException; both are wrapped the same
            // way. The owner field plays no part in create.
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        }
    }
}
