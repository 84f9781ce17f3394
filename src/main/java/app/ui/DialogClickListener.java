/*
 * One click handler for three unrelated targets. The target and the payload are typed as Object
 * and cast for each action. Action 0 dismisses a bottom sheet and closes the start screen's task,
 * 1 opens a message's text as a link, and any other code opens the stream screen. If a target or
 * payload is paired with the wrong code, the click throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vallerix.videos.android.GetStartActivity;
import com.vallerix.videos.android.ProfileInfoDetailActivity;
import com.vallerix.videos.android.StreamActivity;
import com.vallerix.videos.android.ads.AdHelper;

import app.model.MessageItem;
import app.model.StreamItem;
import app.result.TaggedDispatcher;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;

    public DialogClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        Object payload = this.payload;
        switch (action) {
            case 0:
                ((BottomSheetDialog) payload).dismiss();
                ((GetStartActivity) ((TaggedDispatcher) target).target).finishAffinity();
                return;
            case 1:
                MessageAdapter messageAdapter = (MessageAdapter) target;
                try {
                    // The text is parsed as a URI exactly as it is. Any exception from parsing or
                    // starting the activity is wrapped and rethrown, whereas HomeClickListener
                    // only logs.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((MessageItem) payload).text));
                    messageAdapter.context.startActivity(Intent.createChooser(intent, "open with"));
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            default:
                ProfileInfoDetailActivity profileInfoDetailActivity = (ProfileInfoDetailActivity) target;
                Intent streamIntent = new Intent(profileInfoDetailActivity, StreamActivity.class);
                StreamItem streamItem = (StreamItem) payload;
                // The extras are keyed "url" and "link", so the stream screen has to read the same
                // keys.
                streamIntent.putExtra("url", streamItem.url);
                streamIntent.putExtra("link", streamItem.channelLink);
                profileInfoDetailActivity.startActivity(streamIntent);
                AdHelper.showInterstitial(profileInfoDetailActivity);
                return;
        }
    }

    public final Object payload;
    public final Object target;
}
