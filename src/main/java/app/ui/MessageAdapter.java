/*
 * RecyclerView adapter that shows each MessageItem's text in a card. Items flagged as links are
 * drawn bold, underlined and in the primary color, and tapping their row opens the text through
 * DialogClickListener action 1. The list passed in is held by reference, so changes made to it
 * later show up on the next bind.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.vallerix.videos.android.R;

import app.binding.MessageItemBinding;
import app.model.MessageItem;
import app.view.ViewBinder;

import java.util.ArrayList;

public final class MessageAdapter extends RecyclerView.Adapter {
    public final Activity context;
    public final ArrayList messages;

    public MessageAdapter(Activity activity, ArrayList messages) {
        this.context = activity;
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        MessageItem messageItem = (MessageItem) messages.get(position);
        String text = messageItem.text;
        TextView textView = (TextView) messageViewHolder.binding.messageText;
        // Plain text is set first and then replaced by the styled version on link rows. This way a
        // recycled row never keeps the spans of a link row.
        textView.setText(text);
        if (messageItem.isLink) {
            SpannableString spannableString = new SpannableString(text);
            // Each span runs from 0 to the text length and covers the whole message. Empty text
            // gets zero-length spans.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
            spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, text.length(), 0);
            ((TextView) messageViewHolder.binding.messageText).setText(spannableString);
            messageViewHolder.itemView.setOnClickListener(new DialogClickListener(1, this, messageItem));
        } else {
            // A recycled row may still hold a link row's listener: a text row opens nothing.
            messageViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
        // If the inflated layout has no messageText view, creating the holder fails with a
        // NullPointerException naming that id.
        TextView textView = (TextView) ViewBinder.findChildView(R.id.messageText, view);
        if (textView != null) {
            // The card is the binding root and becomes itemView, the view that gets the row click
            // listener.
            return new MessageViewHolder(new MessageItemBinding(12, (MaterialCardView) view, textView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.messageText)));
    }
}
