/*
 * Handles the Home screen buttons. Actions 0, 1 and 2 open profile settings, messages and the
 * purchase screen, and each is followed by an interstitial. Any other code opens a configurable
 * link through an app chooser.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vallerix.videos.android.HomeActivity;
import com.vallerix.videos.android.InAppPurchaseActivity;
import com.vallerix.videos.android.MessagesActivity;
import com.vallerix.videos.android.ProfileSettingActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class HomeClickListener implements  View.OnClickListener {
    public final int action;

    public final void onClick(View view) {
        int action = this.action;
        HomeActivity homeActivity = this.activity;
        switch (action) {
            case 0:
                Intent intent = new Intent(homeActivity, ProfileSettingActivity.class);
                // Home is not finished, so Back from each screen opened here returns to Home.
                homeActivity.startActivity(intent);
                AdHelper.showInterstitial(homeActivity);
                return;
            case 1:
                Intent messagesIntent = new Intent(homeActivity, MessagesActivity.class);
                homeActivity.startActivity(messagesIntent);
                AdHelper.showInterstitial(homeActivity);
                return;
            case 2:
                Intent purchaseIntent = new Intent(homeActivity, InAppPurchaseActivity.class);
                homeActivity.startActivity(purchaseIntent);
                AdHelper.showInterstitial(homeActivity);
                return;
            default:
                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    // The fixed default https://youtube.com/ is used when HOW_TO_USE_BANNER_LINK
                    // is unset. Exceptions are only logged, so a bad link leaves the user on Home.
                    viewIntent.setData(Uri.parse(PreferenceUtils.getString(homeActivity.getApplicationContext(), "HOW_TO_USE_BANNER_LINK", "https://youtube.com/")));
                    // createChooser shows the app picker every time, even when a default handler
                    // for the link exists.
                    homeActivity.startActivity(Intent.createChooser(viewIntent, "open with"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * The action code, fixed here, decides which button this instance serves.
     */
    public HomeClickListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }
    public final HomeActivity activity;
}
