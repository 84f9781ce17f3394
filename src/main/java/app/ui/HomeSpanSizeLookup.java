/*
 * Sets the grid span of each Home list item. Items of view type 1 take one span and any other type
 * takes two, so in a two-span grid those items fill a whole row.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.vallerix.videos.android.HomeActivity;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeActivity activity;

    public HomeSpanSizeLookup(HomeActivity homeActivity) {
        super();
        this.activity = homeActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        return activity.homeAdapter.getItemViewType(position) == 1 ? 1 : 2;
    }
}
