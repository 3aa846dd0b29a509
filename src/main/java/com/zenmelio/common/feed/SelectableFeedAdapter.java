package com.zenmelio.common.feed;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A feed whose rows are SelectableFeedItemViews, one of which can be selected by tapping it. The
 * selection is kept, by adapter position and item, when the feed is set again.
 */
public class SelectableFeedAdapter<T> extends FeedAdapter<T> {

    private int selectedPosition = RecyclerView.NO_POSITION;
    private T selectedItem;

    public SelectableFeedAdapter(FeedItemViewBinder<T> binder, EmptyPlaceholder placeholder, @LayoutRes int layout) {
        super(binder, placeholder, layout);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == FEED_ITEM_VIEW_TYPE) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    select(getFeedItem(position), position);
                }
            });
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == FEED_ITEM_VIEW_TYPE) {
            ((SelectableFeedItemView<T>) holder.itemView).setItemSelected(position == selectedPosition);
        }
    }

    public void select(T item, int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        selectedItem = item;
        if (previous != RecyclerView.NO_POSITION && previous != position) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    /**
     * The adapter position of the selected row, or -1 when none is selected.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public T getSelectedItem() {
        return selectedItem;
    }
}
