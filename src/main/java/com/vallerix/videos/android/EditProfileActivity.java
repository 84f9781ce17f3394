/*
 * Fills the bound inputs with the name and nick name stored through PreferenceUtils, or blank text
 * when none is stored. It wires back, save and the three avatar tiles to EditProfileClickListener
 * codes 0 to 4. selectAvatar records the pick in a static field and highlights only the chosen
 * tile. Nothing marks a tile when the screen opens, so the field keeps any earlier pick.
 */
package com.vallerix.videos.android;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallerix.videos.android.utils.PreferenceUtils;

import app.binding.ActivityBinding;
import app.ui.EditProfileClickListener;

/**
 * Edits the stored names and picks an avatar (1 to 3).
 */
public final class EditProfileActivity extends AppCompatActivity {
    /**
     * Static, so it holds its value across openings of the screen; it is 0 until the first pick in
     * the process.
     */
    public static int selectedAvatar;
    public ActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityBinding(this, R.layout.activity_edit_profile);
        ((EditText) binding.nameInput).setText(PreferenceUtils.getString(this, "USER_NAME", ""));
        ((EditText) binding.nickNameInput).setText(PreferenceUtils.getString(this, "USER_NICK_NAME", ""));
        findViewById(R.id.btnBack).setOnClickListener(new EditProfileClickListener(this, 0));
        findViewById(R.id.btnSave).setOnClickListener(new EditProfileClickListener(this, 1));
        findViewById(R.id.avatar1).setOnClickListener(new EditProfileClickListener(this, 2));
        findViewById(R.id.avatar2).setOnClickListener(new EditProfileClickListener(this, 3));
        findViewById(R.id.avatar3).setOnClickListener(new EditProfileClickListener(this, 4));
    }

    // Shows the picked avatar in the preview and marks its tile.
    public void selectAvatar(int avatar, int drawableRes) {
        selectedAvatar = avatar;
        ((ImageView) findViewById(R.id.avatarPreview)).setImageResource(drawableRes);
        // Each tile gets bg_active when it is the pick and bg_et otherwise; an avatar outside 1 to
        // 3 leaves all three tiles on bg_et.
        findViewById(R.id.avatar1).setBackgroundResource(avatar == 1 ? R.drawable.bg_active : R.drawable.bg_et);
        findViewById(R.id.avatar2).setBackgroundResource(avatar == 2 ? R.drawable.bg_active : R.drawable.bg_et);
        findViewById(R.id.avatar3).setBackgroundResource(avatar == 3 ? R.drawable.bg_active : R.drawable.bg_et);
    }
}
