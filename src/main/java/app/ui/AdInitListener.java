/*
 * Initialization listener for the mobile ads SDK. It ignores the reported status and does nothing
 * when initialization completes.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public AdInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
