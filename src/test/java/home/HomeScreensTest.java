/*
 * Checks the home flow's screens under Robolectric by building each activity, feeding it data
 * through preferences, config keys, intents or onResponse, clicking views, and reading the intent
 * each click starts. Each click is followed by exactly one read of the started-activity queue, so
 * a click that starts nothing reads as null and nothing carries over to the next click.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerix.videos.android.EditProfileActivity;
import com.vallerix.videos.android.HomeActivity;
import com.vallerix.videos.android.InAppPurchaseActivity;
import com.vallerix.videos.android.MessagesActivity;
import com.vallerix.videos.android.ProfileInfoDetailActivity;
import com.vallerix.videos.android.ProfileSettingActivity;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.StreamActivity;
import com.vallerix.videos.android.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.model.StreamItem;
import app.ui.StreamPlayerListener;
import config.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private static Intent next(Activity activity) {
        // Each call takes the intent off the shadow's queue, so two reads after one click give the
        // intent and then null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Throws a NullPointerException for an intent with no component, such as a chooser.
        return intent.getComponent().getClassName();
    }

    /**
     * Creates and binds a holder straight from the adapter, with no layout pass, so any position
     * can be checked whether it is on screen or not.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeGridPutsAdRowsAfterLimitAndOpensDetail() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An AD_LIST_LIMIT of 2 in the package-named preferences puts one ad row after every two
        // videos.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putInt("AD_LIST_LIMIT", 2).apply();
        // The list URL points at port 1 on loopback; the rows checked below come from the
        // onResponse call.
        ConfigStore.putString(app, "VIRAL_VIDEOS", "http://127.0.0.1:1/videos.json");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StringBuilder data = new StringBuilder();
        // Five items, i from 0 to 4, each with image "i"+i, url "u"+i and channelLink "c"+i,
        // joined by commas.
        for (int i = 0; i < 5; i++) {
            data.append(i == 0 ? "" : ",").append("{\"image\":\"i").append(i).append("\",\"url\":\"u").append(i).append("\",\"channelLink\":\"c").append(i).append("\"}");
        }
        home.onResponse(new JSONObject("{\"data\":[" + data + "]}"));

        // Five videos with an ad after each full pair gives video, video, ad, video, video, ad,
        // video, which is seven rows; ad rows span both columns and videos take one.
        int[] types = {1, 1, 2, 1, 1, 2, 1};
        RecyclerView list = home.findViewById(R.id.contentView);
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(types.length, home.homeAdapter.getItemCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], home.homeAdapter.getItemViewType(i));
            assertEquals(types[i] == 1 ? 1 : 2, grid.getSpanSizeLookup().getSpanSize(i));
        }

        // Row 3 is the third video, index 2, because the ad at row 2 pushes it down, so the detail
        // gets url u2.
        bind(list, 3).itemView.performClick();
        Intent detail = next(home);
        assertEquals(ProfileInfoDetailActivity.class.getName(), target(detail));
        assertEquals("u2", ((StreamItem) detail.getSerializableExtra("model")).url);

        int[] buttons = {R.id.btnSettings, R.id.btnMessages, R.id.btnPurchase};
        Class[] screens = {ProfileSettingActivity.class, MessagesActivity.class, InAppPurchaseActivity.class};
        // 100 ms of clock lets layout run, so line counts and tops can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < buttons.length; i++) {
            // Each header label on one line, the buttons level with Help.
            TextView button = home.findViewById(buttons[i]);
            // At the 360dp width each label fits on one line and its top equals Help's.
            assertEquals(1, button.getLineCount());
            assertEquals(home.findViewById(R.id.btnHelp).getTop(), button.getTop());
            button.performClick();
            assertEquals(screens[i].getName(), target(next(home)));
        }
        home.findViewById(R.id.btnHelp).performClick();
        // Help starts a chooser, which has no component for target(), so its action is checked
        // instead.
        assertEquals(Intent.ACTION_CHOOSER, next(home).getAction());
    }

    @Test
    public void detailCallOpensStreamWithUrlAndLink() {
        // The model travels to the detail as a Serializable extra under the key model.
        StreamItem model = new StreamItem();
        model.image = "img";
        model.url = "http://v/1.mp4";
        model.channelLink = "http://c/1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileInfoDetailActivity.class).putExtra("model", model);
        ProfileInfoDetailActivity detail = Robolectric.buildActivity(ProfileInfoDetailActivity.class, intent).setup().get();

        // btnCall passes the model's url and channelLink to the stream screen as the url and link
        // extras.
        detail.findViewById(R.id.btnCall).performClick();
        Intent stream = next(detail);
        assertEquals(StreamActivity.class.getName(), target(stream));
        assertEquals("http://v/1.mp4", stream.getStringExtra("url"));
        assertEquals("http://c/1", stream.getStringExtra("link"));
        detail.findViewById(R.id.btnBack).performClick();
        // Back only finishes the detail and starts no intent.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void streamSpinnerFollowsBufferingAndErrorSaysBusyAndCloses() throws Exception {
        // A file URL to a path that does not exist makes the player fail with no network involved.
        String url = "file:///no/such/video.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamActivity.class).putExtra("url", url).putExtra("link", "http://c/1");
        ActivityController<StreamActivity> controller = Robolectric.buildActivity(StreamActivity.class, intent).setup();
        StreamActivity stream = controller.get();
        assertEquals("http://c/1", ((TextView) stream.findViewById(R.id.channelLink)).getText().toString());

        stream.findViewById(R.id.btnOpenWith).performClick();
        Intent chooser = next(stream);
        // Open-with wraps a view intent for the same URL in a chooser, and EXTRA_INTENT carries
        // it.
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // The missing file fails once the clock moves; the listener then reports and closes.
        for (int i = 0; i < 100 && !stream.isFinishing(); i++) {
            // Up to 100 rounds of 100 ms clock plus a real 10 ms pause give the player's thread
            // time to report the error.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(stream.isFinishing());
        // The error path shows exactly this toast before it finishes the screen.
        assertEquals("all line are busy", ShadowToast.getTextOfLatestToast());

        // A fresh listener drives the same progress view directly, one state at a time, with no
        // playback needed.
        StreamPlayerListener listener = new StreamPlayerListener(stream, url);
        listener.onPlaybackStateChanged(Player.STATE_READY);
        // READY hides the spinner and BUFFERING shows it again, so it follows the state both ways.
        assertEquals(View.GONE, stream.binding.progressIndicator.getVisibility());
        listener.onPlaybackStateChanged(Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, stream.binding.progressIndicator.getVisibility());
        // Runs the activity's teardown once the checks are done.
        controller.destroy();
    }

    @Test
    public void messagesStyleLinksAndOnlyLinkRowsOpenOnceRecycled() {
        Context app = RuntimeEnvironment.getApplication();
        // With no MESSAGE_COLLECTIONS stored, the list starts with zero rows.
        assertEquals(0, ((RecyclerView) Robolectric.buildActivity(MessagesActivity.class).setup().get().findViewById(R.id.contentView)).getAdapter().getItemCount());
        StringBuilder json = new StringBuilder("[");
        // Thirty messages: even i are links whose text is a fixed prefix plus i, and odd i are
        // notes reading "Note number " plus i.
        for (int i = 0; i < 30; i++) {
            json.append(i == 0 ? "{" : ",{").append(i % 2 == 0 ? "\"isLink\":true,\"text\":\"https://x.example/" : "\"isLink\":false,\"text\":\"Note number ").append(i).append("\"}");
        }
        // Stored before the second activity is built, so its setup reads all 30 messages.
        PreferenceUtils.putString(app, "MESSAGE_COLLECTIONS", json.append("]").toString());
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.contentView);

        // Jumps along the list rebind rows that showed other messages.
        for (int target : new int[] {0, 13, 29, 6, 20}) {
            // Jumping to 0, 13, 29, 6 and 20 makes recycled rows rebind to other messages, so a
            // row that held a link and later a note must drop the link's styling and click.
            list.scrollToPosition(target);
            // 20 ms of clock lets the scroll lay out the new rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                // The adapter position, not the child index, tells which message the row now
                // holds.
                int i = list.getChildAdapterPosition(row);
                CharSequence text = ((TextView) row.findViewById(R.id.messageText)).getText();
                row.performClick();
                Intent opened = next(messages);
                // Odd positions are notes, with plain text and no intent on click.
                if (i % 2 == 1) {
                    assertEquals("Note number " + i, text.toString());
                    assertEquals(null, opened);
                    continue;
                }
                // Even positions open a chooser around a view intent for the link.
                assertEquals("https://x.example/" + i, ((Intent) opened.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
                Spanned link = (Spanned) text;
                // The link text carries bold, exactly one underline and the primary colour.
                assertEquals(Typeface.BOLD, link.getSpans(0, link.length(), StyleSpan.class)[0].getStyle());
                assertEquals(1, link.getSpans(0, link.length(), UnderlineSpan.class).length);
                assertEquals(app.getColor(R.color.colorPrimary), link.getSpans(0, link.length(), ForegroundColorSpan.class)[0].getForegroundColor());
            }
        }

        messages.findViewById(R.id.btnBack).performClick();
        assertTrue(messages.isFinishing());
    }

    @Test
    public void settingsOpenEditPrivacyAndMessages() {
        // Privacy opens the URL stored under APP_PRIVACY as the intent's data.
        ConfigStore.putString(RuntimeEnvironment.getApplication(), "APP_PRIVACY", "https://p.example/privacy");
        ProfileSettingActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
        settings.findViewById(R.id.btnEdit).performClick();
        assertEquals(EditProfileActivity.class.getName(), target(next(settings)));
        settings.findViewById(R.id.btnPrivacy).performClick();
        assertEquals("https://p.example/privacy", next(settings).getDataString());
        settings.findViewById(R.id.btnMessages).performClick();
        assertEquals(MessagesActivity.class.getName(), target(next(settings)));
    }

    @Test
    public void editProfileRefusesEmptyNameSavesBothAndPicksAvatar() {
        Context app = RuntimeEnvironment.getApplication();
        // The stored name shows in nameInput at setup.
        PreferenceUtils.putString(app, "USER_NAME", "Ann");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Ann", ((EditText) edit.binding.nameInput).getText().toString());

        ((EditText) edit.binding.nameInput).setText("Bea");
        // With nickNameInput empty, save is refused with a toast and the stored name stays Ann.
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter Nick Name", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", PreferenceUtils.getString(app, "USER_NAME", ""));

        ((EditText) edit.binding.nickNameInput).setText("B");
        // With both fields filled, both are saved.
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals("Bea", PreferenceUtils.getString(app, "USER_NAME", ""));
        assertEquals("B", PreferenceUtils.getString(app, "USER_NICK_NAME", ""));

        edit.findViewById(R.id.avatar2).performClick();
        // selectedAvatar is static, so its value outlives this activity.
        assertEquals(2, EditProfileActivity.selectedAvatar);
        // The preview is loaded from resource avtar_2, checked through the shadow's resource id.
        assertEquals(R.drawable.avtar_2, shadowOf(((ImageView) edit.findViewById(R.id.avatarPreview)).getDrawable()).getCreatedFromResId());
    }
}
