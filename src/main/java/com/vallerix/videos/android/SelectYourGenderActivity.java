/*
 * Wires back, continue and the male and female options to GenderClickListener codes 0 to 3.
 * updateGenderSelection highlights one option and sets isGenderSelected.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.GenderClickListener;

/**
 * First onboarding screen: the user picks a gender before continuing.
 */
public final class SelectYourGenderActivity extends AppCompatActivity {
    /**
     * False until an option is picked; nothing in this class clears it afterwards.
     */
    public boolean isGenderSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_your_gender);
        findViewById(R.id.btnBack).setOnClickListener(new GenderClickListener(this, 0));
        findViewById(R.id.btnContinue).setOnClickListener(new GenderClickListener(this, 1));
        findViewById(R.id.optionMale).setOnClickListener(new GenderClickListener(this, 2));
        findViewById(R.id.optionFemale).setOnClickListener(new GenderClickListener(this, 3));
    }

    /**
     * Marks the chosen option (male when true) and lets continue go on.
     */
    public final void updateGenderSelection(boolean male) {
        isGenderSelected = true;
        // The two backgrounds always oppose each other: true puts bg_active on the male option and
        // false puts it on the female one, while the other option gets bg_et.
        findViewById(R.id.optionMale).setBackgroundResource(male ? R.drawable.bg_active : R.drawable.bg_et);
        findViewById(R.id.optionFemale).setBackgroundResource(male ? R.drawable.bg_et : R.drawable.bg_active);
    }
}
