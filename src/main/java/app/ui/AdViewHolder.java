/*
 * Wraps an inflated ad row binding as a RecyclerView holder; the binding root must be a
 * FrameLayout, or the cast throws.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;


public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final AdItemBinding binding;

    public AdViewHolder(AdItemBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
