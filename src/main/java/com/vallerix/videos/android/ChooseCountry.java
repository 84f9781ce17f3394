/*
 * Shows the names in the countries array as a single-choice list inside the bound layout, with no
 * row checked at start. A TaggedDispatcher tagged 25 receives the row picks, and
 * ChooseCountryClickListener handles back and continue with codes 0 and 1.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityBinding;
import app.result.TaggedDispatcher;
import app.ui.ChooseCountryClickListener;
import app.ui.CountryAdapter;

/**
 * Onboarding screen with a single-choice list of countries.
 */
public final class ChooseCountry extends AppCompatActivity {
    /**
     * Built in onCreate; its contentView must be the RecyclerView, since the code casts it to one.
     */
    public ActivityBinding binding;
    public CountryAdapter countryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityBinding(this, R.layout.activity_choose_country);
        // RecyclerView.NO_POSITION as the starting selection means no country counts as picked
        // until the user taps a row.
        countryAdapter = new CountryAdapter(getResources().getStringArray(R.array.countries), RecyclerView.NO_POSITION, new TaggedDispatcher(this, 25));
        RecyclerView list = (RecyclerView) binding.contentView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(countryAdapter);
        findViewById(R.id.btnBack).setOnClickListener(new ChooseCountryClickListener(this, 0));
        findViewById(R.id.btnContinue).setOnClickListener(new ChooseCountryClickListener(this, 1));
    }
}
