package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.vallerix.videos.android.ChooseImageActivity;
import com.vallerix.videos.android.SelectYourBirthDateActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

import java.util.Calendar;

/**
 * Action 0 goes back. Any other value checks the picked date, stores the age and birth date, and
 * moves on.
 */
public final class BirthDateClickListener implements View.OnClickListener {
    public final SelectYourBirthDateActivity activity;
    public final int action;

    public BirthDateClickListener(SelectYourBirthDateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.onBackPressed();
            }
            default -> {
                int yearSelected = ((DatePicker) activity.binding.datePicker).getYear(); // get the selected year
                int monthSelected = ((DatePicker) activity.binding.datePicker).getMonth(); // get the selected month
                int dayOfMonthSelected = ((DatePicker) activity.binding.datePicker).getDayOfMonth(); // get the selected day

                // create a Calendar object with the selected date
                Calendar birthDate = Calendar.getInstance();
                // DatePicker months are 0-based like Calendar.MONTH, so no offset is needed. The
                // time of day stays at the current time, as in the cutoff below.
                birthDate.set(yearSelected, monthSelected, dayOfMonthSelected);

                // create a Calendar object with the current date minus 18 years
                Calendar eighteenYearsAgo = Calendar.getInstance();
                eighteenYearsAgo.add(Calendar.YEAR, -18);

                // check if the birth date is after the date 18 years ago
                if (birthDate.after(eighteenYearsAgo)) {
                    // the age is less than 18
                    Toast.makeText(activity, "your age must be grater than 18 years", Toast.LENGTH_SHORT).show();
                } else {
                    // the age is at least 18
                    Calendar today = Calendar.getInstance();
                    int year = today.get(Calendar.YEAR);
                    int month = today.get(Calendar.MONTH);
                    int day = today.get(Calendar.DAY_OF_MONTH);

                    // This is the age in whole years: the year difference, minus one if this
                    // year's birthday is still to come. With a year difference of 40 and a picked
                    // month later than the current one, age is 39.
                    int age = year - ((DatePicker) activity.binding.datePicker).getYear();

                    if (month < ((DatePicker) activity.binding.datePicker).getMonth()) {
                        age--;
                    } else if (month == ((DatePicker) activity.binding.datePicker).getMonth()) {
                        if (day < ((DatePicker) activity.binding.datePicker).getDayOfMonth()) {
                            age--;
                        }
                    }
                    // In this call the value comes before the key.
                    PreferenceUtils.putInt(activity, age, "USER_AGE");

                    int dobYear = ((DatePicker) activity.binding.datePicker).getYear(); // get the selected year
                    int dobMonth = ((DatePicker) activity.binding.datePicker).getMonth(); // get the selected month
                    int dobDay = ((DatePicker) activity.binding.datePicker).getDayOfMonth(); // get the selected day

                    // create a Calendar object with the selected date
                    Calendar dobCalendar = Calendar.getInstance();

                    // The stored millis are the picked date at the time of day of this click, in
                    // the device's default time zone.
                    dobCalendar.set(dobYear, dobMonth, dobDay);
                    // get the time in milliseconds since the Unix epoch
                    long dobMillis = dobCalendar.getTimeInMillis();
                    // The birth date is written directly to the ProfilePref file. apply() updates
                    // the in-memory values at once, so the next screen can read them right away.
                    SharedPreferences preferences = activity.getSharedPreferences("ProfilePref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("USER_DATE_OF_BIRTH", dobMillis);
                    editor.apply();
                    activity.startActivity(new Intent(activity, ChooseImageActivity.class));
                    AdHelper.showInterstitial(activity);
                    activity.finish();
                }
            }
        }
    }
}
