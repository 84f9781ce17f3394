/*
 * Inflates the terms layout and wires its two buttons. This class writes no preference, so the
 * IS_AGREE flag that the splash reads is not set here.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.TermsClickListener;

/**
 * The terms of use: accept (TermsClickListener 0) or back (1).
 */
public final class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        findViewById(R.id.btnAccept).setOnClickListener(new TermsClickListener(this, 0));
        findViewById(R.id.btnBack).setOnClickListener(new TermsClickListener(this, 1));
    }
}
