/*
 * Handles the country step of onboarding. Action 0 goes back, and any other code saves the
 * selected row and moves on to language selection.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerix.videos.android.ChooseCountry;
import com.vallerix.videos.android.ChooseLanguageActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class ChooseCountryClickListener implements View.OnClickListener {
    public final int action;

    public ChooseCountryClickListener(ChooseCountry chooseCountry, int action) {
        this.action = action;
        this.activity = chooseCountry;
    }


    public final void onClick(View view) {
        int action = this.action;
        ChooseCountry chooseCountryActivity = this.activity;
        switch (action) {
            case 0:
                chooseCountryActivity.onBackPressed();
                return;
            default:
                // The row index itself is what gets stored under USER_COUNTRY. If the country list
                // is reordered, saved values will point to different countries.
                int selectedCountry = chooseCountryActivity.countryAdapter.selectedPosition;
                // No row is selected at NO_POSITION: nothing is saved and the screen stays open.
                if (selectedCountry != RecyclerView.NO_POSITION) {
                    PreferenceUtils.putInt(chooseCountryActivity, selectedCountry, "USER_COUNTRY");
                    // The next screen starts before this one finishes. Because this screen leaves
                    // the back stack, Back from language selection does not return here.
                    chooseCountryActivity.startActivity(new Intent(chooseCountryActivity, ChooseLanguageActivity.class));
                    AdHelper.showInterstitial(chooseCountryActivity);
                    chooseCountryActivity.finish();
                } else {
                    Toast.makeText(chooseCountryActivity, "Please select country", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public final ChooseCountry activity;
}
