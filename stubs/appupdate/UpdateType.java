// Stand-in for the Play Store in-app update service: it offers no update unless a test sets one.
package appupdate;

/** The kind of update asked for (0 flexible, 1 immediate). */
public final class UpdateType {
    public final int value;

    private UpdateType(int value) {
        this.value = value;
    }

    public static UpdateType of(int value) {
        return new UpdateType(value);
    }
}
