package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.resultdata.ActivityOutcome;
import app.resultdata.SenderRequest;

import app.util.Preconditions;

public final class IntentSenderContract extends ResultContract {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object obj) {
        SenderRequest request = (SenderRequest) obj;
        Preconditions.checkParameter(componentActivity, "context");
        Preconditions.checkParameter(request, "input");
        // The request travels as an extra on this fixed action, so both strings must stay matched
        // with whatever reads them.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
        Preconditions.checkExpression(putExtra, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
        return putExtra;
    }

    @Override
    public final Object parseResult(int i5, Intent intent) {
        // The result code and Intent are returned without interpretation, so callers must check
        // the code themselves.
        return new ActivityOutcome(i5, intent);
    }
}
