/*
 * Runs the country, language and style screens through one script: refuse with nothing chosen,
 * pick two rows, check that only the later one stays checked, then continue. Each screen's
 * RecyclerView must be laid out by setup before radio can reach a row, and the adapter's selection
 * is read straight from its public field. The refusal, next-screen and preference checks come from
 * the shared helpers in ProfileScreensTest.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerix.videos.android.ChooseCountry;
import com.vallerix.videos.android.ChooseLanguageActivity;
import com.vallerix.videos.android.ChooseYourStyleActivity;
import com.vallerix.videos.android.LookingForYouActivity;
import com.vallerix.videos.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.CountryAdapter;

/** The single-choice list screens: one row stays checked, and the choice is stored. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Finds the radio button in the row bound at that adapter position; it works only for rows
     * already laid out, since findViewHolderForAdapterPosition returns null for others.
     */
    static CompoundButton radio(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.contentView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radio);
    }

    /** Refuses without a choice, keeps only the last checked row, then stores it and moves on. */
    static void chooseThird(Activity a, CountryAdapter adapter, String refusal, String key, Class<?> next) {
        ProfileScreensTest.next(a, refusal);
        // Clicking row 1 before row 3 shows that a second choice moves the selection instead of
        // adding one.
        radio(a, 1).performClick();
        radio(a, 3).performClick();
        // Lets whatever the clicks posted to the main thread run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.selectedPosition);
        assertFalse(radio(a, 1).isChecked());
        assertTrue(radio(a, 3).isChecked());
        assertEquals(next.getName(), ProfileScreensTest.next(a, null));
        // The stored value is the row position, 3, not the row's text.
        assertEquals(3, ProfileScreensTest.prefs(a).getInt(key, -1));
    }

    @Test
    public void countryIsChosenFromTheList() {
        ChooseCountry a = Robolectric.buildActivity(ChooseCountry.class).setup().get();
        // Row 0 shows the first entry of the countries array, so the list follows that array's
        // order.
        assertEquals(a.getResources().getStringArray(R.array.countries)[0], radio(a, 0).getText().toString());
        chooseThird(a, a.countryAdapter, "Please select country", "USER_COUNTRY", ChooseLanguageActivity.class);
    }

    @Test
    public void languageIsChosenFromTheList() {
        ChooseLanguageActivity a = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        chooseThird(a, a.languageAdapter, "Please select language", "USER_LANGUAGE", ChooseYourStyleActivity.class);
    }

    @Test
    public void styleIsChosenFromTheList() {
        ChooseYourStyleActivity a = Robolectric.buildActivity(ChooseYourStyleActivity.class).setup().get();
        chooseThird(a, a.styleAdapter, "Please select style", "USER_STYLE", LookingForYouActivity.class);
    }
}
