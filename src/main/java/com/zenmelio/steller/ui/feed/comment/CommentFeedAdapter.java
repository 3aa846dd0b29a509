/*
 * Shows a story's comments in the list. Comments the user adds locally are kept as a pending block
 * at the tail of the feed, and server pages are set or appended ahead of that block. Each row id
 * is mapped to a stable id taken from a counter, so a pending comment keeps its RecyclerView
 * identity when replacePendingId swaps in its server id. A selection map keyed by comment id
 * decides each row's selected state and is re-keyed, pruned or cleared along with the feed.
 */
package com.zenmelio.steller.ui.feed.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.service.comment.Comment;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommentFeedAdapter extends IdentifiableFeedAdapter<Comment> {

    /**
     * Comments added with addPending, in insertion order. They are kept as the last pending.size()
     * entries of feed, which the position maths in append and showPendingError relies on.
     */
    private final List<Comment> pending = new ArrayList<>();
    private final Map<Long, Comment> selected = new HashMap<>();
    /**
     * Maps the id the base class reports for a row to the stable id returned for it. When a
     * pending id is replaced, the entry is re-keyed rather than given a new value.
     */
    private final Map<Long, Long> idMapping = new HashMap<>();

    /**
     * Next stable id to hand out; it starts at 1 and only increases.
     */
    private long maxId = 1;

    public CommentFeedAdapter(FeedAdapter.FeedItemViewBinder<Comment> binder, String emptyText) {
        super(binder, new DefaultEmptyPlaceholder(emptyText), R.layout.feed_item_comment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // View types 1 and 2 are the non-item rows (header/footer)
        if (type != 1 && type != 2) {
            Comment comment = getFeedItem(position);
            View view = holder.itemView;
            binder.bind(view, comment);
            // Selection is looked up by comment id on every bind, so a recycled view picks up the
            // right state.
            view.setSelected(selected.containsKey(comment.getId()));
        }
    }

    @Override
    protected long getFeedItemId(int position) {
        long id = super.getFeedItemId(position);
        Long staged = idMapping.get(id);

        if (staged == null) {
            staged = maxId++;
            idMapping.put(id, staged);
        }

        return staged;
    }

    @Override
    public void set(List<Comment> items) {
        // Pending comments that already carry a positive id are dropped first, so only unconfirmed
        // ones are re-appended after the new items.
        prunePending();
        items = concat(items, pending);

        // The placeholder is hidden before rows arrive and is shown again only if the merged feed
        // ends up empty.
        if (!items.isEmpty()) setEmpty(false);
        tracker.set(items);
        // Selections for comments that are not in the new list are dropped.
        pruneSelected();

        if (feed.isEmpty()) setEmpty(true);
    }

    @Override
    public void append(List<Comment> items) {
        if (!items.isEmpty()) setEmpty(false);
        // Inserts just ahead of the pending block: with 10 rows of which 2 are pending, the page
        // goes in at index 8.
        tracker.insert(feed.size() - pending.size(), items);
        // Pending entries whose ids appear in the page are removed from the pending list only;
        // tracker rows are not touched here.
        removePending(items);
    }

    public void addPending(Comment comment) {
        setEmpty(false);
        pending.add(comment);
        // A pending comment goes after everything else, at the current end of the feed.
        tracker.insert(feed.size(), ImmutableList.of(comment));
    }

    /**
     * Only the first pending comment with the old id is updated. Selection and stable-id entries
     * are re-keyed even if no pending comment matched.
     */
    public void replacePendingId(long pendingId, long id) {
        for (int i = 0; i < pending.size(); i++) {
            Comment comment = pending.get(i);
            if (comment.getId() == pendingId) {
                comment.setId(id);
                tracker.notifyIdChanged(pendingId, id);
                break;
            }
        }

        Comment pendingSelected = selected.remove(pendingId);
        if (pendingSelected != null) {
            selected.put(id, pendingSelected);
        }

        Long pendingStable = idMapping.remove(pendingId);
        if (pendingStable != null) {
            idMapping.put(id, pendingStable);
        }
    }

    @Override
    public void remove(long id) {
        // Also clears every per-id record of the comment, so a later comment with the same id
        // starts unselected and gets a fresh stable id.
        super.remove(id);
        selected.remove(id);
        idMapping.remove(id);

        for (Iterator<Comment> it = pending.iterator(); it.hasNext(); ) {
            Comment comment = it.next();
            if (comment.getId() == id) {
                it.remove();
                break;
            }
        }
    }

    public void showPendingError(long id, boolean hasError) {
        for (int i = 0; i < pending.size(); i++) {
            Comment comment = pending.get(i);
            if (comment.getId() == id) {
                comment.setHasError(hasError);
                // The row position is the feed offset plus the start of the pending block plus the
                // index. For example, offset 1, 10 rows, 3 pending and i = 1 give 1 + 7 + 1 = 9.
                notifyItemChanged(getFeedOffset() + (feed.size() - pending.size()) + i);
                break;
            }
        }
    }

    public void toggleSelect(Comment comment) {
        int pos = getFeedItemPosition(comment.getId());
        // A comment that is not in the feed is ignored and stays unselected.
        if (pos == -1) return;

        // put returns the previous value, so null means the comment was not selected and now is;
        // otherwise the entry is removed again. Either way the row is redrawn.
        if (selected.put(comment.getId(), comment) == null) {
            notifyItemChanged(pos);
        } else {
            selected.remove(comment.getId());
            notifyItemChanged(pos);
        }
    }

    public void clearSelection() {
        for (int i = 0; i < feed.size(); i++) {
            Comment comment = feed.get(i);
            // Only rows currently in the feed are redrawn. The final clear drops any selected ids
            // that are no longer shown.
            if (selected.remove(comment.getId()) != null) {
                notifyItemChanged(getFeedOffset() + i);
            }
        }
        selected.clear();
    }

    /**
     * Returns the live map, so changes made by the caller alter the adapter's selection.
     */
    public Map<Long, Comment> getSelected() {
        return selected;
    }

    private void removePending(List<Comment> items) {
        if (pending.isEmpty()) return;

        // Ids go into a set so each pending comment is checked in constant time.
        Set<Long> ids = new HashSet<>();

        for (Comment item : items) {
            ids.add(item.getId());
        }

        for (Iterator<Comment> it = pending.iterator(); it.hasNext(); ) {
            Comment comment = it.next();

            if (ids.contains(comment.getId())) {
                it.remove();
            }
        }
    }

    private void prunePending() {
        for (Iterator<Comment> it = pending.iterator(); it.hasNext(); ) {
            Comment comment = it.next();

            if (comment.getId() > 0) {
                it.remove();
            }
        }
    }

    private void pruneSelected() {
        for (Iterator<Long> it = selected.keySet().iterator(); it.hasNext(); ) {
            Long id = it.next();
            if (!tracker.contains(id)) it.remove();
        }
    }

    /**
     * Builds a new list with items1 first; neither input is modified.
     */
    private static List<Comment> concat(List<Comment> items1, List<Comment> items2) {
        List<Comment> items = new ArrayList<>(items1.size() + items2.size());
        items.addAll(items1);
        items.addAll(items2);
        return items;
    }
}
