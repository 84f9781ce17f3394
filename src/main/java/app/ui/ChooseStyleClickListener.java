/*
 * Handles the style step of onboarding. Action 0 goes back, and any other code saves the selected
 * row and opens the looking-for screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerix.videos.android.ChooseYourStyleActivity;
import com.vallerix.videos.android.LookingForYouActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

public final class ChooseStyleClickListener implements View.OnClickListener {
    public final int action;

    public ChooseStyleClickListener(ChooseYourStyleActivity chooseYourStyleActivity, int action) {
        this.action = action;
        this.activity = chooseYourStyleActivity;
    }


    public final void onClick(View view) {
        int action = this.action;
        ChooseYourStyleActivity chooseYourStyleActivity = this.activity;
        switch (action) {
            case 0:
                chooseYourStyleActivity.onBackPressed();
                return;
            default:
                // The stored value is the row position, not an id, so USER_STYLE stays correct
                // only while the style list keeps the same order.
                int selectedStyle = chooseYourStyleActivity.styleAdapter.selectedPosition;
                // No row is selected at NO_POSITION: nothing is saved and the screen stays open.
                if (selectedStyle != RecyclerView.NO_POSITION) {
                    PreferenceUtils.putInt(chooseYourStyleActivity, selectedStyle, "USER_STYLE");
                    // Because this screen finishes after starting the next one, it is removed from
                    // the back stack and cannot be reached again with Back.
                    chooseYourStyleActivity.startActivity(new Intent(chooseYourStyleActivity, LookingForYouActivity.class));
                    AdHelper.showInterstitial(chooseYourStyleActivity);
                    chooseYourStyleActivity.finish();
                } else {
                    Toast.makeText(chooseYourStyleActivity, "Please select style", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public final ChooseYourStyleActivity activity;
}
