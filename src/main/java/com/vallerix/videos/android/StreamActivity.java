/*
 * Builds an ExoPlayer, attaches it to the player view, gives a StreamPlayerListener the url, and
 * starts playback as soon as the item is prepared. Open-with and back go to StreamClickListener
 * codes 0 and 1. The player is released when the screen is destroyed.
 */
package com.vallerix.videos.android;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.binding.ActivityBinding;
import app.ui.StreamClickListener;
import app.ui.StreamPlayerListener;

/**
 * Plays the url extra; the link extra, the channel, is shown under the player.
 */
public final class StreamActivity extends AppCompatActivity {
    public String streamUrl;
    public ExoPlayer player;
    public ActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityBinding(this, R.layout.activity_stream);
        streamUrl = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.channelLink)).setText(getIntent().getStringExtra("link"));
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(player);
        // The listener is added before prepare, so an error raised during preparation still
        // reaches it.
        player.addListener(new StreamPlayerListener(this, streamUrl));
        player.setMediaItem(MediaItem.fromUri(streamUrl));
        player.prepare();
        player.setPlayWhenReady(true);
        findViewById(R.id.btnOpenWith).setOnClickListener(new StreamClickListener(this, 0));
        findViewById(R.id.btnBack).setOnClickListener(new StreamClickListener(this, 1));
    }

    public void handlePlaybackFailure(String url) {
        // Only logs the url under the StreamActivity tag; nothing here retries playback.
        Log.e("StreamActivity", "Playback failed: " + url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the player must not be used after release.
        player.release();
    }
}
