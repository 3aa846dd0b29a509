/*
 * Supplies autocomplete suggestions for text that starts with '#' or '@', putting hashtag rows and
 * user rows in one list. The Filter makes a blocking lookup on the hashtag or user service with
 * the text after the prefix and publishes the returned list into the values field. That field then
 * drives the count, item, view type and row binding. convertResultToString turns a picked row back
 * into prefixed text. Rows are told apart only by whether the item is a User, and anything else is
 * treated as a Hashtag.
 */
package com.zenmelio.steller.ui.list.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.story.Hashtag;
import com.zenmelio.steller.data.service.story.HashtagService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchItemView;
import com.zenmelio.steller.ui.feed.user.UserFeedItemView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for users and hashtags.
 */
public class UserHashtagAdapter extends BaseAdapter implements Filterable {
    /**
     * The two type ids must stay in the range 0 to getViewTypeCount() minus one, so they work as
     * indexes for view recycling.
     */
    private static final int USER_VIEW_TYPE = 0;
    private static final int HASHTAG_VIEW_TYPE = 1;

    private final LayoutInflater inflater;
    private final HashtagService hashtagService;
    private final UserService userService;

    /**
     * Holds the list from the last filter run that returned results, so a single list holds only
     * users or only hashtags. It starts empty, so getCount is zero before any filtering.
     */
    private List<?> values = Collections.emptyList();

    @Inject
    public UserHashtagAdapter(Context context, HashtagService hashtagService, UserService userService) {
        this.hashtagService = hashtagService;
        this.userService = userService;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();
                // Needs a prefix plus at least one query character: "#a" queries "a", while null,
                // "#" or text such as "ab" with any other first character leaves the results at
                // count zero.
                if (constraint != null && constraint.length() >= 2) {
                    final char first = constraint.charAt(0);
                    if (first == '#') {
                        final CharSequence subSequence = constraint.subSequence(1, constraint.length());
                        // The lookup waits for the service's single emission on the filtering
                        // thread and takes its data list. The same happens in the user branch
                        // below.
                        final List<Hashtag> hashtags = hashtagService.find(subSequence.toString())
                                .toBlocking().single().getData();
                        results.values = hashtags;
                        results.count = hashtags.size();
                    } else if (first == '@') {
                        final CharSequence subSequence = constraint.subSequence(1, constraint.length());
                        final List<User> users = userService.find(subSequence.toString(), null)
                                .toBlocking()
                                .single()
                                .getData();
                        results.values = users;
                        results.count = users.size();
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // When there are no results, values keeps its old list and observers are only told
                // that the data is invalid.
                if (results == null || results.count <= 0) {
                    notifyDataSetInvalidated();
                } else {
                    // Unchecked cast: the list is either List<Hashtag> or List<User>, depending on
                    // the branch that ran in performFiltering.
                    values = (List<?>) results.values;
                    notifyDataSetChanged();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue == null) {
                    return "";
                }
                // A User becomes "@" plus its username, and any other non-null item is cast to
                // Hashtag, so a hashtag with value "travel" becomes "#travel".
                if (resultValue instanceof User) {
                    return "@" + ((User) resultValue).getUsername();
                }
                else {
                    return "#" + ((Hashtag) resultValue).getValue();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across filter results.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are used. This must match the two constants from getItemViewType so that a
        // recycled convertView is always of the same kind of row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = getItem(position);
        return item instanceof User ? USER_VIEW_TYPE : HASHTAG_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Object item = getItem(position);
        if (item instanceof User) {
            final User user = (User) item;
            if (convertView == null) {
                // The cast below requires the root of this layout to be a UserFeedItemView.
                // Likewise the hashtag layout's root must be a HashtagSearchItemView.
                convertView = inflater.inflate(R.layout.feed_item_user_auto_complete, parent, false);
            }
            ((UserFeedItemView) convertView).show(user);
        } else {
            final Hashtag hashtag = (Hashtag) item;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.feed_item_hashtag, parent, false);
            }
            ((HashtagSearchItemView) convertView).show(hashtag);
        }
        return convertView;
    }
}
