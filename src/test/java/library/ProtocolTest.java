/*
 * Drives the update-protocol binder stubs in-process by handing them parcels built here, and
 * checks that DoubleCheck caches its value. A stub reads the interface token first and only then
 * dispatches on the transaction code, so each parcel is rewound to position 0 after it is written.
 * The anonymous callback stub records what it receives in the shared calls list, which the
 * assertions read by position.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playcore.protocol.AppUpdateCallbackStub;
import playcore.protocol.AppUpdateServiceProxy;
import playcore.protocol.AppUpdateServiceStub;
import playcore.protocol.DoubleCheck;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    /**
     * Collects callbacks, dispatch codes and delegate calls in the order they happen; the tests
     * check its size and its entries by index.
     */
    private final List<Object> calls = new ArrayList<>();
    private final AppUpdateCallbackStub stub = new AppUpdateCallbackStub() {
        public void onError(Bundle status) {
            calls.add(status);
        }

        public void onResult(Bundle result) {
            calls.add(result.getInt("code"));
        }
    };

    /**
     * Lays out a request the way the callback stub reads it: the token, a 1 or 0 saying whether a
     * Bundle follows, then the Bundle itself; rewinding lets the stub read from the start.
     */
    private static Parcel call(Bundle bundle) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        data.writeInt(bundle == null ? 0 : 1);
        if (bundle != null) {
            bundle.writeToParcel(data, 0);
        }
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void stubChecksTokenThenDispatches() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("code", 7);
        // Code 3 hands the Bundle to onResult, which records 7; code 2 with no Bundle calls
        // onError(null); the unknown code 5 returns false and records nothing.
        assertTrue(stub.onTransact(3, call(bundle), null, 0));
        assertTrue(stub.onTransact(2, call(null), null, 0));
        assertFalse(stub.onTransact(5, call(null), null, 0));
        assertEquals("[7, null]", calls.toString());
        // The proxy of another interface sends its own token.
        Parcel wrong = new AppUpdateServiceProxy(stub).obtainParcel();
        // Rewound so the stub reads the foreign token first; the mismatch throws before any
        // callback runs, so calls keeps its two entries.
        wrong.setDataPosition(0);
        assertThrows(SecurityException.class, () -> stub.onTransact(3, wrong, null, 0));
        assertEquals(2, calls.size());
        // The update service's stub takes the token that its proxy writes.
        AppUpdateServiceStub service = new AppUpdateServiceStub() {
            // dispatch returns true from calls.add and records the code it was given for the check
            // below.
            public boolean dispatch(int code, Parcel data) {
                return calls.add(code);
            }
        };
        Parcel request = new AppUpdateServiceProxy(service).obtainParcel();
        request.setDataPosition(0);
        assertTrue(service.onTransact(4, request, null, 0));
        assertEquals(4, calls.get(2));
    }

    @Test
    public void doubleCheckCachesAndCatchesRecursion() {
        // The delegate builds a new array on every call, so assertSame passes only if the first
        // value is cached; one entry in calls shows the delegate ran once.
        DoubleCheck once = new DoubleCheck(() -> new Object[] {calls.add("asked")});
        assertSame(once.get(), once.get());
        assertEquals(1, calls.size());
        // Wrapping something that is already a DoubleCheck returns it unchanged instead of adding
        // another layer.
        assertSame(once, DoubleCheck.lazy(once));
        assertSame(once, DoubleCheck.provider(once));
        // The first delegate call asks again; the inner call stores its value first.
        int[] depth = {0, 0};
        DoubleCheck[] self = new DoubleCheck[2];
        // At depth 0 the delegate calls get again; that inner call runs at depth 1, gets "x" and
        // stores it, then the outer call returns "x!", which differs and throws.
        self[0] = new DoubleCheck(() -> depth[0]++ == 0 ? self[0].get() + "!" : "x");
        assertTrue(assertThrows(IllegalStateException.class, () -> self[0].get()).getMessage()
                .startsWith("Scoped provider was invoked recursively returning different results: x & x!"));
        // Here the inner call stores "same" and the outer call returns the same value, so nothing
        // is thrown.
        self[1] = new DoubleCheck(() -> depth[1]++ == 0 ? self[1].get() : "same");
        assertEquals("same", self[1].get());
    }
}
