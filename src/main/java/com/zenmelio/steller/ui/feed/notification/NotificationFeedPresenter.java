/*
 * Drives the notification feed: it loads notifications through the user's NotificationService and
 * turns clicks from the feed items into navigation or follow actions. When a user component
 * arrives, it stores the service and subscribes to user changes; each change for a user shown in
 * the feed is applied to the matching panes, and only rows whose pane data actually changed are
 * redrawn. onUserComponent must run before the loader built in load fetches, since the fetch reads
 * the stored service.
 */
package com.zenmelio.steller.ui.feed.notification;

import android.widget.ImageView;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.ui.Thumbnail;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserChanges;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.notification.Notification;
import com.zenmelio.steller.data.service.notification.NotificationPane;
import com.zenmelio.steller.data.service.notification.NotificationService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.SimpleCachingLoader;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.SerialSubscription;

/**
 * Presents a notification feed.
 */
public class NotificationFeedPresenter extends FeedPresenter<Notification> {
    /**
     * Also added as a delegate in the constructor; onClickFollow hands follow clicks to it.
     */
    private final FollowButtonPresenter followButtonPresenter;
    private NotificationService service;
    /**
     * Holds the one live user-change subscription; set unsubscribes any earlier one, so a new user
     * component does not leave a second subscription running.
     */
    private final SerialSubscription changeSubscription = new SerialSubscription();

    @Inject
    public NotificationFeedPresenter(FollowButtonPresenter followButtonPresenter) {
        super(false);
        this.followButtonPresenter = followButtonPresenter;

        addDelegate(followButtonPresenter);
        register(changeSubscription);
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        service = userComponent.notificationService();

        // Register for changes to users
        ChangeBus bus = userComponent.changes();
        // The adapter is cast to NotificationFeedAdapter because the filter needs its user-id
        // lookup.
        final NotificationFeedAdapter adapter = (NotificationFeedAdapter) view.getAdapter();
        // Changes move to the main thread before the filter, so the adapter is only queried there,
        // and changes for users not shown in the feed are dropped before they reach updateUser.
        changeSubscription.set(bus.observeUsers()
                .observeOn(schedulers.forMainThread())
                .filter(new Func1<Change<User>, Boolean>() {
                    @Override
                    public Boolean call(Change<User> change) {
                        return adapter.containsUserId(change.getEntity().getId());
                    }
                })
                .lift(this.<Change<User>> pauseWhileNotResumed())
                .subscribe(new Action1<Change<User>>() {
                    @Override
                    public void call(Change<User> change) {
                        updateUser(change);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends the subscription; it is only logged, not rethrown.
                        Observables.onErrorLog(throwable);
                    }
                }));
    }

    /**
     * One user can appear in several rows, so every position the adapter reports for the id is
     * checked.
     */
    final void updateUser(Change<User> change) {
        NotificationFeedAdapter adapter = (NotificationFeedAdapter) view.getAdapter();
        for (Integer position : adapter.getPositionsContainingUserId(change.getEntity().getId())) {
            Notification notification = adapter.getFeed().get(position);
            // Both panes are updated into separate flags first, because a single || would skip the
            // right pane whenever the left one changed.
            boolean changedLeft = updateUser(notification.getLeft(), change);
            boolean changedRight = updateUser(notification.getRight(), change);
            // Feed positions are shifted by the feed offset to get adapter positions: with an
            // offset of 1, feed position 3 is adapter item 4.
            if (changedLeft || changedRight) {
                // Update the feed item
                adapter.notifyItemChanged(adapter.getFeedOffset() + position);
            }
        }
    }

    /**
     * Returns false for an empty pane, a pane holding something other than a User, or a different
     * user; otherwise it returns whether applying the change to the pane's user in the compact
     * projection changed it.
     */
    private boolean updateUser(NotificationPane pane, Change<User> change) {
        if (pane != null && pane.getData() instanceof User) {
            // Apply an update to the user
            User user = (User) pane.getData();
            if (user.getId() == change.getEntity().getId()) {
                return UserChanges.apply(user, UserProjections.COMPACT, change);
            }
        }
        return false;
    }

    @Override
    protected void load() {
        // The loader calls the service with whatever fetch strategy it chooses; service is read at
        // that moment, not when load runs.
        setLoader(new SimpleCachingLoader<>((FetchStrategy fetchStrategy) -> service.notifications(fetchStrategy)));
    }

    public void onClickLink(String uri) {
        navigator().navigateToDeepLink(uri);
    }

    public void onClickStory(Story story, ImageView view) {
        // Story clicks navigate only while the presenter is active, so a tap in any other state is
        // ignored.
        if (state == UserScopedPresenter.State.ACTIVE) {
            // The clicked image is passed along with a thumbnail built from the 320x480 cover
            // source and the image's current width and height.
            navigator().navigateToPlayer(
                    story.getId(),
                    story.getVersion(),
                    view,
                    new Thumbnail(
                            story.getCoverSrc320x480(),
                            view.getWidth(),
                            view.getHeight()));
        }
    }

    public void onClickTopic(Topic topic) {
        navigator().navigateToTopic(topic.getId());
    }

    public void onClickUser(User user) {
        navigator().navigateToProfile(user.getId());
    }

    public void onEntityClick(Entities.Entity entity) {
        navigator().navigateToEntity(entity);
    }

    /**
     * Follow clicks are left entirely to followButtonPresenter.
     */
    public void onClickFollow(FollowButton followButton) {
        followButtonPresenter.onClick(followButton);
    }
}
