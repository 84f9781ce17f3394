/*
 * Requests the config_url link with a TaggedDispatcher tagged 26 as the response handler. It sets
 * openNextScreen as the request's finish action before starting the request.
 */
package com.vallerix.videos.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vallerix.videos.android.utils.PreferenceUtils;

import app.network.RequestOwner;
import app.result.TaggedDispatcher;

/**
 * Fetches the remote config (the config_url setting) and stores it, then opens the terms, or the
 * start screen once they were accepted. A failed fetch moves on all the same.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        RequestOwner request = new RequestOwner(getString(R.string.config_url), new TaggedDispatcher(this, 26));
        // onFinish is set before start, so the next step is in place however fast the request
        // ends.
        request.onFinish = this::openNextScreen;
        request.start();
    }

    public void openNextScreen() {
        // IS_AGREE reads false when unset, so a first launch always goes to the terms.
        startActivity(new Intent(this, PreferenceUtils.getBoolean(this, "IS_AGREE") ? GetStartActivity.class : TermsActivity.class));
        finish();
    }
}
