/*
 * Reacts to player events for the stream screen. Buffering shows the progress indicator and ready
 * hides it, while reaching the end seeks to 0 and resumes so the stream loops. A playback error
 * reports the URL given at construction to the activity, toasts a message and closes the screen.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.vallerix.videos.android.StreamActivity;

public final class StreamPlayerListener implements Player.Listener {
    public final StreamActivity activity;
    public final String url;

    public StreamPlayerListener(StreamActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        // Any state not listed, such as idle, leaves the indicator as it is.
        switch (playbackState) {
            case Player.STATE_BUFFERING -> activity.binding.progressIndicator.setVisibility(View.VISIBLE);
            case Player.STATE_READY -> activity.binding.progressIndicator.setVisibility(View.GONE);
            case Player.STATE_ENDED -> {
                // loop the stream from the start
                activity.player.seekTo(0);
                activity.player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        Player.Listener.super.onPlayerError(error);
        error.printStackTrace();
        // The failure is reported before finish so the activity can act on this URL while still
        // alive.
        activity.handlePlaybackFailure(url);
        Toast.makeText(activity, "all line are busy", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
