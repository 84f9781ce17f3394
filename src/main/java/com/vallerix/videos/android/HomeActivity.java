/*
 * Builds a two-column grid whose span sizes come from HomeSpanSizeLookup, wires the four header
 * buttons to HomeClickListener codes 0 to 3, starts the update check and requests the video list.
 * The link is the VIRAL_VIDEOS config value, or the home_videos_url string when the config has
 * none. The reply reaches onResponse, which hands the parsed items to homeAdapter; a failed
 * request only prints its trace.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.vallerix.videos.android.ads.InAppUpdateManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.errors.RequestFailure;
import app.model.StreamItem;
import app.network.RequestOwner;
import app.response.ResponseCallback;
import app.ui.HomeClickListener;
import app.ui.HomeSpanSizeLookup;
import app.ui.VideoAdapter;
import app.ui.VideoItemListener;
import config.ConfigStore;
import json.JsonParser;

/**
 * The video grid, two videos a row and ads across the full width, loaded from the VIRAL_VIDEOS
 * link; the header opens settings, messages, purchase and help.
 */
public final class HomeActivity extends AppCompatActivity implements VideoItemListener, ResponseCallback {
    /**
     * Receives this screen as both its context and its item listener; it gets items only in
     * onResponse.
     */
    public VideoAdapter homeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        homeAdapter = new VideoAdapter(this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
        RecyclerView contentView = findViewById(R.id.contentView);
        contentView.setLayoutManager(layoutManager);
        contentView.setAdapter(homeAdapter);
        findViewById(R.id.btnSettings).setOnClickListener(new HomeClickListener(this, 0));
        findViewById(R.id.btnMessages).setOnClickListener(new HomeClickListener(this, 1));
        findViewById(R.id.btnPurchase).setOnClickListener(new HomeClickListener(this, 2));
        findViewById(R.id.btnHelp).setOnClickListener(new HomeClickListener(this, 3));
        new InAppUpdateManager(this).checkUpdate();
        new RequestOwner(ConfigStore.getString(this, "VIRAL_VIDEOS", getString(R.string.home_videos_url)), this).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // instance is the newest InAppUpdateManager, the one onCreate made, so coming back to the
        // screen picks up an update already in progress.
        if (InAppUpdateManager.instance != null) InAppUpdateManager.instance.onResume();
    }

    // The videos are the data array of the response.
    @Override
    public void onResponse(JSONObject response) {
        try {
            // The array is turned back into text so Gson can read it as a list of StreamItem. A
            // response without a data array throws JSONException, which is printed and leaves the
            // grid as it was.
            String data = response.getJSONArray("data").toString();
            homeAdapter.setItems((ArrayList) new JsonParser().fromJson(data, TypeToken.getParameterized(ArrayList.class, StreamItem.class).getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logFailure(RequestFailure failure) {
        failure.printStackTrace();
    }
}
