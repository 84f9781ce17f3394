/*
 * Reacts to a row's radio button changing state. A checked row records its position as the
 * adapter's selection, notifies the adapter's listener and takes the active background, while an
 * unchecked row goes back to the plain one.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.vallerix.videos.android.R;

public final class CountryCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CountryAdapter adapter;

    public final CountryViewHolder holder;

    public CountryCheckListener(CountryAdapter adapter, CountryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // getAdapterPosition returns -1 when the holder has no current position, which by the
            // field's rule leaves no row checked.
            adapter.selectedPosition = holder.getAdapterPosition();
            ((MaterialRadioButton) holder.binding.content).getText().toString();
            // Called after selectedPosition is updated, so the listener sees the new choice.
            adapter.listener.onDataChanged();
            ((ConstraintLayout) holder.binding.layout).setBackgroundResource(R.drawable.bg_active);
        } else {
            ((ConstraintLayout) holder.binding.layout).setBackgroundResource(R.drawable.bg_et);
        }
    }
}
