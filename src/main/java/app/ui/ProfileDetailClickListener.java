/*
 * Handles the profile-details screen: code 0 goes back, and any other code validates the form and
 * moves on. Name, nick name and the agreement checkbox are checked in that order, so only the
 * first problem is toasted. Only when all three pass are both strings saved to preferences and the
 * birth-date screen started, followed by an interstitial and finishing this screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.vallerix.videos.android.ProfileDetailActivity;
import com.vallerix.videos.android.SelectYourBirthDateActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class ProfileDetailClickListener implements View.OnClickListener {
    public final ProfileDetailActivity activity;
    public final int action;

    public ProfileDetailClickListener(ProfileDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.onBackPressed();
            }
            default -> {
                String name = ((EditText) activity.binding.nameInput).getText().toString();
                String nickName = ((EditText) activity.binding.nickNameInput).getText().toString();
                boolean isAgree = ((CheckBox) activity.binding.agreeCheckBox).isChecked();
                // isEmpty does not trim, so input of only spaces counts as filled and is saved as
                // typed.
                if (name.isEmpty()) {
                    Toast.makeText(activity, "Enter Name", Toast.LENGTH_SHORT).show();
                } else if (nickName.isEmpty()) {
                    Toast.makeText(activity, "Enter Nick Name", Toast.LENGTH_SHORT).show();
                } else if (!isAgree) {
                    Toast.makeText(activity, "Please agree term and condition", Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing is written until every check passes, so a rejected form leaves
                    // earlier stored values untouched.
                    PreferenceUtils.putString(activity, "USER_NAME", name);
                    PreferenceUtils.putString(activity, "USER_NICK_NAME", nickName);
                    activity.startActivity(new Intent(activity, SelectYourBirthDateActivity.class));
                    AdHelper.showInterstitial(activity);
                    activity.finish();
                }
            }
        }
    }
}
