/*
 * Lets the user tap one of three avatar tiles, wired to ChooseImageClickListener codes 2 to 4,
 * while codes 0 and 1 serve back and continue. selectAvatar stores the pick in a static field
 * shared by all instances and sets pictureSelected on this instance only.
 */
package com.vallerix.videos.android;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ChooseImageClickListener;

/**
 * Onboarding screen where the user picks one of three avatars.
 */
public final class ChooseImageActivity extends AppCompatActivity {
    /** The last picked avatar, 1 to 3 (0 before any pick). */
    public static int selectedAvatar;
    /**
     * False until selectAvatar runs; nothing in this class sets it back to false.
     */
    public boolean pictureSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image);
        findViewById(R.id.btnBack).setOnClickListener(new ChooseImageClickListener(this, 0));
        findViewById(R.id.btnContinue).setOnClickListener(new ChooseImageClickListener(this, 1));
        findViewById(R.id.avatar1).setOnClickListener(new ChooseImageClickListener(this, 2));
        findViewById(R.id.avatar2).setOnClickListener(new ChooseImageClickListener(this, 3));
        findViewById(R.id.avatar3).setOnClickListener(new ChooseImageClickListener(this, 4));
    }

    /**
     * Records the pick and shows its drawable in the preview.
     */
    public final void selectAvatar(int avatar, int drawable) {
        // Being static, the pick outlives this screen and can be read without a reference to it.
        selectedAvatar = avatar;
        pictureSelected = true;
        ((ImageView) findViewById(R.id.avatarPreview)).setImageResource(drawable);
    }
}
