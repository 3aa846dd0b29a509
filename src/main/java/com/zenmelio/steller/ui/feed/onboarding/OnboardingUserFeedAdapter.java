/*
 * Lists featured users behind a leading banner row and tracks which of them the user keeps
 * following during onboarding. set marks every incoming user explicitly followed, so the list
 * starts fully selected. onToggleUserFollow flips a user's flag, and getFollowedUsers collects the
 * users still marked. The banner row is handled in viewForViewHolder, getItemViewType, getItemId,
 * getItemCount and getFeedOffset, and all five must agree on it.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.data.db.user.User;

import java.util.ArrayList;
import java.util.List;

public class OnboardingUserFeedAdapter extends IdentifiableFeedAdapter<FeaturedUser> {
    private static final int BANNER_ITEM_VIEW_TYPE = 1003;
    private static final long BANNER_ID = -20;

    /**
     * No empty placeholder is passed here, unlike in the topic adapter.
     */
    public OnboardingUserFeedAdapter(FeedAdapter.FeedItemViewBinder<FeaturedUser> viewBinder) {
        super(viewBinder, R.layout.feed_item_onboarding_user);
    }

    @Override
    protected View viewForViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case BANNER_ITEM_VIEW_TYPE:
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                return inflater.inflate(R.layout.feed_item_onboarding_banner_users, viewGroup, false);
            default:
                return super.viewForViewHolder(viewGroup, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!loadingTop && position == 0) {
            return BANNER_ITEM_VIEW_TYPE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The base binding runs first, and the follow button mode is set after it.
        super.onBindViewHolder(viewHolder, position);
        // Only view type 0 is cast; banner rows use 1003 and never reach the cast.
        if (viewHolder.getItemViewType() == 0) {
            OnboardingUserFeedItemView itemView = (OnboardingUserFeedItemView) viewHolder.itemView;
            itemView.getFollowButton().setMode(1);
        }
    }

    @Override
    public long getItemId(int position) {
        if (!loadingTop && position == 0) {
            return BANNER_ID;
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the banner to whatever the base class counts.
        return super.getItemCount() + 1;
    }

    @Override
    public int getFeedOffset() {
        // Adds the banner row to whatever offset the base class reports; for example, a base
        // offset of 1 gives 2.
        return super.getFeedOffset() + 1;
    }

    @Override
    public void set(List<FeaturedUser> feed) {
        super.set(feed);

        for (FeaturedUser featuredUser : feed) {
            featuredUser.getUser().setExplicitlyFollowed(true);
        }
    }

    public List<FeaturedUser> getFollowedUsers() {
        List<FeaturedUser> followed = new ArrayList<>();
        for (FeaturedUser fu : feed) {
            // Reads the flag that set turned on and onToggleUserFollow flips, keeping feed order.
            if (fu.getUser().isExplicitlyFollowed()) {
                followed.add(fu);
            }
        }
        return followed;
    }

    public void onToggleUserFollow(User user) {
        // The flag flipped is on the user passed in, and only when its id matches a user in the
        // current feed.
        for (FeaturedUser fu : feed) {
            if (fu.getUser().getId() == user.getId()) {
                user.setExplicitlyFollowed(!user.isExplicitlyFollowed());
            }
        }
    }
}
