/*
 * Handles taps on the profile-settings screen by action code. Code 0 opens profile editing and any
 * code above 1 opens messages, each followed by an interstitial. Code 1 opens the privacy URL read
 * from ConfigStore under "APP_PRIVACY". None of the branches finish this activity, so it stays on
 * the back stack.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.vallerix.videos.android.EditProfileActivity;
import com.vallerix.videos.android.MessagesActivity;
import com.vallerix.videos.android.ProfileSettingActivity;
import com.vallerix.videos.android.ads.AdHelper;
import config.ConfigStore;

public final class ProfileSettingClickListener implements View.OnClickListener {
    public final ProfileSettingActivity activity;
    public final int action;

    public ProfileSettingClickListener(ProfileSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.startActivity(new Intent(activity, EditProfileActivity.class));
                AdHelper.showInterstitial(activity);
            }
            case 1 -> {
                // A built-in URL is passed along with the key for use when no configured value is
                // given.
                String privacyUrl = ConfigStore.getString(activity, "APP_PRIVACY", "https://privacy.example/privacy-policy.html");
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(activity, Uri.parse(privacyUrl));
                } catch (Exception unused) {
                    activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)), "open with"));
                }
            }
            default -> {
                activity.startActivity(new Intent(activity, MessagesActivity.class));
                AdHelper.showInterstitial(activity);
            }
        }
    }
}
