/*
 * Takes the StreamItem passed as the model extra and loads its image into the photo view with
 * Glide. The same item goes to a DialogClickListener with code 2 for the call button, and back
 * goes to ActivityClickListener code 3.
 */
package com.vallerix.videos.android;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.model.StreamItem;
import app.ui.ActivityClickListener;
import app.ui.DialogClickListener;

/**
 * Shows the picture of the video in the model extra; call opens its stream.
 */
public final class ProfileInfoDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_info_detail);
        StreamItem model = (StreamItem) getIntent().getSerializableExtra("model");
        Glide.with(this).load(model.image).into((ImageView) findViewById(R.id.photo));
        // The listener holds the item itself, so the click needs no second read of the extra.
        findViewById(R.id.btnCall).setOnClickListener(new DialogClickListener(2, this, model));
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(this, 3));
    }
}
