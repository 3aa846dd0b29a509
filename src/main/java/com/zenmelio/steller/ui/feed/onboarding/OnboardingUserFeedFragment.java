/*
 * Shows the onboarding list of featured users for a given set of user ids. newInstance packs the
 * ids and fixed grid settings into the arguments, and onCreate injects the presenter.
 * onActivityCreated reads the ids back, builds the adapter and hands the ids to the presenter
 * before the base class setup runs. Follow clicks from each OnboardingUserFeedItemView reach the
 * presenter through this fragment, together with the row's button.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;

import com.google.common.primitives.Longs;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.FeedItemDecoration;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.GridFeedFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnboardingUserFeedFragment
        extends GridFeedFragment<FeaturedUser>
        implements OnboardingUserFeedItemView.Listener {

    private static final Logger logger = LoggerFactory.getLogger(OnboardingUserFeedFragment.class);

    private static final String IDS_PARAM = "IDS";

    @Inject
    OnboardingUserFeedPresenter presenter;

    @BindDimen(R.dimen.featured_user_feed_item_spacing)
    int feedSpacing;

    private OnboardingUserFeedAdapter adapter;

    public static OnboardingUserFeedFragment newInstance(List<Long> ids) {
        final Bundle args = new Bundle();
        // Longs.toArray copies the list into a long[] and throws if any element is null.
        args.putLongArray(IDS_PARAM, Longs.toArray(ids));
        // Fixed settings are stored beside the ids: span count 1, feed spacing 2 and
        // pull-to-refresh off.
        args.putInt("SPAN_COUNT", 1);
        args.putInt("FEED_SPACING_DP", 2);
        args.putBoolean("PULL_TO_REFRESH", false);

        final OnboardingUserFeedFragment fragment = new OnboardingUserFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FeedAdapter<FeaturedUser> getAdapter() {
        return adapter;
    }

    @Override
    protected FeedPresenter<FeaturedUser> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();

        // After this call the presenter is set, but the adapter stays null until
        // onActivityCreated.
        StellerApp.component(context)
                .onboardingUser(new FragmentModule(this))
                .inject(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final long[] ids = args.getLongArray(IDS_PARAM);
        // Without ids the method returns early, leaving the adapter null and the presenter without
        // ids.
        if (ids == null) {
            logger.warn("IDS_PARAM was null.");
            return;
        }

        // Longs.asList gives a fixed-size list view over the array rather than a copy.
        List<Long> idList = Longs.asList(ids);

        adapter = new OnboardingUserFeedAdapter(getBinder());

        // The adapter exists and the presenter has the ids before super.onActivityCreated runs.
        presenter.onCreate(idList);
        super.onActivityCreated(savedInstanceState);
    }

    private FeedAdapter.FeedItemViewBinder<FeaturedUser> getBinder() {
        return new FeedAdapter.FeedItemViewBinder<FeaturedUser>() {
            @Override
            public void initialize(View v, int viewType) {
                OnboardingUserFeedItemView itemView = (OnboardingUserFeedItemView) v;
                itemView.setListener(OnboardingUserFeedFragment.this);
            }

            @Override
            public void bind(View v, FeaturedUser item) {
                OnboardingUserFeedItemView itemView = (OnboardingUserFeedItemView) v;
                itemView.show(item);
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getFeedItemDecoration() {
        // feedSpacing comes from the featured_user_feed_item_spacing dimension and stays 0 until
        // ButterKnife binds it.
        return new FeedItemDecoration(1, feedSpacing);
    }

    @Override
    public void onClickFollowButton(OnboardingUserFeedItemView view) {
        presenter.onClickFollowButton(view.getFollowButton());
    }
}
