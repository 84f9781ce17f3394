/*
 * Passes a caller-supplied Intent straight through as the launch intent after null-checking both
 * arguments. It wraps the returned result code and data Intent in an ActivityOutcome without
 * inspecting either.
 */
package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.resultdata.ActivityOutcome;

import app.util.Preconditions;

public final class IntentResultContract extends ResultContract {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object input) {
        Intent intent = (Intent) input;
        Preconditions.checkParameter(componentActivity, "context");
        Preconditions.checkParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityOutcome(resultCode, intent);
    }
}
