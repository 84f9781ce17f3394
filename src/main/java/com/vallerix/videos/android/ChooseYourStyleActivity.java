/*
 * Shows the styles array as a single-choice list inside the bound layout, with nothing checked at
 * start. A TaggedDispatcher tagged 26 receives the row picks, and ChooseStyleClickListener handles
 * back and continue with codes 0 and 1.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityBinding;
import app.result.TaggedDispatcher;
import app.ui.ChooseStyleClickListener;
import app.ui.CountryAdapter;

/**
 * Onboarding screen with a single-choice list of styles.
 */
public final class ChooseYourStyleActivity extends AppCompatActivity {
    public ActivityBinding binding;
    public CountryAdapter styleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityBinding(this, R.layout.activity_choose_your_style);
        styleAdapter = new CountryAdapter(getResources().getStringArray(R.array.styles), RecyclerView.NO_POSITION, new TaggedDispatcher(this, 26));
        // The binding's contentView is cast here, so the layout must hold a RecyclerView under
        // that view.
        RecyclerView list = (RecyclerView) binding.contentView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(styleAdapter);
        findViewById(R.id.btnBack).setOnClickListener(new ChooseStyleClickListener(this, 0));
        findViewById(R.id.btnContinue).setOnClickListener(new ChooseStyleClickListener(this, 1));
    }
}
