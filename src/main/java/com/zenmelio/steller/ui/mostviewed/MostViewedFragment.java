/*
 * Shows the most viewed stories as a tabbed pager, with one story feed for each time range. On
 * attach the fragment is injected and given an empty FeedPagerAdapter. Once the activity exists,
 * the presenter loads the ranges and calls showRanges, which turns each range into a titled page.
 * Feeds created by the adapter are tracked by position, and their initialization callbacks are
 * passed up to an ancestor listener only for the feed on the selected tab. A callback that arrives
 * before the views are bound is remembered and replayed from onResume.
 */
package com.zenmelio.steller.ui.mostviewed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableMap;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.RangeTitleGenerator;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.FeedPage;
import com.zenmelio.steller.ui.feed.FeedPagerAdapter;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Most Viewed Stories
 */
public class MostViewedFragment extends NavigatingFragment implements FeedFragment.LifecycleListener {

    /**
     * Canonical Ranges
     */
    private static final Map<String, String> CANONICAL_RANGES = ImmutableMap.of(
            "7d", "1w",
            "14d", "2w",
            "30d", "1m"
    );

    /**
     * Feed fragments by page position
     */
    private final Map<Integer, FeedFragment> fragments = new HashMap<>();

    /**
     * Delayed Init
     */
    private boolean fireDelayedOnInitialize;

    /**
     * Set in onAttach through the most viewed subcomponent; onActivityCreated then hands this
     * fragment to the presenter as its view.
     */
    @Inject
    MostViewedPresenter presenter;

    @Inject
    RangeTitleGenerator rangeTitleGenerator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindString(R.string.most_viewed_topic_name)
    String title;

    @BindView(R.id.pager)
    ViewPager feedPager;

    /**
     * Created in onAttach with no pages, so it already exists when onBind attaches it to the
     * pager; showRanges supplies the real pages later.
     */
    private FeedPagerAdapter adapter;

    /**
     * Create Instance
     * @return
     */
    public static MostViewedFragment newInstance() {
        Bundle extras = new Bundle();
        MostViewedFragment fragment = new MostViewedFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Return Presenter
     * @return
     */
    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * On Attach Context
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context)
                .mostViewed(new FragmentModule(this))
                .inject(this);

        // The child fragment manager nests the feed fragments under this fragment.
        adapter = new FeedPagerAdapter(getChildFragmentManager(), Collections.emptyList());
    }

    /**
     * On Create View
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_most_viewed, container, false);
    }

    /**
     * On Activity Created
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view must be set before loadRanges, because a loaded result is delivered straight to
        // view.showRanges.
        presenter.setView(this);
        presenter.loadRanges();
    }

    /**
     * Listen to view binding event
     * @param view
     * @return
     */
    @Override
    public Unbinder onBind(View view) {
        Unbinder ret = ButterKnife.bind(this, view);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The bound toolbar becomes the activity's action bar, so its title and up button are
        // configured through getSupportActionBar.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        feedPager.setAdapter(adapter);
        tabs.setupWithViewPager(feedPager);

        return ret;
    }

    /**
     * Pager Bindings
     * @param page
     */
    @OnPageChange(R.id.pager)
    public void onPageChanged(int page) {
        // Switching tabs re-sends onInitialized for the newly selected feed if its recycler
        // already exists, because its earlier callback was ignored while another tab was selected.
        FeedFragment feed = fragments.get(page);
        if (feed.getRecycler() != null) {
            onInitialized(feed);
        }
    }

    /**
     * On Resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag holds no feed, so the replay uses the feed on whichever tab is selected now.
        if (fireDelayedOnInitialize) {
            fireDelayedOnInitialize = false;
            onInitialized(fragments.get(tabs.getSelectedTabPosition()));
        }
    }

    /**
     * Return Range Title
     * @param range
     * @return
     */
    private String title(String range) {
        // For example, "14d" maps to "2w" and gets the title for "2w", while a range with no
        // entry, such as "90d", is titled as given.
        String canonicalRange = CANONICAL_RANGES.get(range);
        if (canonicalRange != null) {
            return rangeTitleGenerator.title(canonicalRange);
        }
        return rangeTitleGenerator.title(range);
    }

    /**
     * Listen to show range
     * @param ranges
     */
    public void showRanges(List<String> ranges) {
        List<FeedPage> pages = new ArrayList<>(ranges.size());
        for (String range : ranges) {
            // The supplier delays creating the StoryFeedFragment until the adapter needs that
            // page, and each lambda captures its own range.
            pages.add(new FeedPage(title(range), () ->
                    StoryFeedFragment.newTopStoriesInstance(range)));
        }

        // Installed before setPages, so feeds created for the new pages are recorded in fragments
        // and listened to, and are dropped again when the adapter destroys them.
        adapter.setListener(new FeedPagerAdapter.Listener() {
            @Override
            public void onFeedInstantiated(int pos, FeedFragment feed) {
                fragments.put(pos, feed);
                feed.addListener(MostViewedFragment.this);
            }

            @Override
            public void onFeedDestroyed(int pos, FeedFragment feed) {
                fragments.remove(pos);
                feed.removeListener(MostViewedFragment.this);
            }
        });
        adapter.setPages(pages);
        // With a single range, say only "7d", the tab strip is hidden and just the feed shows.
        tabs.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * callback on fragment initialize
     * @param feed
     */
    @Override
    public void onInitialized(FeedFragment feed) {
        // Before the views are bound, tabs is not available, so the event is flagged for onResume
        // instead of being handled now.
        if (!isBound()) {
            fireDelayedOnInitialize = true;
            return;
        }

        int pos = tabs.getSelectedTabPosition();
        // With no tab selected, for example when the tab layout has no tabs yet, the first page is
        // treated as current.
        if (pos == TabLayout.Tab.INVALID_POSITION) {
            pos = 0;
        }
        // This is an identity check, so only the feed on the selected page is forwarded and the
        // initializations of other pages' feeds are ignored.
        if (fragments.get(pos) == feed) {
            // The nearest ancestor that implements LifecycleListener, if there is one, receives
            // the event; without one the event goes nowhere.
            FeedFragment.LifecycleListener ancestor = Fragments.getOptionalAncestor(
                    MostViewedFragment.this, FeedFragment.LifecycleListener.class);
            if (ancestor != null) {
                ancestor.onInitialized(feed);
            }
        }
    }
}
