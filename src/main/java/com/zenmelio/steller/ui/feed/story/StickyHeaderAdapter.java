package com.zenmelio.steller.ui.feed.story;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that supplies sticky header views for its items.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * Get the item ID representing the header for the given item.
     *
     * @param position the adapter's position
     * @return the header's ID
     */
    long getHeaderId(int position);

    /**
     * Creates a new {@link RecyclerView.ViewHolder} instance for headers.
     *
     * @param parent the parent view
     * @return the new ViewHolder instance
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Binds the content on the target {@link RecyclerView.ViewHolder} instance for headers.
     *
     * @param holder   the header view holder to bind
     * @param position the position of the item within the adapter's data set
     */
    void onBindHeaderViewHolder(T holder, int position);

}
