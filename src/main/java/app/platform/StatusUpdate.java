/*
 * An immutable pair of a ResultStatus and an untyped item list; the list reference is stored as
 * given.
 */
package app.platform;

import java.util.List;

/**
 * A status together with the items it reports on.
 */
public final class StatusUpdate {
    public final ResultStatus status;
    public final List items;

    public StatusUpdate(ResultStatus status, List items) {
        this.status = status;
        this.items = items;
    }
}
