/*
 * Hosts the notifications screen. On attach it gets a NotificationsComponent from the app
 * component, and injection sets its presenter. It then inflates a layout with a titled navigation
 * toolbar. Once the activity exists it hands itself to the presenter, whose onCreate calls back
 * into show. show adds a NotificationFeedFragment under a fixed tag, and every later lookup finds
 * the feed child by that tag. As the feed's lifecycle listener, it passes initialization up to an
 * optional ancestor listener and scrolls the feed to the top when the state is reset.
 */
package com.zenmelio.steller.ui.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.navigation.NavigationToolbarView;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedFragment;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationsFragment extends NavigatingFragment
        implements FeedFragment.LifecycleListener {
    private static final Logger logger = LoggerFactory.getLogger(NotificationsFragment.class);
    /**
     * show adds the feed child under this tag and getNotificationsFeedFragment finds it by the
     * same tag, so the two must agree.
     */
    private static final String NOTIFICATIONS_FRAGMENT_TAG = "notifications";

    @Inject
    NotificationsPresenter presenter;
    @BindView(R.id.main_nav_bar)
    NavigationToolbarView navToolbarView;

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injecting in onAttach ensures presenter is set before onActivityCreated uses it. The
        // FragmentModule receives this fragment.
        final NotificationsComponent component = StellerApp.component(context)
                .notifications(new FragmentModule(this));
        component.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public Unbinder onBind(final View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // This runs only after ButterKnife.bind, because navToolbarView is null until the binding
        // assigns it.
        navToolbarView.setTitle(getString(R.string.notifications));
        navToolbarView.setBackButtonHidden(true);
        return unbinder;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view must be set before onCreate, because onCreate calls view.show() on it.
        presenter.setView(this);
        presenter.onCreate();
    }

    /**
     * Only logs, then returns false to report the back press as not handled here.
     */
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        return false;
    }

    @Override
    public RecyclerView getTrackingRecyclerView() {
        FeedFragment fragment = getNotificationsFeedFragment();
        // Returns null while no feed child is registered under the tag, for example before show
        // has run.
        return fragment == null ? null : fragment.getRecycler();
    }

    @Override
    public void onInitialized(FeedFragment fragment) {
        // Passes the event up to the nearest ancestor that implements the listener. If there is
        // none, the event is dropped.
        FeedFragment.LifecycleListener listener =
                Fragments.getOptionalAncestor(this, FeedFragment.LifecycleListener.class);
        if (listener != null) {
            listener.onInitialized(fragment);
        }
    }

    @Override
    public void onResetState() {
        NotificationFeedFragment fragment = getNotificationsFeedFragment();
        if (fragment != null) {
            // Smoothly scrolls the feed list back to position 0. When the feed has not been added,
            // nothing happens.
            fragment.getRecycler().smoothScrollToPosition(0);
        }
    }

    private NotificationFeedFragment getNotificationsFeedFragment() {
        // show adds a NotificationFeedFragment under this tag, so the cast matches what show puts
        // there.
        return (NotificationFeedFragment)
                getChildFragmentManager().findFragmentByTag(NOTIFICATIONS_FRAGMENT_TAG);
    }

    /**
     * Adds the notification feed fragment unless it has already been added.
     */
    public void show() {
        // Keeps repeated calls from adding a second feed. The child fragment manager may already
        // hold one under the tag.
        if(getNotificationsFeedFragment() == null) {
            NotificationFeedFragment feedFragment = NotificationFeedFragment.newInstance();
            // Registers this fragment so the feed can call its LifecycleListener methods,
            // onInitialized and onResetState.
            feedFragment.addListener(this);
            // commit is asynchronous, so a tag lookup made right after show can still return null
            // until the transaction runs.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.feed_container, feedFragment, NOTIFICATIONS_FRAGMENT_TAG)
                    .commit();
        }
    }
}
