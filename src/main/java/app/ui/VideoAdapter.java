/*
 * Shows a feed of StreamItem entries in two row kinds. Videos are drawn as cards whose image Glide
 * loads and whose tap opens the detail screen. Ads are drawn as frames that AdHelper fills with a
 * small native ad. setItems builds the list with ad placeholders mixed in, and getItemViewType
 * reads each entry's isAd flag to pick the kind that onCreateViewHolder inflates and
 * onBindViewHolder fills.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.ads.AdHelper;

import java.util.ArrayList;

import app.model.StreamItem;
import app.binding.CountryItemBinding;
import app.view.ViewBinder;

public final class VideoAdapter extends RecyclerView.Adapter {

    /**
     * Holds StreamItem entries only, ads included; setItems replaces the whole list.
     */
    public ArrayList videos;

    public final Activity activity;

    public final VideoItemListener listener;

    public VideoAdapter(Activity activity, VideoItemListener listener) {
        this.activity = activity;
        this.listener = listener;
        videos = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 2 marks ad rows and 1 video rows; onCreateViewHolder and onBindViewHolder test the
        // same codes.
        return ((StreamItem) videos.get(position)).isAd ? 2 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            FrameLayout layout = (FrameLayout) view;
            AdItemBinding binding = new AdItemBinding(layout, layout);
            return new AdViewHolder(binding);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos, parent, false);
        CardView card = (CardView) view;
        // The video card needs the photo view; without it, creation throws NullPointerException
        // naming the resource.
        ShapeableImageView photo = (ShapeableImageView) ViewBinder.findChildView(R.id.photo, view);
        if (photo == null) {
            String resourceName = view.getResources().getResourceName(R.id.photo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CountryItemBinding binding = new CountryItemBinding(card, card, photo, 13);
        return new VideoViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            StreamItem item = (StreamItem) videos.get(position);
            Glide.with(activity.getApplicationContext()).load(item.image).into((ShapeableImageView) holder.binding.content);
            // The click listener is replaced on each bind, so it carries the item now at this
            // position.
            viewHolder.itemView.setOnClickListener(new VideoClickListener(this, item, holder));
        } else if (getItemViewType(position) == 2) {
            AdViewHolder holder = (AdViewHolder) viewHolder;
            // Each bind of an ad row asks AdHelper to load into the container again.
            AdHelper.loadNativeSmall(activity, (FrameLayout) holder.binding.adContainer);
        }
    }

    // Rebuilds the list, inserting an ad entry after every AD_LIST_LIMIT videos.
    public final void setItems(ArrayList newVideos) {
        // Clears the current list before building the new one, so newVideos must not be this
        // adapter's own videos list, or it is emptied first and the result is empty.
        this.videos.clear();
        ArrayList items = new ArrayList<>();

        if (!newVideos.isEmpty()) {
            // The interval comes from the app's private preferences and is 8 when AD_LIST_LIMIT
            // was never saved.
            int limit = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt("AD_LIST_LIMIT", 8);
            int count = 0;
            for (int i = 0; i < newVideos.size(); i++) {
                // An ad goes in before a video once limit videos have run since the last ad, so no
                // ad ends the list. With limit 8 and 20 videos the order is 8 videos, ad, 8
                // videos, ad, 4 videos, which makes 22 entries; exactly 16 videos gives one ad. A
                // limit of 0 puts an ad before every video, and a negative limit never matches.
                if (count == limit) {
                    StreamItem adItem = new StreamItem();
                    adItem.isAd = true;
                    items.add(adItem);
                    count = 0;
                }
                StreamItem item = (StreamItem) newVideos.get(i);
                // Incoming items are reset to non-ad, so a leftover flag cannot turn a video into
                // an ad row.
                item.isAd = false;
                items.add(item);
                count++;
            }
        }
        this.videos = items;
        // A full refresh, since positions shift wherever ads are inserted.
        notifyDataSetChanged();
    }
}
