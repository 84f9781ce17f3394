/*
 * Sends the start button to ActivityClickListener code 0 and replaces the default back action with
 * the exit sheet, which a TaggedDispatcher tagged 27 shows.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.result.TaggedDispatcher;
import app.ui.ActivityClickListener;

/**
 * The start screen: start opens the profile steps or home (ActivityClickListener 0); back opens
 * the exit sheet.
 */
public final class GetStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        findViewById(R.id.btnStart).setOnClickListener(new ActivityClickListener(this, 0));
    }

    /**
     * super is not called, so the back key never closes this screen directly.
     */
    @Override
    public void onBackPressed() {
        new TaggedDispatcher(this, 27).showExitDialog();
    }
}
