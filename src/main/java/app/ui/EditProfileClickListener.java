/*
 * Handles the edit-profile screen. Action 0 goes back, 1 checks and saves the name and nickname,
 * and 2, 3 and any higher code pick avatar 1, 2 or 3.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.vallerix.videos.android.EditProfileActivity;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int action;

    public EditProfileClickListener(EditProfileActivity editProfileActivity, int action) {
        this.action = action;
        this.activity = editProfileActivity;
    }


    public final void onClick(View view) {
        int action = this.action;
        EditProfileActivity editProfileActivity = this.activity;
        switch (action) {
            case 0:
                editProfileActivity.onBackPressed();
                return;
            case 1:
                // The text is taken as typed, without trimming, so a name made only of spaces
                // passes the empty check and is saved.
                String name = ((EditText) editProfileActivity.binding.nameInput).getText().toString();
                String nickName = ((EditText) editProfileActivity.binding.nickNameInput).getText().toString();
                // The name is checked first, so when both fields are blank only "Enter Name" is
                // shown.
                if (name.isEmpty()) {
                    Toast.makeText(editProfileActivity, "Enter Name", Toast.LENGTH_SHORT).show();
                    return;
                } else if (nickName.isEmpty()) {
                    Toast.makeText(editProfileActivity, "Enter Nick Name", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Both values are saved together, and the screen stays open afterward with no
                    // confirmation from this listener.
                    PreferenceUtils.putString(editProfileActivity, "USER_NAME", name);
                    PreferenceUtils.putString(editProfileActivity, "USER_NICK_NAME", nickName);
                    return;
                }
            case 2:
                // Unlike the onboarding picker, this listener does not write the chosen avatar to
                // USER_SELECTED_PIC.
                editProfileActivity.selectAvatar(1, R.drawable.avtar_1);
                return;
            case 3:
                editProfileActivity.selectAvatar(2, R.drawable.avtar_2);
                return;
            default:
                editProfileActivity.selectAvatar(3, R.drawable.avtar_3);
                return;
        }
    }

    public final EditProfileActivity activity;
}
