/*
 * Presenter for the notifications screen. It holds its fragment as the view, and onCreate asks
 * that fragment to show the feed. Its user-component and load hooks do nothing.
 */
package com.zenmelio.steller.ui.notifications;

import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

public class NotificationsPresenter extends UserScopedPresenter {

    private NotificationsFragment view;

    @Inject
    public NotificationsPresenter() {}

    @Override
    protected void onUserComponent(final UserComponent userComponent) {

    }

    public void setView(NotificationsFragment view) {
        this.view = view;
    }

    /**
     * setView must be called first. With no view set, this throws a NullPointerException.
     */
    public void onCreate() {
        view.show();
    }

    @Override
    protected void load() {}

}
