/*
 * Handles the last onboarding step. Action 0 goes back, and 1 finishes onboarding once a gender is
 * chosen. Action 2 stores true under USER_LOOKING_FOR and any other code stores false, and both
 * update the on-screen selection.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.vallerix.videos.android.HomeActivity;
import com.vallerix.videos.android.LookingForYouActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class LookingForYouClickListener implements View.OnClickListener {
    public final int action;

    public LookingForYouClickListener(LookingForYouActivity lookingForYouActivity, int action) {
        this.action = action;
        this.activity = lookingForYouActivity;
    }


    public final void onClick(View view) {
        int action = this.action;
        LookingForYouActivity lookingForYouActivity = this.activity;
        switch (action) {
            case 0:
                lookingForYouActivity.onBackPressed();
                return;
            case 1:
                // This listener never sets genderSelected. Actions 2 and 3 only store
                // USER_LOOKING_FOR and call selectLookingFor.
                if (lookingForYouActivity.genderSelected) {
                    // ActivityClickListener reads this flag on the start screen, so later launches
                    // go straight to Home.
                    PreferenceUtils.putBoolean(lookingForYouActivity, "PROFILE_COMPLETE", true);
                    lookingForYouActivity.startActivity(new Intent(lookingForYouActivity, HomeActivity.class));
                    AdHelper.showInterstitial(lookingForYouActivity);
                    lookingForYouActivity.finish();
                } else {
                    Toast.makeText(lookingForYouActivity, "please select gender", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                PreferenceUtils.putBoolean(lookingForYouActivity, "USER_LOOKING_FOR", true);
                lookingForYouActivity.selectLookingFor(true);
                return;
            default:
                // Any code above 2 lands here and records false.
                PreferenceUtils.putBoolean(lookingForYouActivity, "USER_LOOKING_FOR", false);
                lookingForYouActivity.selectLookingFor(false);
                return;
        }
    }

    public final LookingForYouActivity activity;
}
