/*
 * An immutable pair of an activity's result code and its returned Intent, with no null or range
 * checks.
 */
package app.resultdata;

import android.content.Intent;

/**
 * What an activity handed back: its result code and its Intent, which may be null.
 */
public final class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
