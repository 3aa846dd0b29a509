/*
 * Feed adapter for notifications that gives each notification a stable numeric id and records
 * which feed positions mention which users. getFeedItemId assigns ids lazily from a counter keyed
 * by the notification's key, so a key keeps its id across calls to set(). set() rebuilds the
 * user-to-position index from each notification's left and right panes whose data is a User.
 * Callers can then find which rows involve a given user.
 */
package com.zenmelio.steller.ui.feed.notification;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.SetMultimap;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.notification.Notification;
import com.zenmelio.steller.data.service.notification.NotificationPane;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class NotificationFeedAdapter extends FeedAdapter<Notification> {

    /**
     * Never cleared, so a key that leaves the feed and later returns gets its earlier id back.
     */
    private final Map<String, Long> ids = new HashMap<>();
    /**
     * Starts at 0 and is incremented before use, so the first id handed out is 1.
     */
    private final AtomicLong lastId = new AtomicLong();
    /**
     * Maps a user id to a set of positions; if a user appears in both panes of one notification,
     * that position is stored once.
     */
    private final SetMultimap<Long, Integer> userPositions = Multimaps.synchronizedSetMultimap(HashMultimap.create());

    public NotificationFeedAdapter(FeedItemViewBinder<Notification> viewBinder, String emptyText) {
        super(viewBinder, new DefaultEmptyPlaceholder(emptyText), R.layout.feed_item_notification);
        // Stable ids rely on getFeedItemId returning the same value for the same notification key,
        // which the ids map guarantees.
        setHasStableIds(true);
    }

    @Override
    protected long getFeedItemId(int position) {
        Notification notification = feed.get(position);
        Long id = ids.get(notification.getKey());
        if (id == null) {
            id = lastId.incrementAndGet();
            ids.put(notification.getKey(), id);
        }
        return id;
    }

    @Override
    public void set(List<Notification> items) {
        super.set(items);
        // Cleared before rebuilding so positions from the previous list don't survive. For
        // example, items [A with user 5 on the left, B with user 5 on the right] give 5 -> {0, 1}.
        userPositions.clear();
        for (int i = 0; i < items.size(); i ++) {
            final Notification notification = items.get(i);
            recordEntityPosition(notification.getLeft(), i);
            recordEntityPosition(notification.getRight(), i);
        }
    }

    /**
     * Return true when at least one notification in the feed
     * contains the given user id.
     */
    public boolean containsUserId(long userId) {
        return userPositions.containsKey(userId);
    }

    /**
     * Return all the notification positions in the feed containing
     * the given user id or an empty set.
     */
    public Set<Integer> getPositionsContainingUserId(long userId) {
        // Returns the multimap's view for this key: an empty set for an unknown user, and its
        // contents change when set() rebuilds the index.
        return userPositions.get(userId);
    }

    private void recordEntityPosition(NotificationPane pane, int position) {
        if (pane != null) {
            final Object data = pane.getData();
            // Only panes whose data is a User are indexed; panes holding other data, and null
            // panes, are skipped.
            if (data instanceof User) {
                final User user = (User) data;
                userPositions.put(user.getId(), position);
            }
        }
    }

}
