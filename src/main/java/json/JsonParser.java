/*
 * Wraps one Gson instance that all calls reuse; fromJson takes a full Type so that generic lists
 * keep their element class.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns stored JSON text into objects and back, with Gson.
 */
public final class JsonParser {
    public final Gson gson = new Gson();

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String serialize(Object value) {
        return gson.toJson(value);
    }
}
