/*
 * Wraps a video card binding as a RecyclerView holder; its root must be a CardView, or the
 * constructor's cast throws.
 */
package app.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CountryItemBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final CountryItemBinding binding;

    public VideoViewHolder(CountryItemBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
