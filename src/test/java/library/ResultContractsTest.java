/*
 * Exercises three activity-result contracts against a Robolectric activity: how each builds its
 * launch Intent, when the permissions contract can answer without launching, and how it turns a
 * returned Intent into a map of permission to granted. Permission state comes from the shadow
 * application, which the test grants one permission at a time.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.collections.EmptyMap;
import app.result.IntentResultContract;
import app.result.IntentSenderContract;
import app.result.PermissionsContract;
import app.resultdata.SenderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultContractsTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String AUDIO = "android.permission.RECORD_AUDIO";
    /**
     * Prefix shared by the extra keys the contracts write and read.
     */
    private static final String EXTRA = "androidx.activity.result.contract.extra.";
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).get();
    private final PermissionsContract permissions = new PermissionsContract();

    @Test
    public void createIntent() {
        Intent input = new Intent("x");
        assertSame(input, new IntentResultContract().createIntent(activity, input));
        // A null context fails at once with a NullPointerException whose message names the context
        // parameter.
        assertTrue(assertThrows(NullPointerException.class, () -> new IntentResultContract()
                .createIntent(null, input)).getMessage().endsWith("parameter context"));
        // The request travels as a parcelable extra, and the same instance is read back.
        SenderRequest request = new SenderRequest(null, null, 1, 2);
        assertSame(request, new IntentSenderContract().createIntent(activity, request)
                .getParcelableExtra(EXTRA + "INTENT_SENDER_REQUEST"));
        assertEquals(CAMERA, permissions.createIntent(activity, new String[] {CAMERA})
                .getStringArrayExtra(EXTRA + "PERMISSIONS")[0]);
    }

    @Test
    public void synchronousResultOnlyWhenAllGranted() {
        // With no permissions asked, the answer is immediate and wraps the shared empty map.
        assertSame(EmptyMap.INSTANCE, permissions.getSynchronousResult(activity, new String[0]).target);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // Only CAMERA is granted, so there is no immediate answer and the contract has to launch.
        assertNull(permissions.getSynchronousResult(activity, new String[] {CAMERA, AUDIO}));
        shadowOf(activity.getApplication()).grantPermissions(AUDIO);
        // With both granted every name maps to true, listed in the order they were asked.
        assertEquals("{" + AUDIO + "=true, " + CAMERA + "=true}",
                permissions.getSynchronousResult(activity, new String[] {AUDIO, CAMERA}).target.toString());
    }

    @Test
    public void parseResultPairsByPosition() {
        // The null name is dropped before pairing, so CAMERA takes 0 and becomes true and AUDIO
        // takes -1 and becomes false; "c" has no result left and is dropped too.
        Intent data = new Intent().putExtra(EXTRA + "PERMISSIONS", new String[] {CAMERA, null, AUDIO, "c"})
                .putExtra(EXTRA + "PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        assertEquals("{" + CAMERA + "=true, " + AUDIO + "=false}", permissions.parseResult(-1, data).toString());
        // A result code other than -1 gives the empty map, as does an Intent without the extras.
        assertEquals(EmptyMap.INSTANCE, permissions.parseResult(0, data));
        assertEquals(EmptyMap.INSTANCE, permissions.parseResult(-1, new Intent()));
    }
}
