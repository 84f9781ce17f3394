/*
 * Shows the languages array as a single-choice list with nothing checked at start. The screen
 * passes itself to the adapter as its CountryListener, so a change in the checked row comes back
 * to onDataChanged. Back and continue go through ChooseLanguageClickListener with codes 0 and 1.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChooseLanguageClickListener;
import app.ui.CountryAdapter;
import app.ui.CountryListener;

/**
 * Onboarding screen with a single-choice list of languages.
 */
public final class ChooseLanguageActivity extends AppCompatActivity implements CountryListener {
    public CountryAdapter languageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        languageAdapter = new CountryAdapter(getResources().getStringArray(R.array.languages), RecyclerView.NO_POSITION, this);
        RecyclerView list = findViewById(R.id.contentView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(languageAdapter);
        findViewById(R.id.btnBack).setOnClickListener(new ChooseLanguageClickListener(this, 0));
        findViewById(R.id.btnContinue).setOnClickListener(new ChooseLanguageClickListener(this, 1));
    }

    /**
     * Redraws the list after a row is checked, so only the selected row stays checked.
     */
    @Override
    public final void onDataChanged() {
        // Posting queues the full refresh on the view's message queue, so it runs after the
        // current call returns instead of while the caller is still inside it.
        findViewById(R.id.contentView).post(languageAdapter::notifyDataSetChanged);
    }
}
