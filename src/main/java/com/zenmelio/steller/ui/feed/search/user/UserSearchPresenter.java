/*
 * Drives the user search screen: queries go through the UserService taken from the user component,
 * finished loads hide the searching indicator, and user change events from the ChangeBus are
 * applied to rows already shown. onCreate must run before onUserComponent, which reads the
 * fragment. onUserComponent must run before any query, since it sets the service. Follow clicks
 * and activity results go to the shared FollowButtonPresenter.
 */
package com.zenmelio.steller.ui.feed.search.user;

import android.content.Intent;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserChanges;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.feed.search.SearchPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.SerialSubscription;

public class UserSearchPresenter extends SearchPresenter<User> {

    private final FollowButtonPresenter followButtonPresenter;
    /**
     * Holds the one live ChangeBus subscription. Setting a new one unsubscribes the previous, so a
     * repeated onUserComponent call leaves only one active.
     */
    private final SerialSubscription changeSubscription = new SerialSubscription();

    private UserSearchFragment fragment;
    private UserService service;

    @Inject
    public UserSearchPresenter(FollowButtonPresenter followButtonPresenter) {
        super(false);
        this.followButtonPresenter = followButtonPresenter;
        addDelegate(followButtonPresenter);
        register(changeSubscription);
    }

    public void onCreate(UserSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Observable<CursorableList<User>> getQueryResults(String query, String cursor) {
        // Pages through results by cursor. service is null until onUserComponent has run.
        return service.find(query, cursor);
    }

    public void onFollowClick(FollowButton button) {
        followButtonPresenter.onClick(button);
    }

    @Override
    protected void onSearch() {
        getAdapter().showSearching();
    }

    public void onUserClick(User user) {
        navigator().navigateToProfile(user.getId());
    }

    public void onFindFriendsClick() {
        navigator().navigateToFindFriends();
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        service = component.userService();
        fragment.onAuthUserChanged(component.isAuthenticated(), component.getAuthUserId());

        ChangeBus bus = component.changes();
        // Switches to the main thread before the filter, since the filter reads the adapter. It
        // then drops changes for users not currently listed, so unrelated updates never touch the
        // list.
        changeSubscription.set(bus.observeUsers()
            .observeOn(schedulers.forMainThread())
            .filter(change -> getAdapter().contains(change.getId()))
            .lift(pauseWhileNotResumed())
            .subscribe(change -> onUserChanged(change),
                throwable -> Observables.onErrorLog(throwable)));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        followButtonPresenter.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Set, append and prepend each end a search, so each hides the indicator that onSearch showed.
     */
    @Override
    protected void onSet(List<User> users) {
        onSearchComplete();
    }

    @Override
    protected void onAppend(List<User> users) {
        onSearchComplete();
    }

    @Override
    protected void onPrepend(List<User> users) {
        onSearchComplete();
    }

    private void onSearchComplete() {
        getAdapter().hideSearching();
    }

    /**
     * Deleted users are removed from the list. Other changes are merged into the row's existing
     * User with the COMPACT projection.
     */
    final void onUserChanged(Change<User> change) {
        if (change.isDeleted()) {
            getAdapter().remove(change.getId());
        } else {
            getAdapter().update(
                change.getId(),
                user -> UserChanges.apply(user, UserProjections.COMPACT, change));
        }
    }

    private UserSearchFeedAdapter getAdapter() {
        // Reads the adapter through the base class's view rather than the fragment field.
        return ((UserSearchFragment) view).getAdapter();
    }
}
