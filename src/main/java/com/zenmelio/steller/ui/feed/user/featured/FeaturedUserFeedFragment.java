/*
 * Grid feed screen that lists featured users for one topic, each row showing a user, a follow
 * button and up to three story covers. onAttach injects dependencies, builds the adapter around a
 * binder that makes this fragment the listener of every row view, and hands the topic id from the
 * arguments to the presenter. Row clicks come back through the listener callbacks and are passed
 * to the presenter, which handles navigation and following. Activity results are forwarded as
 * well, so the follow flow receives them.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Longs;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.FeedItemDecoration;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.CoverImageView;
import com.zenmelio.steller.ui.feed.GridFeedFragment;

import java.util.List;

import javax.inject.Inject;

public class FeaturedUserFeedFragment
        extends GridFeedFragment<FeaturedUser>
        implements FeaturedUserFeedItemListener
{
    /**
     * Argument key for the id array; newInstance writes a single topic id under it and onAttach
     * reads it back.
     */
    private static final String IDS_PARAM = "IDS";

    @Inject FeaturedUserFeedPresenter presenter;

    @BindDimen(R.dimen.featured_user_feed_item_spacing)
    int feedSpacing;

    private IdentifiableFeedAdapter<FeaturedUser> adapter;

    public static FeaturedUserFeedFragment newInstance(long topicId) {
        Bundle args = new Bundle();
        // The topic id is wrapped in a one-element array, and the presenter later uses only
        // element 0 as the topic.
        args.putLongArray(IDS_PARAM, new long[] { topicId });
        args.putInt("SPAN_COUNT", 1);
        args.putInt("FEED_SPACING_DP", 2);
        FeaturedUserFeedFragment f = new FeaturedUserFeedFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected FeaturedUserFeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public IdentifiableFeedAdapter<FeaturedUser> getAdapter() {
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen before anything touches presenter, because the field stays null
        // until inject assigns it.
        StellerApp.component(context).featuredUser(new FragmentModule(this)).inject(this);
        adapter = new IdentifiableFeedAdapter<>(getBinder(), R.layout.feed_item_featured_user);

        // A fragment built without newInstance has no id array, so checkNotNull makes it fail here
        // with a NullPointerException rather than later in the presenter.
        List<Long> ids = Longs.asList(Preconditions.checkNotNull(getArguments().getLongArray(IDS_PARAM)));
        presenter.onAttach(ids);
    }

    @Override
    public Unbinder onBind(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public RecyclerView getTrackingRecyclerView() {
        return getRecycler();
    }

    /**
     * The adapter calls initialize to make this fragment the row's listener and bind to push a
     * FeaturedUser into the row. Both cast the item view, so the root of the row layout must be a
     * FeaturedUserFeedItemView.
     */
    private FeedAdapter.FeedItemViewBinder<FeaturedUser> getBinder() {
        return new FeedAdapter.FeedItemViewBinder<FeaturedUser>() {
            @Override
            public void initialize(View itemView, int position) {
                ((FeaturedUserFeedItemView)itemView).setFeedItemListener(FeaturedUserFeedFragment.this);
            }

            @Override
            public void bind(View itemView, FeaturedUser item) {
                ((FeaturedUserFeedItemView)itemView).show(item);
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getFeedItemDecoration() {
        // Single column spaced by feedSpacing pixels; the field is filled from the dimension
        // resource by the view binding and is 0 until then.
        return new FeedItemDecoration(1, feedSpacing);
    }

    @Override
    public void onUserClick(FeaturedUserFeedItemView view) {
        presenter.onUserClick(view.getUser().getId());
    }

    @Override
    public void onCoverClick(CoverImageView view) {
        // The cover view holds its story, so the story id and version are read from it and passed
        // with the image view.
        presenter.onStoryClick(view.getStory().getId(), view.getImage(), view.getStory().getVersion());
    }

    @Override
    public void onClickFollowButton(FeaturedUserFeedItemView view) {
        presenter.onClickFollowButton(view.getFollowButton());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed to the presenter so its follow button presenter also receives the result.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
