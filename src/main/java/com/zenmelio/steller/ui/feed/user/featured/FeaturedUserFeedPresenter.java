/*
 * Presenter for the featured-user feed of one topic. onAttach records the topic id, and
 * onUserComponent takes the featured-user service and subscribes to user changes. load installs a
 * caching loader that asks the service for the topic's top authors. Changes to users are applied
 * to the matching adapter rows on the main thread. Follow clicks and activity results go to a
 * follow button presenter that is added as a delegate.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import android.content.Intent;
import android.widget.ImageView;

import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserChanges;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.user.FeaturedUserService;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.SimpleCachingLoader;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.SerialSubscription;

public class FeaturedUserFeedPresenter extends FeedPresenter<FeaturedUser> {
    private FeaturedUserService featuredUserService;
    private final FollowButtonPresenter followButtonPresenter;
    /**
     * Setting a new subscription unsubscribes the previous one, so only the latest user-change
     * stream stays active.
     */
    private final SerialSubscription userChangedSubscription = new SerialSubscription();

    private Long topicId;

    @Inject
    public FeaturedUserFeedPresenter(FollowButtonPresenter followButtonPresenter) {
        super(false);
        this.followButtonPresenter = followButtonPresenter;
        addDelegate(followButtonPresenter);
        register(userChangedSubscription);
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        featuredUserService = component.featuredUserService();

        ChangeBus changes = component.changes();
        // Each new user component replaces the earlier subscription. Events are observed on the
        // main thread and lifted through pauseWhileNotResumed, and errors are only logged.
        userChangedSubscription.set(changes.observeUsers()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(c -> onUserChanged(c),
                        e -> Observables.onErrorLog(e)));
    }

    @Override
    protected void load() {
        // The lambda reads topicId and featuredUserService when the loader runs, not when it is
        // built, so both must be set before it fetches.
        setLoader(new SimpleCachingLoader<FeaturedUser>((f) -> featuredUserService.findTopTopicAuthors(topicId, f)));
    }

    public void onClickFollowButton(FollowButton view) {
        followButtonPresenter.onClick(view);
    }

    public void onAttach(List<Long> ids) {
        // Only the first id is used as the topic; an empty list throws here.
        topicId = ids.get(0);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        followButtonPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public void onStoryClick(long id, ImageView imageView, int version) {
        // The image view is not used; only the story id and version reach the navigator.
        navigator().navigateToPlayer(id, version);
    }

    public void onUserClick(long id) {
        navigator().navigateToProfile(id);
    }

    final void onUserChanged(Change<User> change) {
        // Casts the attached view to the fragment, so this presenter works only with a
        // FeaturedUserFeedFragment.
        IdentifiableFeedAdapter<FeaturedUser> adapter = ((FeaturedUserFeedFragment)view).getAdapter();
        if (change.isDeleted()) {
            // Rows are looked up by the changed user's id, so a deleted user's row is removed.
            adapter.remove(change.getId());
        } else {
            adapter.update(change.getId(),
                    item -> {
                        // The updater rebuilds the row from its embedded user and the change
                        // through UserChanges.apply with the COMPACT projection.
                        User user = item.getUser();
                        return UserChanges.apply(user, UserProjections.COMPACT, change);
                    });
        }
    }
}
