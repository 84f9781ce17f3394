/*
 * A Runnable that tells one of two screens' adapters to redraw, taking the screen from the
 * dispatcher's target.
 */
package app.ui;

import com.vallerix.videos.android.ChooseCountry;
import com.vallerix.videos.android.ChooseYourStyleActivity;

import app.result.TaggedDispatcher;

/**
 * Redraws a choice list after a row is checked, so only the selected row stays checked. Kind 9 is
 * ChooseCountry's list and 11 ChooseYourStyleActivity's.
 */
public final class AdapterRefresh implements Runnable {
    public final TaggedDispatcher dispatcher;
    public final int kind;

    public AdapterRefresh(TaggedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 9 is treated as the style screen, so the target must then be a
        // ChooseYourStyleActivity or the cast throws ClassCastException.
        if (kind == 9) {
            ((ChooseCountry) dispatcher.target).countryAdapter.notifyDataSetChanged();
        } else {
            ((ChooseYourStyleActivity) dispatcher.target).styleAdapter.notifyDataSetChanged();
        }
    }
}
