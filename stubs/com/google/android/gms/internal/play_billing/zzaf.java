// Stand-in for the Play Billing library's internal immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzaf {
    /** An unmodifiable copy of the list. */
    public static List zzj(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
