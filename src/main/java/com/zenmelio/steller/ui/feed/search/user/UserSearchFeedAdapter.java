/*
 * Feed adapter for user search that shows one of three states: a single searching placeholder, a
 * single find-friends row while the query is empty, or the user results from the base adapter. The
 * searching flag wins over the empty query. getItemViewType, getItemCount and getItemId all check
 * these two conditions in the same order, so type, count and id agree. setQuery, showSearching,
 * hideSearching and set change the state and can trigger notifyDataSetChanged.
 */
package com.zenmelio.steller.ui.feed.search.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.friends.FindFriendsItemView;

import java.util.Collections;
import java.util.List;

public class UserSearchFeedAdapter extends IdentifiableFeedAdapter<User> {

    /**
     * Fixed type and id values for the two single-row states, returned instead of the base
     * adapter's values while either state is active.
     */
    private static final int SEARCHING_TYPE = 3;
    private static final int FIND_FRIENDS_VIEW_TYPE = 1002;

    private static final long SEARCHING_ID = -13;
    private static final long FIND_FRIENDS_ID = -20;

    private final FindFriendsItemView.Listener findFriendsItemListener;
    private final FeedAdapter.EmptyPlaceholder searchingPlaceholder;
    private String query;
    private boolean searching;

    public UserSearchFeedAdapter(FeedAdapter.FeedItemViewBinder<User> binder,
                                 FindFriendsItemView.Listener findFriendsItemListener,
                                 FeedAdapter.EmptyPlaceholder emptyPlaceholder,
                                 FeedAdapter.EmptyPlaceholder searchingPlaceholder) {
        super(binder, emptyPlaceholder, R.layout.feed_item_user);
        this.findFriendsItemListener = findFriendsItemListener;
        this.searchingPlaceholder = searchingPlaceholder;
        query = "";
    }

    @Override
    protected View viewForViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SEARCHING_TYPE:
                return searchingPlaceholder.create(
                        parent, LayoutInflater.from(parent.getContext()));

            case FIND_FRIENDS_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.feed_item_find_friends, parent, false);
                ((FindFriendsItemView) view).setListener(findFriendsItemListener);
                return view;
            }

            default:
                return super.viewForViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (searching) {
            return SEARCHING_TYPE;
        }

        if (query.isEmpty()) {
            return FIND_FRIENDS_VIEW_TYPE;
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Example: with query "" the adapter reports 1 item of type 1002 and id -20, whatever the
        // feed holds; with query "ann" and searching false it reports the base adapter's count.
        if (searching || query.isEmpty()) {
            return 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public long getItemId(int position) {
        if (searching) {
            return SEARCHING_ID;
        }

        if (query.isEmpty()) {
            return FIND_FRIENDS_ID;
        }

        return super.getItemId(position);
    }

    public void showSearching() {
        // The placeholder is shown only while the query is empty and the feed holds nothing; the
        // check on searching avoids a redundant refresh.
        if (!searching && query.isEmpty() && feed.isEmpty()) {
            searching = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public void set(List<User> feed) {
        // New results always clear the searching state first.
        hideSearching();
        super.set(feed);
    }

    public void hideSearching() {
        if(searching) {
            searching = false;
            notifyDataSetChanged();
        }
    }

    public void setQuery(String query) {
        // Clearing the query drops any results so that the find-friends row can show. If there
        // were no results but searching is still set, the flag is cleared without a refresh,
        // because the notify below covers it.
        if(query.isEmpty()) {
            if (!empty) {
                // Force placeholder if no query
                set(Collections.emptyList());
            } else if (searching) {
                searching = false;
            }
        }

        this.query = query;

        if(query.isEmpty()) {
            notifyDataSetChanged();
        }
    }
}
