/*
 * Wraps a SenderRequest in an Intent that carries the androidx intent-sender request action and
 * extra, so the launcher can start it. The result code and data come back unparsed as an
 * ActivityOutcome.
 */
package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.resultdata.ActivityOutcome;
import app.resultdata.SenderRequest;

import app.util.Preconditions;

public final class IntentSenderContract extends ResultContract {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object input) {
        // The cast runs before the null checks, so any input that is not a SenderRequest throws
        // ClassCastException. A null input passes the cast and reaches checkParameter.
        SenderRequest request = (SenderRequest) input;
        Preconditions.checkParameter(componentActivity, "context");
        Preconditions.checkParameter(request, "input");
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
        Preconditions.checkExpression(intent, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityOutcome(resultCode, intent);
    }
}
