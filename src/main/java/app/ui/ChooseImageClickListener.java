/*
 * Handles the profile picture step. Action 0 goes back, and 1 goes on to country selection only
 * once a picture is chosen. Actions 2, 3 and any higher code pick avatar 1, 2 or 3 and store that
 * number under USER_SELECTED_PIC.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.vallerix.videos.android.ChooseCountry;
import com.vallerix.videos.android.ChooseImageActivity;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class ChooseImageClickListener implements View.OnClickListener {
    public final int action;


    public ChooseImageClickListener(ChooseImageActivity chooseImageActivity, int action) {
        this.action = action;
        this.activity = chooseImageActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChooseImageActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // This listener never sets pictureSelected; the flag comes from the activity's own
                // state.
                if (!activity.pictureSelected) {
                    Toast.makeText(activity, "Please select profile picture", Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(new Intent(activity, ChooseCountry.class));
                    AdHelper.showInterstitial(activity);
                    activity.finish();
                }
                return;
            case 2:
                activity.selectAvatar(1, R.drawable.avtar_1);
                // The stored number is the same as the first argument to selectAvatar, so the
                // preference and the shown avatar agree.
                PreferenceUtils.putInt(activity, 1, "USER_SELECTED_PIC");
                return;
            case 3:
                activity.selectAvatar(2, R.drawable.avtar_2);
                PreferenceUtils.putInt(activity, 2, "USER_SELECTED_PIC");
                return;
            // Any code above 3 also lands on the third avatar.
            default:
                activity.selectAvatar(3, R.drawable.avtar_3);
                PreferenceUtils.putInt(activity, 3, "USER_SELECTED_PIC");
                return;
        }
    }

    public final ChooseImageActivity activity;
}
