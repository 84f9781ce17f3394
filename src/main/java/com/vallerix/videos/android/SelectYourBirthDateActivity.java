/*
 * Inflates the bound birth-date layout and sends back and continue to BirthDateClickListener codes
 * 0 and 1.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityBinding;
import app.ui.BirthDateClickListener;

/**
 * Onboarding screen for the birth date; the listener refuses users under 18.
 */
public final class SelectYourBirthDateActivity extends AppCompatActivity {
    /**
     * Set before the buttons are wired, so it is ready when either one is tapped.
     */
    public ActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityBinding(this, R.layout.activity_select_your_birth_date);
        findViewById(R.id.btnBack).setOnClickListener(new BirthDateClickListener(this, 0));
        findViewById(R.id.btnContinue).setOnClickListener(new BirthDateClickListener(this, 1));
    }
}
