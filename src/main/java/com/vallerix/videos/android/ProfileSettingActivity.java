/*
 * Sends edit, privacy and messages to ProfileSettingClickListener codes 0 to 2, and makes the back
 * button act like the system back key.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ProfileSettingClickListener;

/**
 * Links to profile editing, the privacy page and messages.
 */
public final class ProfileSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setting);
        findViewById(R.id.btnEdit).setOnClickListener(new ProfileSettingClickListener(this, 0));
        findViewById(R.id.btnPrivacy).setOnClickListener(new ProfileSettingClickListener(this, 1));
        findViewById(R.id.btnMessages).setOnClickListener(new ProfileSettingClickListener(this, 2));
        // Calling onBackPressed puts the on-screen button and the system key on one path.
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
    }
}
