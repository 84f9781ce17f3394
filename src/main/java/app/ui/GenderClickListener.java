/*
 * Handles each click on the gender-selection screen by a fixed action code given at construction.
 * Code 0 goes back and code 1 moves on to the profile-details screen, but only once the activity's
 * isGenderSelected flag is set. Code 2 stores true and any other code stores false under
 * "USER_GENDER", then asks the activity to update its shown selection.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.vallerix.videos.android.ProfileDetailActivity;
import com.vallerix.videos.android.SelectYourGenderActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class GenderClickListener implements View.OnClickListener {
    public final SelectYourGenderActivity activity;
    public final int action;

    public GenderClickListener(SelectYourGenderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.onBackPressed();
            }
            // On success the next screen is started first, then the interstitial is shown, and
            // this screen is finished so back does not return here.
            case 1 -> {
                if (activity.isGenderSelected) {
                    activity.startActivity(new Intent(activity, ProfileDetailActivity.class));
                    AdHelper.showInterstitial(activity);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Please select gender", Toast.LENGTH_SHORT).show();
                }
            }
            case 2 -> {
                PreferenceUtils.putBoolean(activity, "USER_GENDER", true);
                activity.updateGenderSelection(true);
            }
            // Every code other than 0, 1 and 2 lands here, so a third gender button would also
            // record false.
            default -> {
                PreferenceUtils.putBoolean(activity, "USER_GENDER", false);
                activity.updateGenderSelection(false);
            }
        }
    }
}
