/*
 * Code 0 hands the activity's current stream URL to any app that can view it via a system chooser;
 * any other code goes back.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vallerix.videos.android.StreamActivity;

public final class StreamClickListener implements View.OnClickListener {
    public final StreamActivity activity;
    public final int action;

    public StreamClickListener(StreamActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // streamUrl is read at click time, not at construction, so a later change on the
                // activity is picked up.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(activity.streamUrl));
                activity.startActivity(Intent.createChooser(intent, "open with"));
            }
            default -> {
                activity.onBackPressed();
            }
        }
    }
}
