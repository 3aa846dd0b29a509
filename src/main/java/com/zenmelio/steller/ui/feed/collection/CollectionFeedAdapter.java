/*
 * Extends the identifiable feed adapter with an optional trailing "create collection" row and a
 * selection set of ids. While the flag is on, the row counts as one extra item at the last
 * position, with its own view type and fixed id. It is bound by calling showNewCollection on the
 * item view. append takes the row out and puts it back around the superclass append so new items
 * land before it. The selection set must be supplied through setSelection before remove, select or
 * deselect are used.
 */
package com.zenmelio.steller.ui.feed.collection;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;

import java.util.List;
import java.util.Set;

public class CollectionFeedAdapter extends IdentifiableFeedAdapter<StoryCollection> {
    /**
     * The row's view type is not 0, so GridFeedFragment's span lookup gives it a full row.
     */
    private static final long CREATE_BUTTON_ID = -20;
    private static final int CREATE_BUTTON_TYPE = 500;

    private boolean createButton = false;
    private Set<Long> selection;

    public CollectionFeedAdapter(FeedAdapter.FeedItemViewBinder<StoryCollection> binder,
                                 String emptyText, int itemLayout) {
        super(binder, new DefaultEmptyPlaceholder(emptyText), itemLayout);
    }

    public void setCreateButton(boolean createButton) {
        this.createButton = createButton;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items from the superclass with the create row on gives 4, and the row is
        // position 3.
        return super.getItemCount() + (createButton ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == CREATE_BUTTON_TYPE) {
            CollectionFeedItemView view = (CollectionFeedItemView) holder.itemView;
            view.showNewCollection();
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public long getItemId(int position) {
        int type = getItemViewType(position);
        if (type == CREATE_BUTTON_TYPE) {
            return CREATE_BUTTON_ID;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount here is this class's override, so the last position is the create row
        // whenever the flag is on.
        if (createButton && position == getItemCount() - 1) {
            return CREATE_BUTTON_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void append(List<StoryCollection> collections) {
        // Clearing the flag first makes getItemCount() equal the row's old position. Example: with
        // 3 items, the removal is at 3; appending 2 more fills positions 3 and 4, and the row is
        // re-inserted at 5.
        final boolean createBtnExisted = createButton;
        if (createBtnExisted) {
            createButton = false;
            notifyItemRemoved(getItemCount());
        }
        super.append(collections);

        if (createBtnExisted) {
            createButton = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    protected void setEmpty(boolean isEmpty) {
        if (!createButton) {
            super.setEmpty(isEmpty);
        }
    }

    @Override
    public void remove(long storyId) {
        // Requires setSelection to have been called, since the selection is used directly.
        super.remove(storyId);
        selection.remove(storyId);
    }

    /**
     * Stores the caller's set itself, so select and deselect change that same set.
     */
    public void setSelection(Set<Long> selection) {
        this.selection = selection;
    }

    public Set<Long> getSelection() {
        return selection;
    }

    public void select(long storyId) {
        selection.add(storyId);
    }

    public void deselect(long storyId) {
        selection.remove(storyId);
    }
}
