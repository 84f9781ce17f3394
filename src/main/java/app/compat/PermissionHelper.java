/*
 * Checks whether this app holds a given permission.
 */
package app.compat;

import android.content.Context;
import android.os.Process;

public final class PermissionHelper {

    /** 0 (granted) or -1 (denied) for this process holding the permission. */
    public static int check(Context context, String permission) {
        // Passes this process's own pid and uid, so the answer is about the app itself, not about
        // whoever is calling into it.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
