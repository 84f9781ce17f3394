/*
 * Reads the MESSAGE_COLLECTIONS text from the profile preferences and parses it with Gson into a
 * list of MessageItem. The list is shown in a vertical list, and back goes to
 * ActivityClickListener code 2.
 */
package com.vallerix.videos.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.vallerix.videos.android.utils.PreferenceUtils;

import java.util.ArrayList;

import app.model.MessageItem;
import app.ui.ActivityClickListener;
import app.ui.MessageAdapter;
import json.JsonParser;

/**
 * The messages stored under MESSAGE_COLLECTIONS, none when unset.
 */
public final class MessagesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        // The default "[]" parses to an empty list, so an unset key shows no rows and the adapter
        // never receives null.
        String json = PreferenceUtils.getString(this, "MESSAGE_COLLECTIONS", "[]");
        // Read once here, so messages stored while the screen is open appear only when it is
        // created again.
        ArrayList messages = (ArrayList) new JsonParser().fromJson(json, TypeToken.getParameterized(ArrayList.class, MessageItem.class).getType());
        RecyclerView contentView = findViewById(R.id.contentView);
        contentView.setLayoutManager(new LinearLayoutManager(this));
        contentView.setAdapter(new MessageAdapter(this, messages));
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(this, 2));
    }
}
