/*
 * When the AppLovin SDK has initialized, builds the app-open ad manager for the application. The
 * instance is not kept here, so whatever it does must happen through its constructor.
 */
package app.ui;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.vallerix.videos.android.MyApp;
import com.vallerix.videos.android.ads.MaxAppOpenManager;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MyApp app;

    public AppLovinInitListener(MyApp myApp) {
        this.app = myApp;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        new MaxAppOpenManager(this.app);
        this.app.getClass();
    }
}
