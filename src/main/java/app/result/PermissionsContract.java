package app.result;

import android.content.Intent;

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
    public final Intent createIntent(ComponentActivity componentActivity, Object obj) {
        String[] strArr = (String[]) obj;
        Preconditions.checkParameter(componentActivity, "context");
        Preconditions.checkParameter(strArr, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        Preconditions.checkExpression(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final TaggedDispatcher getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        String[] strArr = (String[]) obj;
        Preconditions.checkParameter(componentActivity, "context");
        Preconditions.checkParameter(strArr, "input");
        // An empty request returns an empty map at once, without checking any permission.
        if (strArr.length == 0) {
            return new TaggedDispatcher(EmptyMap.INSTANCE, 0);
        }
        boolean allGranted = true;
        // An immediate result is given only when every permission already checks as 0. One missing
        // grant returns null.
        for (String str : strArr) {
            if (PermissionHelper.check(componentActivity, str) != 0) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            int capacity = Preconditions.mapCapacity(strArr.length);
            // Capacity is at least 16, and LinkedHashMap keeps the request order.
            Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (String str : strArr) {
                map.put(str, Boolean.TRUE);
            }
            return new TaggedDispatcher(map, 0);
        }
        return null;
    }

    @Override
    public final Object parseResult(int i5, Intent intent) {
        Map map = EmptyMap.INSTANCE;
        // Only RESULT_OK (-1) with an Intent is parsed. Cancellation or a null Intent yields an
        // empty map.
        if (i5 == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra == null || stringArrayExtra == null) {
                return map;
            }
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int valueOf : intArrayExtra) {
                // Grant code 0 means granted.
                arrayList.add(Boolean.valueOf(valueOf == 0));
            }
            ArrayList arrayList2 = new ArrayList();
            for (String str : stringArrayExtra) {
                if (str != null) {
                    arrayList2.add(str);
                }
            }
            Iterator it = arrayList2.iterator();
            Iterator it2 = arrayList.iterator();
            ArrayList arrayList3 = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(arrayList2), CollectionUtils.sizeOrDefault(arrayList)));
            // Names and grant codes are paired by position, stopping at the shorter list: 3 names
            // with 2 results give 2 entries. Null names are dropped before pairing.
            while (it.hasNext() && it2.hasNext()) {
                arrayList3.add(new KeyValue(it.next(), it2.next()));
            }
            return MapUtils.toMap(arrayList3);
        }
        return map;
    }
}
