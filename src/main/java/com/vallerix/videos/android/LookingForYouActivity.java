/*
 * Wires back, continue and the two options to LookingForYouClickListener codes 0 to 3.
 * selectLookingFor marks one option and sets genderSelected, which stays set for the life of the
 * screen.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.LookingForYouClickListener;

/**
 * Last onboarding screen: whom the user is looking for; continuing completes the profile.
 */
public final class LookingForYouActivity extends AppCompatActivity {
    /**
     * False until either option is picked; nothing in this class clears it again.
     */
    public boolean genderSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_looking_for_you);
        findViewById(R.id.btnBack).setOnClickListener(new LookingForYouClickListener(this, 0));
        findViewById(R.id.btnContinue).setOnClickListener(new LookingForYouClickListener(this, 1));
        findViewById(R.id.optionMale).setOnClickListener(new LookingForYouClickListener(this, 2));
        findViewById(R.id.optionFemale).setOnClickListener(new LookingForYouClickListener(this, 3));
    }

    /**
     * Marks the chosen option (men when true) and lets continue go on.
     */
    public final void selectLookingFor(boolean men) {
        genderSelected = true;
        // The two backgrounds are always opposite, so exactly one option shows bg_active after the
        // first pick.
        findViewById(R.id.optionMale).setBackgroundResource(men ? R.drawable.bg_active : R.drawable.bg_et);
        findViewById(R.id.optionFemale).setBackgroundResource(men ? R.drawable.bg_et : R.drawable.bg_active);
    }
}
