/*
 * Feeds topics to a list with one extra banner row ahead of them, and keeps the user's follow
 * choices on the Topic objects themselves. viewForViewHolder, getItemViewType, getItemId,
 * getItemCount and getFeedOffset all account for that leading row, so they must stay in step if
 * the banner moves. Follow state lives only in each Topic's followed flag: onToggleTopicFollow
 * flips it and getFollowedTopics reads it back.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class OnboardingTopicFeedAdapter extends IdentifiableFeedAdapter<Topic> {
    /**
     * This value must differ from every type super.getItemViewType returns, or viewForViewHolder
     * would inflate the banner layout for those rows.
     */
    private static final int BANNER_ITEM_VIEW_TYPE = 1003;
    private static final long BANNER_ID = -20;

    public OnboardingTopicFeedAdapter(FeedAdapter.FeedItemViewBinder<Topic> viewBinder,
                                      String emptyMessage) {
        super(viewBinder, new DefaultEmptyPlaceholder(emptyMessage), R.layout.feed_item_topic_onboarding);
    }

    @Override
    protected View viewForViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case BANNER_ITEM_VIEW_TYPE:
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                return inflater.inflate(R.layout.feed_item_onboarding_banner_topics, viewGroup, false);
            default:
                return super.viewForViewHolder(viewGroup, viewType);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (position) {
            case 0:
                return BANNER_ID;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While loadingTop is set, row 0 goes to the base class, so the banner type is reported
        // only when loadingTop is false.
        if (!loadingTop && position == 0) {
            return BANNER_ITEM_VIEW_TYPE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // One row more than the base count, for the banner; the +1 holds even when the base count
        // is 0.
        return super.getItemCount() + 1;
    }

    @Override
    public int getFeedOffset() {
        // Example: with loadingTop false the first topic sits at position 1; with it true the
        // offset becomes 2.
        return loadingTop ? 2 : 1;
    }

    /**
     * Builds a new list on each call, in feed order; an empty result means no topic is marked
     * followed.
     */
    public List<Topic> getFollowedTopics() {
        List<Topic> followed = new ArrayList<>();
        for (Topic topic : feed) {
            if (topic.isFollowed()) {
                followed.add(topic);
            }
        }
        return followed;
    }

    /**
     * Changes the Topic in place, so getFollowedTopics sees the new value at once.
     */
    public void onToggleTopicFollow(Topic topic) {
        topic.setFollowed(!topic.isFollowed());
    }
}
