/*
 * An InstanceFactory that creates objects through Gson's UnsafeAllocator, which skips constructors
 * entirely.
 */
package app.common;

import app.result.TaggedDispatcher;

import com.google.gson.internal.UnsafeAllocator;

import factory.InstanceFactory;

import java.lang.reflect.Type;

/**
 * Last resort of createAdapter: allocates an instance without running any constructor, so its
 * fields keep their zero values.
 */
public final class FallbackFactory implements InstanceFactory {
    public final TaggedDispatcher owner;
    public final Class cls;
    public final Type type;

    public FallbackFactory(TaggedDispatcher owner, Class cls, Type type) {
        this.owner = owner;
        this.cls = cls;
        this.type = type;
    }

    @Override
    public Object create() {
        try {
            // Field initialisers and constructor code never run, so even a final field that a
            // constructor would set stays 0, false or null.
            return UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception | AssertionError e) {
            throw new RuntimeException("Unable to create instance of " + type, e);
        }
    }
}
