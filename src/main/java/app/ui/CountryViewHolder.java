package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CountryItemBinding;

/**
 * Holds one row of a single-choice list; the binding root must be a ConstraintLayout, or the
 * cast throws.
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final CountryItemBinding binding;

    public CountryViewHolder(CountryItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
