/*
 * Drives a single-choice list of option strings. Each row is inflated as a ConstraintLayout
 * holding a radio button, and it is bound to its option text and checked when its index equals
 * selectedPosition. Checking a row runs a CountryCheckListener, which writes the row's position
 * back into selectedPosition and notifies the listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.vallerix.videos.android.R;

import app.binding.CountryItemBinding;
import app.view.ViewBinder;

public final class CountryAdapter extends RecyclerView.Adapter {

    /**
     * Row labels; their length is the item count, and index i labels row i.
     */
    public final String[] options;

    /**
     * Told through onDataChanged whenever a row becomes checked.
     */
    public final CountryListener listener;

    /**
     * Index into options of the checked row; any value outside that range leaves no row checked.
     */
    public int selectedPosition;

    public CountryAdapter(String[] options, int selectedPosition, CountryListener listener) {
        this.options = options;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // The radio button is required; without it onCreateViewHolder throws NullPointerException
        // naming the resource.
        MaterialRadioButton radio = (MaterialRadioButton) ViewBinder.findChildView(R.id.radio, view);
        if (radio == null) {
            String resourceName = view.getResources().getResourceName(R.id.radio);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CountryItemBinding binding = new CountryItemBinding(layout, layout, radio, 12);
        return new CountryViewHolder(binding);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a pooled holder is only reused for the same row.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each bind sets the label, sets the checked state from selectedPosition, and attaches a
        // fresh check listener tied to this holder.
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        ((MaterialRadioButton) holder.binding.content).setText(options[position]);
        ((MaterialRadioButton) holder.binding.content).setChecked(position == selectedPosition);
        ((MaterialRadioButton) holder.binding.content).setOnCheckedChangeListener(new CountryCheckListener(this, holder));
    }

    @Override
    public final int getItemCount() {
        return options.length;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they follow the row index rather than the option text.
        return position;
    }
}
