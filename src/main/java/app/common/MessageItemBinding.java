/*
 * An InstanceFactory for EnumSet values. It reads the enum class from the declared generic type,
 * because an EnumSet cannot be built without that class.
 */
package app.common;

import app.result.TaggedDispatcher;

import com.google.gson.JsonIOException;

import factory.InstanceFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * Makes empty EnumSets of the enum named by the type's argument, as EnumSet<Color>.
 */
public final class MessageItemBinding implements InstanceFactory {
    public final TaggedDispatcher owner;
    public final Type type;

    public MessageItemBinding(TaggedDispatcher owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    /** A raw EnumSet, or one whose argument is no class, throws JsonIOException. */
    @Override
    public Object create() {
        if (type instanceof ParameterizedType) {
            // Index 0 is EnumSet's only type argument; for EnumSet<Color> it is Color.class.
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A wildcard or type variable, such as EnumSet<? extends Color>, is not a Class and
            // falls through to the exception.
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
