/*
 * Session data for one key: three maps that start empty, an optional payload, and a state code
 * that starts at 2.
 */
package app.network;

import java.util.HashMap;

public final class SessionState {

    public final HashMap headers;
    public final HashMap params;
    public final HashMap callbacks;
    public final String key;

    public Object payload;
    public int state = 2;


    public SessionState(String key) {
        this.headers = new HashMap();
        this.params = new HashMap();
        this.callbacks = new HashMap();

        this.key = key;

    }
}
