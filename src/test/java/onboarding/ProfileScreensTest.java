/*
 * Walks each onboarding form screen as a user would: press continue too early, read the refusal
 * toast, fill in the screen, then press continue again and check the next screen and the values
 * written to the "ProfilePref" preferences. The static helpers prefs and next are shared with the
 * list-screen tests, so their checks hold there too. Some screens store a choice as soon as it is
 * clicked and others only when continue succeeds, and the tests read the preferences at each point
 * to tell which.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.vallerix.videos.android.ChooseCountry;
import com.vallerix.videos.android.ChooseImageActivity;
import com.vallerix.videos.android.HomeActivity;
import com.vallerix.videos.android.LookingForYouActivity;
import com.vallerix.videos.android.ProfileDetailActivity;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.SelectYourBirthDateActivity;
import com.vallerix.videos.android.SelectYourGenderActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The form screens of onboarding, driven through their buttons. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * The preferences file every onboarding screen writes to, opened in private mode.
     */
    static SharedPreferences prefs(Activity a) {
        return a.getSharedPreferences("ProfilePref", Context.MODE_PRIVATE);
    }

    /** Clicks continue; returns the screen started, or null after checking the refusal toast. */
    static String next(Activity a, String refusal) {
        // The click runs synchronously, so any toast or started activity can be read right after
        // it.
        a.findViewById(R.id.btnContinue).performClick();
        if (refusal != null) {
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
            // A refusal starts nothing and keeps the screen open so the input can be corrected.
            assertNull(shadowOf(a).getNextStartedActivity());
            assertFalse(a.isFinishing());
            return null;
        }
        assertTrue(a.isFinishing());
        // getNextStartedActivity also removes the intent from the queue, so a later call sees only
        // newer starts.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void genderNeedsAChoiceAndStoresTheLastOne() {
        SelectYourGenderActivity a = Robolectric.buildActivity(SelectYourGenderActivity.class).setup().get();
        next(a, "Please select gender");
        // Male and then female: the last click wins and is stored at once, before continue, as
        // false.
        a.findViewById(R.id.optionMale).performClick();
        a.findViewById(R.id.optionFemale).performClick();
        assertFalse(prefs(a).getBoolean("USER_GENDER", true));
        // The chosen option gets bg_active while the other goes back to bg_et.
        assertEquals(R.drawable.bg_active, shadowOf(a.findViewById(R.id.optionFemale).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_et, shadowOf(a.findViewById(R.id.optionMale).getBackground()).getCreatedFromResId());
        assertEquals(ProfileDetailActivity.class.getName(), next(a, null));
    }

    @Test
    public void profileRefusesEachMissingFieldThenStoresNames() {
        ProfileDetailActivity a = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        // Fields are checked in order, name, then nickname, then the agreement box, each refusing
        // with its own message.
        next(a, "Enter Name");
        ((EditText) a.findViewById(R.id.nameInput)).setText("Ann");
        next(a, "Enter Nick Name");
        ((EditText) a.findViewById(R.id.nickNameInput)).setText("Annie");
        next(a, "Please agree term and condition");
        // After three refusals nothing is stored, so the names are written only once every check
        // passes.
        assertNull(prefs(a).getString("USER_NAME", null));
        ((CheckBox) a.findViewById(R.id.agreeCheckBox)).setChecked(true);
        assertEquals(SelectYourBirthDateActivity.class.getName(), next(a, null));
        assertEquals("Ann", prefs(a).getString("USER_NAME", null));
        assertEquals("Annie", prefs(a).getString("USER_NICK_NAME", null));
    }

    @Test
    public void birthDateRefusesUnder18AndStoresAgeAndDate() {
        SelectYourBirthDateActivity a = Robolectric.buildActivity(SelectYourBirthDateActivity.class).setup().get();
        DatePicker picker = a.findViewById(R.id.datePicker);
        // Years are taken from today so the test holds in any year; 1 January seventeen years back
        // is 17 on every day of the year, below the limit of 18.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        picker.updateDate(year - 17, 0, 1);
        next(a, "your age must be grater than 18 years");
        // 1 January thirty years back gives an age of exactly 30, and the picked date is also
        // stored as epoch milliseconds.
        picker.updateDate(year - 30, 0, 1);
        assertEquals(ChooseImageActivity.class.getName(), next(a, null));
        assertEquals(30, prefs(a).getInt("USER_AGE", 0));
        Calendar dob = Calendar.getInstance();
        dob.setTimeInMillis(prefs(a).getLong("USER_DATE_OF_BIRTH", 0));
        assertEquals(year - 30, dob.get(Calendar.YEAR));
        // Day of year 1 shows the stored time is the picked 1 January, not today.
        assertEquals(1, dob.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void avatarNeedsAPickAndShowsIt() {
        ChooseImageActivity a = Robolectric.buildActivity(ChooseImageActivity.class).setup().get();
        next(a, "Please select profile picture");
        // Picking 3 and then 2 leaves 2 both in the static selectedAvatar and in the preferences,
        // stored on the click.
        a.findViewById(R.id.avatar3).performClick();
        a.findViewById(R.id.avatar2).performClick();
        assertEquals(2, ChooseImageActivity.selectedAvatar);
        assertEquals(2, prefs(a).getInt("USER_SELECTED_PIC", 0));
        ImageView preview = a.findViewById(R.id.avatarPreview);
        // The preview switches to the drawable of the picked avatar at once.
        assertEquals(R.drawable.avtar_2, shadowOf(preview.getDrawable()).getCreatedFromResId());
        assertEquals(ChooseCountry.class.getName(), next(a, null));
    }

    @Test
    public void lookingForNeedsAChoiceThenCompletesTheProfile() {
        LookingForYouActivity a = Robolectric.buildActivity(LookingForYouActivity.class).setup().get();
        next(a, "please select gender");
        // The refusal leaves PROFILE_COMPLETE unset; it is written only when continue succeeds on
        // this last screen.
        assertFalse(prefs(a).getBoolean("PROFILE_COMPLETE", false));
        a.findViewById(R.id.optionFemale).performClick();
        // Choosing female stores false under USER_LOOKING_FOR at once, as the gender screen does.
        assertFalse(prefs(a).getBoolean("USER_LOOKING_FOR", true));
        assertEquals(R.drawable.bg_active, shadowOf(a.findViewById(R.id.optionFemale).getBackground()).getCreatedFromResId());
        assertEquals(HomeActivity.class.getName(), next(a, null));
        assertTrue(prefs(a).getBoolean("PROFILE_COMPLETE", false));
    }
}
