/*
 * Hosts a story feed as a child fragment and connects it to the navigation toolbar and the feed
 * lifecycle callbacks. On attach it injects its presenter through the app component's home
 * subcomponent. After the activity is created it hands itself to the presenter, whose onCreate
 * calls show(). show() adds a StoryFeedFragment under HOME_FRAGMENT_TAG unless one is already
 * there. Toolbar and reset events go to that child, found again by the same tag, and feed
 * initialization is passed up to an ancestor listener when one exists.
 */
package com.zenmelio.steller.ui.home;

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
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.navigation.NavigationToolbarView;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeFragment extends NavigatingFragment
    implements StoryFeedFragment.Listener, FeedFragment.LifecycleListener
{
    private static final Logger logger = LoggerFactory.getLogger(HomeFragment.class);
    /**
     * Both show() and getStoryFeedFragment() depend on this tag, so the child feed is only found
     * again if it was added under exactly this value.
     */
    public static final String HOME_FRAGMENT_TAG = "home_fragment";

    @Inject HomePresenter presenter;
    @BindView(R.id.main_nav_bar) NavigationToolbarView navToolbarView;

    public static HomeFragment newInstance()
    {
        return new HomeFragment();
    }

    @Override
    protected Presenter getPresenter()
    {
        return presenter;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Injecting here sets presenter before onActivityCreated uses it.
        StellerApp.component(getContext())
                .home(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_home, viewGroup, false);
    }

    @Override
    public Unbinder onBind(View view)
    {
        Unbinder unbinder = ButterKnife.bind(this, view);
        navToolbarView.setTitle("Steller");
        navToolbarView.setBackButtonHidden(true);

        return unbinder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // setView must come before onCreate, because onCreate calls view.show() on the stored
        // view.
        presenter.setView(this);
        presenter.onCreate();
    }

    public boolean onBackPressed()
    {
        logger.info("onBackPressed()");
        return false;
    }

    @Override
    public RecyclerView getTrackingRecyclerView()
    {
        FeedFragment storyFeedFragment = getStoryFeedFragment();
        // Null until show() has added the feed child, so callers must accept a null recycler.
        if (storyFeedFragment == null) return null;
        return storyFeedFragment.getRecycler();
    }

    @Override
    public void onEditStory(Story story)
    {
    }

    @Override
    public void onInitialized(FeedFragment feedFragment)
    {
        // Forwards the event to the nearest ancestor that implements the listener; with no such
        // ancestor the event is dropped.
        FeedFragment.LifecycleListener lifecycleListener =
                Fragments.getOptionalAncestor(this, FeedFragment.LifecycleListener.class);
        if (lifecycleListener != null) lifecycleListener.onInitialized(feedFragment);
    }

    @Override
    public void onToolbarStateChanged(boolean isExpanded)
    {
        StoryFeedFragment feedFragment = getStoryFeedFragment();
        if (feedFragment != null) feedFragment.onToolbarStateChanged(isExpanded);
    }

    @Override
    public void onResetState()
    {
        StoryFeedFragment feedFragment = getStoryFeedFragment();
        // Scrolls the feed back to its first item.
        if (feedFragment != null) feedFragment.getRecycler().smoothScrollToPosition(0);
    }

    private StoryFeedFragment getStoryFeedFragment()
    {
        // The cast holds because show() is the only code here that adds a fragment under this tag,
        // and it adds a StoryFeedFragment.
        return (StoryFeedFragment) getChildFragmentManager().findFragmentByTag(HOME_FRAGMENT_TAG);
    }

    public void show()
    {
        // The tag check means a repeated call adds no second feed.
        if (getStoryFeedFragment() == null)
        {
            StoryFeedFragment feedFragment = StoryFeedFragment.newStorylineInstance();
            // Registers this fragment for the feed's callbacks, such as onInitialized.
            feedFragment.addListener(this);

            getChildFragmentManager()
                    .beginTransaction()
                        .add(R.id.feed_container, feedFragment, HOME_FRAGMENT_TAG)
                    .commit();
        }
    }
}
