/*
 * Inflates the bound profile-detail layout and sends back and continue to
 * ProfileDetailClickListener codes 0 and 1.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityBinding;
import app.ui.ProfileDetailClickListener;

/**
 * Onboarding screen for the name, the nick name and the terms agreement.
 */
public final class ProfileDetailActivity extends AppCompatActivity {
    /**
     * Public and set in onCreate, so it is non-null by the time either button can be tapped.
     */
    public ActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityBinding(this, R.layout.activity_profile_detail);
        findViewById(R.id.btnBack).setOnClickListener(new ProfileDetailClickListener(this, 0));
        findViewById(R.id.btnContinue).setOnClickListener(new ProfileDetailClickListener(this, 1));
    }
}
