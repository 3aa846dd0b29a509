/*
 * Supplies a horizontal strip of video frame images to a RecyclerView. Each Item carries an image
 * source, the video and frame time it came from, and the pixel size of its cell. Binding sizes a
 * plain ImageView to the item's width at full parent height and loads the image through Glide,
 * cropped and decoded at the cell size.
 */
package com.zenmelio.steller.ui.authoring.v2.video.trim;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.zenmelio.common.ui.SimpleViewHolder;

import java.util.Collections;
import java.util.List;

class PhotoTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Item> items = Collections.emptyList();

    /**
     * The list is stored as passed, and the caller must notify the adapter after replacing it.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        ImageView view = (ImageView) ((SimpleViewHolder) holder).itemView;
        view.setLayoutParams(new ViewGroup.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cache signature joins the video source and the frame time, for example "v-2000000"
        // for video "v" at time 2000000, so frames that share one image source are cached
        // separately.
        Glide.with(view.getContext())
                .load(item.frameImageSrc)
                .centerCrop()
                .override(item.width, item.height)
                .signature(new StringSignature(item.videoSrc + "-" + item.presentationTime))
                .into(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Item {

        private final String frameImageSrc;
        private final String videoSrc;
        private final long presentationTime;

        private final int width;
        private final int height;

        public Item(String frameImageSrc, String videoSrc, long presentationTime, int width, int height) {
            this.frameImageSrc = frameImageSrc;
            this.videoSrc = videoSrc;
            this.presentationTime = presentationTime;
            this.width = width;
            this.height = height;
        }
    }
}
