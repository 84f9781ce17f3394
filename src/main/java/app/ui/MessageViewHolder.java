/*
 * View holder for one message row. The binding's root card becomes the row's itemView, and the
 * binding is kept so the adapter can reach the text view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.MessageItemBinding;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final MessageItemBinding binding;

    public MessageViewHolder(MessageItemBinding messageItemBinding) {
        super((MaterialCardView) messageItemBinding.root);
        this.binding = messageItemBinding;
    }
}
