/*
 * Hosts the app's four bottom tabs, each backed by a NavRootFragment kept in rootFragments under
 * its tag, and moves the bottom tab toolbar. onCreate builds the activity component and injects
 * the presenter before super.onCreate, then hands the activity to the presenter. onBind binds
 * views and fills rootFragments with restored or new roots. The public showX/hideX methods switch
 * tabs: showFragment adds or reveals a root, applies intent extras, points the toolbar coordinator
 * at the inner fragment's recycler view and records currentTabTag, which the back, reset and
 * navigation getters read. The toolbar hides by sliding down by its own height, driven by fragment
 * pushes and pops, text focus and scroll callbacks from TabToolbarCoordinator.
 */
package com.zenmelio.steller.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenmelio.common.di.HasComponent;
import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.navigation.NavigationDelegate;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;
import com.zenmelio.steller.ui.common.view.Attributes;
import com.zenmelio.steller.ui.explore.ExploreFragment;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.home.HomeFragment;
import com.zenmelio.steller.ui.list.comment.CommentListFragment;
import com.zenmelio.steller.ui.notifications.NotificationsFragment;
import com.zenmelio.steller.ui.player.DraftPlayerFragment;
import com.zenmelio.steller.ui.player.PlayerLoaderFragment;
import com.zenmelio.steller.ui.player.v5.PlayerFragment;
import com.zenmelio.steller.ui.player.view_pager.StoryViewPagerFragment;
import com.zenmelio.steller.ui.profile.ProfileFragment;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileFragment;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link android.app.Activity} that hosts a {@link NavRootFragment} for each of the main bottom navigation
 * tabs, which include:
 * <ul>
 *     <li>Home</li>
 *     <li>Search</li>
 *     <li>Notifications</li>
 *     <li>Profile</li>
 * </ul>
 */
public class StellerTabActivity extends RxActivity
        implements FeedFragment.LifecycleListener, HasComponent<StellerTabComponent>, NavigationDelegate,
        TabToolbarView.Listener, TabToolbarCoordinator.Delegate {
    private static final Logger logger = LoggerFactory.getLogger(StellerTabActivity.class);

    /**
     * Each tag serves as the FragmentManager tag of a tab's root, as a key in rootFragments and as
     * the value of the initial tab extra.
     */
    public static final String HOME_FRAGMENT_TAG                   = "home_fragment";
    public static final String SEARCH_FRAGMENT_TAG                 = "search_fragment";
    public static final String NOTIFICATIONS_FRAGMENT_TAG          = "notifications_fragment";
    public static final String PROFILE_FRAGMENT_TAG                = "profile_fragment";

    /**
     * Keys for intent extras. Both are removed once consumed, so they only act on the intent that
     * carried them.
     */
    private static final String INITIAL_TAB_EXTRA                  = "initial_tab";
    private static final String PROFILE_FRAGMENT_SELECT_DRAFTS     = "profile_fragment_select_drafts";

    // For these classes, the tab toolbar should be hidden
    private static final Set<Class> HIDE_TOOLBAR_CLASSES = ImmutableSet.<Class>builder()
            .add(DraftPlayerFragment.class)
            .add(com.zenmelio.steller.ui.player.PlayerFragment.class)
            .add(StoryViewPagerFragment.class)
            .add(PlayerFragment.class)
            .add(PlayerLoaderFragment.class)
            .add(CommentListFragment.class)
            .add(ShareProfileFragment.class)
            .add(SupportMapFragment.class)
            .build();

    /**
     * Set by component.inject in onCreate, before super.onCreate runs.
     */
    @Inject
    StellerTabPresenter presenter;

    @BindView(R.id.tab_toolbar)
    TabToolbarView tabToolbarView;

    /**
     * Created in onCreate. onBind and onUnbind set and clear its delegate, so it has to exist
     * before binding.
     */
    private TabToolbarCoordinator tabToolbarCoordinator;

    private StellerTabComponent component;

    /**
     * Filled in onBind, so the current-tab getters need binding to have happened. The map is kept
     * across rebinds and each tab's entry is replaced every time.
     */
    private Map<String, NavRootFragment> rootFragments;
    /**
     * Null until the first showFragment. The ArrayMap lookup with a null key then finds nothing,
     * so getCurrentNavFragment returns null.
     */
    private String currentTabTag;

    /**
     * Theme toolbar height read in onCreate. It is the translation that puts the tab toolbar fully
     * out of view.
     */
    private int toolbarHeight;

    /**
     * Gets an {@link Intent} that returns to the {@link StellerTabActivity}.
     *
     * @param context The {@link Context} to create an intent with.
     * @return An {@link Intent} that returns to the main tab activity.
     */
    public static Intent getReturnIntent(Context context) {
        // CLEAR_TOP removes any activities stacked above an existing instance of this activity in
        // the task.
        return new Intent(context, StellerTabActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * The deep link travels as intent data and is read once through consumeDeepLinkUri.
     */
    public static Intent getDeepLinkIntent(Context context, Uri deepLinkUri) {
        return new Intent(context, StellerTabActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setData(deepLinkUri);
    }

    /**
     * Gets an intent that starts the main activity with the Home tab showing.
     *
     * @param context The {@link Context} to create the intent with.
     * @return An {@link Intent} that starts the main tab activity.
     */
    public static Intent getLaunchIntentForHome(Context context) {
        return new Intent(context, StellerTabActivity.class)
                .putExtra(INITIAL_TAB_EXTRA, HOME_FRAGMENT_TAG)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Gets an intent that starts the main activity with the Search tab showing.
     *
     * @param context The {@link Context} to create the intent with.
     * @return An {@link Intent} that starts the main tab activity.
     */
    public static Intent getLaunchIntentForSearch(Context context) {
        return new Intent(context, StellerTabActivity.class)
                .putExtra(INITIAL_TAB_EXTRA, SEARCH_FRAGMENT_TAG)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Gets an intent that starts the main activity with the Notifications tab showing.
     *
     * @param context The {@link Context} to create the intent with.
     * @return An {@link Intent} that starts the main tab activity.
     */
    public static Intent getLaunchIntentForNotifications(Context context) {
        return new Intent(context, StellerTabActivity.class)
                .putExtra(INITIAL_TAB_EXTRA, NOTIFICATIONS_FRAGMENT_TAG)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Gets an intent that starts the main activity with the Profile tab showing.
     *
     * @param context The {@link Context} to create the intent with.
     * @return An {@link Intent} that starts the main tab activity.
     */
    public static Intent getLaunchIntentForProfile(Context context, boolean selectDrafts) {
        // selectDrafts is read when the Profile root's first fragment is built in
        // getInitialFragment, and again by handleExtrasForFragment when the Profile tab is shown.
        return new Intent(context, StellerTabActivity.class)
                .putExtra(INITIAL_TAB_EXTRA, PROFILE_FRAGMENT_TAG)
                .putExtra(PROFILE_FRAGMENT_SELECT_DRAFTS, selectDrafts)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public StellerTabComponent component() {
        return component;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    public TabToolbarView getTabToolbarView() {
        return tabToolbarView;
    }

    /**
     * Reads and then removes the extra, so a second call returns null. It also returns null when
     * the intent never had the extra.
     */
    public String consumeInitialTabTag() {
        final Intent intent = getIntent();
        String tag = intent.getStringExtra(INITIAL_TAB_EXTRA);
        intent.removeExtra(INITIAL_TAB_EXTRA);
        return tag;
    }

    /**
     * Like consumeInitialTabTag: the data is cleared after reading, so the deep link is acted on
     * at most once per intent.
     */
    public Uri consumeDeepLinkUri() {
        final Intent intent = getIntent();
        Uri deepLinkUri = intent.getData();
        intent.setData(null);
        return deepLinkUri;
    }

    @Override
    public void onInitialized(FeedFragment feed) {
        // A null feed clears the recycler view that the coordinator tracks.
        tabToolbarCoordinator.setTrackingRecyclerView(feed == null ? null : feed.getRecycler());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the consume methods and the profile drafts extra read
        // the newest intent rather than the one that first started the activity.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected first, so that component() and getPresenter()
        // already return values while super.onCreate runs.
        component = StellerApp.component(this).steller(new ActivityModule(this));
        component.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_steller);

        toolbarHeight = Attributes.getToolbarHeight(this);
        tabToolbarCoordinator = new TabToolbarCoordinator(this);

        // The view is attached before presenter.onCreate so the presenter can call the show and
        // hide methods straight away.
        presenter.setView(this);
        presenter.onCreate();
    }

    @Override
    protected Unbinder onBind() {
        // Report the user and the current screen to analytics
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        // Analytics reports the session's user id and this class's simple name as the current
        // screen.
        analytics.setUserId(Session.getStellerId());
        analytics.setCurrentScreen(this, this.getClass().getSimpleName(), this.getClass().getSimpleName());

        Unbinder unbinder = ButterKnife.bind(this);

        tabToolbarCoordinator.setDelegate(this);
        tabToolbarView.setListener(this);

        // Reuse existing root fragments or create new ones.

        final List<String> tabs = ImmutableList.of(
                HOME_FRAGMENT_TAG,
                SEARCH_FRAGMENT_TAG,
                NOTIFICATIONS_FRAGMENT_TAG,
                PROFILE_FRAGMENT_TAG);

        if (rootFragments == null) {
            rootFragments = new ArrayMap<>(tabs.size());
        }

        final FragmentManager fm = getSupportFragmentManager();

        for (String tab : tabs) {
            // After recreation the FragmentManager returns the restored root under its tag, so
            // existing tab stacks are reused instead of duplicated. A new root is created only
            // when none exists, and it is not added until showFragment runs.
            NavRootFragment rootFragment = (NavRootFragment) fm.findFragmentByTag(tab);
            if (rootFragment == null) {
                rootFragment = NavRootFragment.newInstance();
            }

            rootFragments.put(tab, rootFragment);
        }

        return unbinder;
    }

    @Override
    protected void onUnbind() {
        // The listeners are cleared so toolbar and coordinator callbacks stop reaching the
        // activity once its views are released.
        tabToolbarView.setListener(null);
        tabToolbarCoordinator.setDelegate(null);
        super.onUnbind();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHomeLongClick() {
        presenter.navigateToSettings();
    }

    @Override
    public void onHomeClick() {
        presenter.onHomeClick();
    }

    @Override
    public void onSearchClick() {
        presenter.onSearchClick();
    }

    @Override
    public void onNotificationsClick() {
        presenter.onNotificationsClick();
    }

    @Override
    public void onProfileClick() {
        presenter.onProfileClick();
    }

    @Override
    public void onBackPressed() {
        logger.info("onBackPressed()");

        // Falls back to the default back handling when views are not bound or the presenter does
        // not consume the press.
        if (!isBound() || !presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * When the tab is showing its own initial fragment, visible, that fragment resets itself. In
     * any other case, such as a profile pushed on top of Home, the root pops its stack back to its
     * first fragment, if there is anything to pop.
     */
    public void onResetTabState() {
        final NavigatingFragment navigatingFragment = getCurrentFragment();
        if (navigatingFragment == null
                || !navigatingFragment.isVisible()
                || !navigatingFragment.isInitialTabFragment()) {
            final NavRootFragment rootFragment = getCurrentNavFragment();
            if (rootFragment != null && rootFragment.canPopFragment()) {
                rootFragment.popAllFragments();
            }
        } else {
            navigatingFragment.onResetState();
        }
    }

    /**
     * Gets the fragment navigator for the current tab.
     *
     * @return The {@link FragmentNavigator} of the current tab, or <code>null</code> if there is no
     * navigation root for the current tab.
     */
    public FragmentNavigator getCurrentFragmentNavigator() {
        final NavRootFragment rootFragment = getCurrentNavFragment();
        return rootFragment != null ? rootFragment.getNavigator() : null;
    }

    /**
     * Gets the navigation root for the current tab.
     *
     * @return The {@link NavRootFragment} of the current tab, or <code>null</code> if there is none.
     */
    public NavRootFragment getCurrentNavFragment() {
        // Returns null before any tab has been shown.
        return rootFragments.get(currentTabTag);
    }

    /**
     * Gets the current tab fragment.
     *
     * @return A {@link NavigatingFragment} for the current tab, or <code>null</code> if the current
     * tab does not have one.
     */
    public NavigatingFragment getCurrentFragment() {
        final NavRootFragment rootFragment = getCurrentNavFragment();
        if (rootFragment == null) {
            return null;
        }

        final Fragment fragment = rootFragment.getCurrentFragment();
        // Returns null when the root's top fragment is not a NavigatingFragment.
        return fragment instanceof NavigatingFragment ? (NavigatingFragment) fragment : null;
    }

    private void showFragment(String fragmentTag) {
        logger.info("showFragment: {}", fragmentTag);

        final FragmentManager fm = getSupportFragmentManager();

        // The first time a tab is shown, its root from rootFragments is added to R.id.container
        // under its tag. Later shows only unhide it.
        NavRootFragment fragment = (NavRootFragment) fm.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = rootFragments.get(fragmentTag);
            fm.beginTransaction()
                    .add(R.id.container, fragment, fragmentTag)
                    .commit();
        } else {
            fm.beginTransaction()
                    .show(fragment)
                    .commit();

            // Bring the view to the front.
            final View fragmentView = fragment.getView();
            if (fragmentView != null) {
                // All roots share one container and overlap, so the shown root's view is raised
                // above the others.
                fragmentView.bringToFront();
            }
        }

        // Execute all the transactions.
        fm.executePendingTransactions();

        // Runs after executePendingTransactions, so the root is attached and its inner fragments
        // can be read.
        handleExtrasForFragment(fragment);

        // Let the toolbar track the current fragment's recycler view
        final Fragment innerFragment = fragment.getCurrentFragment();
        // When the top fragment is not a NavigatingFragment, the coordinator keeps tracking the
        // previous recycler view.
        if (innerFragment instanceof NavigatingFragment) {
            final NavigatingFragment navigatingFragment = (NavigatingFragment) innerFragment;
            tabToolbarCoordinator.setTrackingRecyclerView(navigatingFragment.getTrackingRecyclerView());
        }

        // Recorded only after the tab is shown and its extras are handled.
        currentTabTag = fragmentTag;
    }

    private void hideFragment(String fragmentTag) {
        logger.info("hideFragment: {}", fragmentTag);

        final FragmentManager fm = getSupportFragmentManager();

        // A tab that was never added has no fragment under its tag and is skipped. The hide is
        // committed without running pending transactions immediately.
        final Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            fm.beginTransaction()
                    .hide(fragment)
                    .commit();
        }
    }

    public void hideAllFragments() {
        List<String> fragmentTags = ImmutableList.of(
                StellerTabActivity.HOME_FRAGMENT_TAG,
                StellerTabActivity.SEARCH_FRAGMENT_TAG,
                StellerTabActivity.NOTIFICATIONS_FRAGMENT_TAG,
                StellerTabActivity.PROFILE_FRAGMENT_TAG);

        for (String tag : fragmentTags) {
            hideFragment(tag);
        }
    }

    /**
     * Builds the first fragment of a tab's stack and marks it as the initial fragment, which is
     * how onResetTabState tells it apart from pushed fragments. Any tag other than the four tab
     * tags throws.
     */
    @Override
    public Fragment getInitialFragment(String tag) {
        final NavigatingFragment result;
        switch (tag) {
            case HOME_FRAGMENT_TAG:
                result = HomeFragment.newInstance();
                break;
            case SEARCH_FRAGMENT_TAG:
                result = ExploreFragment.newInstance();
                break;
            case NOTIFICATIONS_FRAGMENT_TAG:
                result = NotificationsFragment.newInstance();
                break;
            case PROFILE_FRAGMENT_TAG:
                final Intent intent = getIntent();
                // The flag defaults to false when absent. It is also read, and then removed, in
                // handleExtrasForFragment.
                boolean selectDrafts = intent.getBooleanExtra(PROFILE_FRAGMENT_SELECT_DRAFTS, false);
                result = ProfileFragment.newSelfInstance(selectDrafts);
                break;
            default:
                throw new IllegalArgumentException("Unknown tag: " + tag);
        }

        result.setInitialTabFragment(true);
        return result;
    }

    @Override
    public void onFragmentPushed(Fragment newFragment) {
        if(newFragment == null){
            logger.warn("onFragmentPushed: Fragment was null.");
        } else {
            // The toolbar is hidden when the pushed fragment's exact class is in
            // HIDE_TOOLBAR_CLASSES, and shown otherwise. Subclasses of listed classes do not
            // count.
            showTabToolbar(!shouldHideTabToolbar(newFragment.getClass()), true);
        }
    }

    @Override
    public void onFragmentPopped(Fragment poppedFragment) {
        if(poppedFragment == null) {
            logger.warn("onFragmentPopped: Fragment was null.");
        } else {
            // Visibility is decided by the class of the fragment that was popped, with the same
            // exact-class rule as for pushes.
            showTabToolbar(!shouldHideTabToolbar(poppedFragment.getClass()), true);
        }
    }

    @Override
    public void onTextEntryFocused(boolean hasFocus) {
        // Gaining focus hides the toolbar, and losing focus shows it again.
        showTabToolbar(!hasFocus, true);
    }

    private boolean shouldHideTabToolbar(Class fragmentClazz) {
        return HIDE_TOOLBAR_CLASSES.contains(fragmentClazz);
    }

    private void handleExtrasForFragment(NavRootFragment rootFragment) {
        // The tag was set when showFragment added the root, so it is one of the four tab tags.
        switch (rootFragment.getTag()) {
            case PROFILE_FRAGMENT_TAG: {
                final Intent intent = getIntent();
                final boolean selectDrafts = intent.getBooleanExtra(PROFILE_FRAGMENT_SELECT_DRAFTS, false);

                // To select drafts, the Profile stack is popped to its root, the ProfileFragment
                // at index 0 switches to its drafts tab, and the extra is removed so later
                // showings of the tab leave the selection alone.
                if (selectDrafts) {
                    if (rootFragment.canPopFragment()) {
                        rootFragment.popAllFragments();
                    }

                    final Fragment fragment = rootFragment.getFragmentAt(0);
                    if (fragment instanceof ProfileFragment) {
                        ((ProfileFragment) fragment).selectDraftsTab();
                    }

                    intent.removeExtra(PROFILE_FRAGMENT_SELECT_DRAFTS);
                }

                return;
            }

            default:{
                return;
            }

        }
    }

    /**
     * A translation of 0 shows the bar, and toolbarHeight pushes it below the screen edge. With a
     * height of 168 px, hiding animates the bar to 168 over 150 ms. Returning early when the bar
     * is already at the target avoids restarting an animation.
     */
    private void showTabToolbar(boolean showTabBar, boolean animate) {
        // The view is null while unbound, so calls then have no effect.
        if (tabToolbarView == null) return;

        final float newTranslationY = showTabBar ? 0 : toolbarHeight;
        if (tabToolbarView.getTranslationY() == newTranslationY) return;

        if (animate) {
            tabToolbarView.animate()
                    .translationY(newTranslationY)
                    .setDuration(150)
                    .start();
        } else {
            tabToolbarView.setTranslationY(newTranslationY);
        }
    }

    /*
     * TabToolbarCoordinator.Delegate
     */

    @Override
    public int getToolbarHeight() {
        return toolbarHeight;
    }

    @Override
    public float getToolbarTranslationY() {
        return tabToolbarView.getTranslationY();
    }

    @Override
    public void scrollToolbar(float offset) {
        // offset is a fraction of the bar's height: 0 is fully shown and 1 fully hidden, so 0.5
        // with a 168 px height gives a translation of 84.
        tabToolbarView.setTranslationY(offset * toolbarHeight);
    }

    @Override
    public void showToolbar() {
        showTabToolbar(true, true);
        // The current fragment is told when the animation starts, not when it ends.
        fireOnToolbarStateChanged(true /* showing */);
    }

    @Override
    public void hideToolbar() {
        showTabToolbar(false, true);
        fireOnToolbarStateChanged(false /* showing */);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation pops the current tab back to its root and is always reported as handled.
        getCurrentNavFragment().popAllFragments();
        return true;
    }

    private void fireOnToolbarStateChanged(boolean shown) {
        final NavigatingFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onToolbarStateChanged(shown);
        }
    }

    /**
     * Showing a tab does not hide the others. The matching hideX method or hideAllFragments does
     * that.
     */
    public void showHome() {
        showFragment(HOME_FRAGMENT_TAG);
    }

    public void hideHome() {
        hideFragment(HOME_FRAGMENT_TAG);
    }

    public void showSearch() {
        showFragment(SEARCH_FRAGMENT_TAG);
    }

    public void hideSearch() {
        hideFragment(SEARCH_FRAGMENT_TAG);
    }

    public void showNotifications() {
        showFragment(NOTIFICATIONS_FRAGMENT_TAG);
    }

    public void hideNotifications() {
        hideFragment(NOTIFICATIONS_FRAGMENT_TAG);
    }

    public void showProfile() {
        showFragment(PROFILE_FRAGMENT_TAG);
    }

    public void hideProfile() {
        hideFragment(PROFILE_FRAGMENT_TAG);
    }
}
