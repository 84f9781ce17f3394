// Stand-in for the Play Store in-app update service: it offers no update unless a test sets one.
package appupdate;

/** What the store offers: availability 1 none, 2 an update, 3 an update already running. */
public final class AppUpdateInfo {
    public final int updateAvailability;
    private final int[] allowedTypes;

    public AppUpdateInfo(int updateAvailability, int... allowedTypes) {
        this.updateAvailability = updateAvailability;
        this.allowedTypes = allowedTypes;
    }

    /** The update of that type when the store allows it, else null. */
    public UpdateType getUpdateFor(UpdateType type) {
        for (int allowed : allowedTypes) {
            if (allowed == type.value) {
                return type;
            }
        }
        return null;
    }
}
