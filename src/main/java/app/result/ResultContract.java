/*
 * Base for launch contracts: subclasses build the launch Intent and turn the returned code and
 * data into a result. The default getSynchronousResult returns null, so the caller must launch.
 */
package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.util.Preconditions;

public abstract class ResultContract {
    public abstract Intent createIntent(ComponentActivity componentActivity, Object input);

    public TaggedDispatcher getSynchronousResult(ComponentActivity componentActivity, Object input) {
        Preconditions.checkParameter(componentActivity, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
