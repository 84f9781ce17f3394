/*
 * On the terms screen, code 0 records agreement under "IS_AGREE", opens the get-started screen,
 * shows an interstitial and finishes; any other code goes back.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.vallerix.videos.android.GetStartActivity;
import com.vallerix.videos.android.TermsActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class TermsClickListener implements View.OnClickListener {
    public final TermsActivity activity;
    public final int action;

    public TermsClickListener(TermsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // The flag is saved before navigating, so it is already set when the next screen
                // starts.
                PreferenceUtils.putBoolean(activity, "IS_AGREE", true);
                Intent intent = new Intent(activity.getApplicationContext(), GetStartActivity.class);
                activity.startActivity(intent);
                AdHelper.showInterstitial(activity);
                activity.finish();
            }
            default -> {
                activity.onBackPressed();
            }
        }
    }
}
