/*
 * Requests a set of runtime permissions and yields a map from each permission name to whether it
 * was granted. createIntent packs the names into the androidx request-permissions Intent.
 * getSynchronousResult lets the caller skip launching when the answer is already known.
 * parseResult pairs the returned names with their grant codes after the system answers.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import app.maps.MapUtils;

import app.util.Preconditions;

import app.collections.CollectionUtils;
import app.collections.EmptyMap;

import app.tuple.KeyValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.compat.PermissionHelper;

public final class PermissionsContract extends ResultContract {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object input) {
        String[] permissions = (String[]) input;
        Preconditions.checkParameter(componentActivity, "context");
        Preconditions.checkParameter(permissions, "input");
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Preconditions.checkExpression(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final TaggedDispatcher getSynchronousResult(ComponentActivity componentActivity, Object input) {
        String[] permissions = (String[]) input;
        Preconditions.checkParameter(componentActivity, "context");
        Preconditions.checkParameter(permissions, "input");
        // An empty request needs no dialog, so it returns an empty map at once with kind 0.
        if (permissions.length == 0) {
            return new TaggedDispatcher(EmptyMap.INSTANCE, 0);
        }
        boolean allGranted = true;
        // An immediate result is given only when every permission is already PERMISSION_GRANTED.
        // One missing grant returns null.
        for (String permission : permissions) {
            if (PermissionHelper.check(componentActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // The map is sized from the helper's capacity for this many entries, but never below
            // 16, the default table size.
            int capacity = Preconditions.mapCapacity(permissions.length);
            Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (String permission : permissions) {
                // Duplicate names collapse into one key, which is harmless because every value
                // here is TRUE.
                map.put(permission, Boolean.TRUE);
            }
            return new TaggedDispatcher(map, 0);
        }
        return null;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Map map = EmptyMap.INSTANCE;
        // A non-OK result code or a missing data Intent yields the empty map rather than null.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // If either extra is absent, the caller also gets the empty map.
            if (grantResults == null || permissions == null) {
                return map;
            }
            // Each grant code becomes true only when it equals PERMISSION_GRANTED (0), so a code
            // of -1 becomes false.
            ArrayList grantedFlags = new ArrayList(grantResults.length);
            for (int grantResult : grantResults) {
                grantedFlags.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
            }
            // Null names are dropped before pairing, so each later name moves onto an earlier
            // grant code. For example, names [A, null, B] with codes [0, -1, 0] give A true and B
            // false.
            ArrayList nonNullPermissions = new ArrayList();
            for (String permission : permissions) {
                if (permission != null) {
                    nonNullPermissions.add(permission);
                }
            }
            Iterator permissionIt = nonNullPermissions.iterator();
            Iterator grantedIt = grantedFlags.iterator();
            ArrayList pairs = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(nonNullPermissions), CollectionUtils.sizeOrDefault(grantedFlags)));
            // Pairing stops at the shorter list, so any surplus names or codes are ignored.
            while (permissionIt.hasNext() && grantedIt.hasNext()) {
                pairs.add(new KeyValue(permissionIt.next(), grantedIt.next()));
            }
            return MapUtils.toMap(pairs);
        }
        return map;
    }
}
