/*
 * Handles a tap on a video card by opening the detail screen with the tapped StreamItem as the
 * model extra, then asking AdHelper to show an interstitial.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.vallerix.videos.android.HomeActivity;
import com.vallerix.videos.android.ProfileInfoDetailActivity;
import com.vallerix.videos.android.ads.AdHelper;

import app.model.StreamItem;

public final class VideoClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;

    public final StreamItem item;

    public VideoClickListener(VideoAdapter adapter, StreamItem item, VideoViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener must be a HomeActivity, or the cast throws ClassCastException.
        HomeActivity activity = (HomeActivity) adapter.listener;
        Intent intent = new Intent(activity, ProfileInfoDetailActivity.class);
        intent.putExtra("model", item);
        activity.startActivity(intent);
        AdHelper.showInterstitial(activity);
    }
}
