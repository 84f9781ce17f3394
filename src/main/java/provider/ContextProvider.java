/*
 * Wraps one Context given at construction and returns that same object from every get() call, with
 * no copy made.
 */
package provider;

import android.content.Context;

import app.inject.ValueSource;

/**
 * Hands out the application context that it was made with.
 */
public final class ContextProvider implements ValueSource {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
