/*
 * Handles the language step of onboarding. Action 0 goes back, and any other code stores the
 * selected row and opens style selection.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerix.videos.android.ChooseLanguageActivity;
import com.vallerix.videos.android.ChooseYourStyleActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class ChooseLanguageClickListener implements View.OnClickListener {
    public final int action;

    public ChooseLanguageClickListener(ChooseLanguageActivity chooseLanguageActivity, int action) {
        this.action = action;
        this.activity = chooseLanguageActivity;
    }


    public final void onClick(View view) {
        int action = this.action;
        ChooseLanguageActivity chooseLanguageActivity = this.activity;
        switch (action) {
            case 0:
                chooseLanguageActivity.onBackPressed();
                return;
            default:
                // The adapter's row index is saved as-is under USER_LANGUAGE, so the saved value
                // depends on the order of the language list.
                int selectedLanguage = chooseLanguageActivity.languageAdapter.selectedPosition;
                // No row is selected at NO_POSITION: nothing is saved and the screen stays open.
                if (selectedLanguage != RecyclerView.NO_POSITION) {
                    PreferenceUtils.putInt(chooseLanguageActivity, selectedLanguage, "USER_LANGUAGE");
                    // The style screen starts first and then this screen finishes, so Back from
                    // the style screen skips this one. The interstitial is shown in between.
                    chooseLanguageActivity.startActivity(new Intent(chooseLanguageActivity, ChooseYourStyleActivity.class));
                    AdHelper.showInterstitial(chooseLanguageActivity);
                    chooseLanguageActivity.finish();
                } else {
                    Toast.makeText(chooseLanguageActivity, "Please select language", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public final ChooseLanguageActivity activity;
}
