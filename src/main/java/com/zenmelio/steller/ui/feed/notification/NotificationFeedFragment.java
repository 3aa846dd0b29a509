/*
 * Screen that lists notifications. onCreate injects the presenter through the app component's
 * notification-feed subcomponent and builds a NotificationFeedAdapter with an empty-state text.
 * The adapter's binder makes this fragment the listener of each item view and shows one
 * notification per bind. Every item callback is passed unchanged to the presenter. getPresenter
 * and getAdapter return null until onCreate has run.
 */
package com.zenmelio.steller.ui.feed.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.notification.Notification;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.FeedPresenter;

import javax.inject.Inject;

public class NotificationFeedFragment extends FeedFragment<Notification> implements NotificationFeedItemListener {

    @Inject
    NotificationFeedPresenter presenter;

    private NotificationFeedAdapter adapter;

    public static NotificationFeedFragment newInstance() {
        return new NotificationFeedFragment();
    }

    @Override
    protected FeedPresenter<Notification> getPresenter() {
        return presenter;
    }

    @Override
    public FeedAdapter<Notification> getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = getContext();
        // Injection runs after super.onCreate, so the presenter is still null while the base
        // class's onCreate executes; the adapter is created only after injection.
        StellerApp.component(context)
                .notificationFeed(new FragmentModule(this))
                .inject(this);
        adapter = new NotificationFeedAdapter(getBinder(), context.getString(R.string.no_notifications));
    }

    private FeedAdapter.FeedItemViewBinder<Notification> getBinder() {
        // Item views are cast to NotificationFeedItemView, so the layout the adapter inflates must
        // produce that view type, or binding throws ClassCastException.
        return new FeedAdapter.FeedItemViewBinder<Notification>() {
            @Override
            public void initialize(View view, int feedItemType) {
                ((NotificationFeedItemView) view).setListener(NotificationFeedFragment.this);
            }

            @Override
            public void bind(View view, Notification notification) {
                ((NotificationFeedItemView) view).show(notification);
            }
        };
    }

    @Override
    public void onFollowClick(FollowButton followButton) {
        // Each click callback forwards its arguments directly to the presenter, which decides what
        // the click does.
        presenter.onClickFollow(followButton);
    }

    @Override
    public void onLinkClick(String link) {
        presenter.onClickLink(link);
    }

    @Override
    public void onStoryClick(Story story, ImageView sharedImage) {
        presenter.onClickStory(story, sharedImage);
    }

    @Override
    public void onTopicClick(Topic topic) {
        presenter.onClickTopic(topic);
    }

    @Override
    public void onUserClick(User user) {
        presenter.onClickUser(user);
    }

    @Override
    public void onEntityClick(Entities.Entity entity) {
        // This callback forwards to presenter.onEntityClick, unlike the others, which call
        // presenter methods prefixed with onClick.
        presenter.onEntityClick(entity);
    }
}
