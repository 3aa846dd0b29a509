/*
 * Shows the onboarding topic list. It injects its presenter and builds the banner adapter with a
 * binder that fills each OnboardingTopicFeedItemView. Follow clicks from those views are routed
 * back to the presenter. All setup happens in onCreate, so getPresenter and getAdapter return null
 * before it runs.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.FeedFragment;

import javax.inject.Inject;

public class OnboardingTopicFeedFragment extends FeedFragment<Topic>
        implements OnboardingTopicFeedItemView.Listener {

    @Inject
    OnboardingTopicFeedPresenter presenter;

    private OnboardingTopicFeedAdapter adapter;

    /**
     * The arguments are an empty Bundle, and nothing is read back from them here.
     */
    public static OnboardingTopicFeedFragment newInstance() {
        final Bundle args = new Bundle();

        final OnboardingTopicFeedFragment fragment = new OnboardingTopicFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRefreshable() {
        // Turns off refresh for this feed.
        return false;
    }

    @Override
    public OnboardingTopicFeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public OnboardingTopicFeedAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();

        // Injection must come first: presenter stays null until this call, and the adapter below
        // is built after it.
        StellerApp.component(context)
                .topicFeed(new FragmentModule(this))
                .inject(this);

        // The no_topics string becomes the text of the empty-feed placeholder.
        adapter = new OnboardingTopicFeedAdapter(getBinder(), context.getString(R.string.no_topics));
    }

    private FeedAdapter.FeedItemViewBinder<Topic> getBinder() {
        return new FeedAdapter.FeedItemViewBinder<Topic>() {
            @Override
            public void bind(View v, Topic item) {
                OnboardingTopicFeedItemView itemView = (OnboardingTopicFeedItemView) v;
                itemView.show(item);
                // The listener is set again on every bind, which keeps recycled views pointing at
                // this fragment.
                itemView.setListener(OnboardingTopicFeedFragment.this);
            }

            @Override
            public void initialize(View v, int viewType) {}
        };
    }

    @Override
    public void onClickFollowButton(OnboardingTopicFeedItemView view) {
        presenter.onClickFollowButton(view.getFollowButton());
    }
}
