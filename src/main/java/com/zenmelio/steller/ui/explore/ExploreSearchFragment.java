/*
 * Hosts a two-tab pager of search feeds (users and stories) and passes the current search text to
 * whichever tab is showing. onBind builds the pager adapter, and the adapter's listener keeps the
 * fragments map in step with the child feeds that are alive, keyed by page position. The
 * page-change listener and setQuery both go through updateFragmentQuery, so the query reaches the
 * current tab and also a tab when it becomes selected. onUnbind detaches the listeners that onBind
 * installed, so it relies on onBind having run first.
 */
package com.zenmelio.steller.ui.explore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.FeedPage;
import com.zenmelio.steller.ui.feed.FeedPagerAdapter;
import com.zenmelio.steller.ui.feed.search.SearchFragment;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchFragment;
import com.zenmelio.steller.ui.feed.search.user.UserSearchFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ExploreSearchFragment extends NavigatingFragment implements FeedFragment.LifecycleListener {
    /**
     * Last query given to setQuery, with newlines already replaced by spaces; it is null until the
     * first call, and while it is null updateFragmentQuery does nothing.
     */
    private String query;
    /**
     * Live child search feeds by pager position, filled and emptied by the adapter listener; a
     * page that is not instantiated has no entry, so lookups can return null.
     */
    private final Map<Integer, SearchFragment> fragments = new HashMap<>();
    private FeedPagerAdapter adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @Inject
    ExploreSearchPresenter presenter;

    public static ExploreSearchFragment newInstance() {
        return new ExploreSearchFragment();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets presenter before onCreateView and onBind run.
        StellerApp.component(context).explore(new FragmentModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explore_search, container, false);
    }

    @Override
    public Unbinder onBind(View view) {
        final Unbinder unbinder = ButterKnife.bind(this, view);

        // The page order fixes the positions used as keys in fragments: 0 is the user search and 1
        // is the hashtag search behind the stories tab.
        adapter = new FeedPagerAdapter(getChildFragmentManager(), ImmutableList.of(
                new FeedPage(getString(R.string.users), () -> UserSearchFragment.newInstance()),
                new FeedPage(getString(R.string.stories), () -> HashtagSearchFragment.newInstance())
        ));
        adapter.setListener(new FeedPagerAdapter.Listener() {
            @Override
            public void onFeedInstantiated(int position, FeedFragment fragment) {
                // The cast throws ClassCastException if a page ever yields a feed that is not a
                // SearchFragment.
                fragments.put(position, (SearchFragment) fragment);
                // Registering as lifecycle listener lets child initialization reach onInitialized,
                // which forwards it to an ancestor.
                fragment.addListener(ExploreSearchFragment.this);
            }

            @Override
            public void onFeedDestroyed(int position, FeedFragment fragment) {
                fragment.removeListener(ExploreSearchFragment.this);
                fragments.remove(position);
            }
        });
        pager.setAdapter(adapter);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pushing the query on selection lets a tab that was off screen when the text
                // changed catch up once it is shown.
                updateFragmentQuery();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Tab titles come from the adapter's pages, and tab positions match pager positions, which
        // the lookups by getSelectedTabPosition rely on.
        tabs.setupWithViewPager(pager);
        return unbinder;
    }

    @Override
    public void onUnbind() {
        // Removing the listeners stops the pager and adapter from calling back into this fragment
        // after its views are unbound.
        pager.removeOnPageChangeListener(pageChangeListener);
        adapter.setListener(null);
        super.onUnbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each live child feed also receives the result; pages that are not instantiated miss it.
        for (Fragment fragment : this.fragments.values()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public RecyclerView getTrackingRecyclerView() {
        // Throws NullPointerException if the selected tab's feed is not instantiated, because get
        // then returns null.
        return fragments.get(tabs.getSelectedTabPosition()).getRecycler();
    }

    public FeedFragment getTrackingFeedFragment() {
        return fragments.get(tabs.getSelectedTabPosition());
    }

    @Override
    public void onInitialized(FeedFragment child) {
        // Forwards the event to the nearest ancestor that implements the listener; with none, the
        // event is dropped.
        final FeedFragment.LifecycleListener parent = Fragments.getOptionalAncestor(this,
                FeedFragment.LifecycleListener.class);
        if (parent != null) {
            parent.onInitialized(child);
        }
    }

    public void onSearchAction() {
        // Only the hashtag tab reacts to the keyboard search action; on the users tab this does
        // nothing.
        Fragment fragment = fragments.get(tabs.getSelectedTabPosition());
        if (fragment instanceof HashtagSearchFragment) {
            ((HashtagSearchFragment) fragment).onKeywordClick();
        }
    }

    public void setQuery(String query) {
        if (query != null) {
            // Example: "cat\ndog" becomes "cat dog", so pasted multi-line text searches as one
            // line.
            query = query.replace("\n", " ");
        }
        this.query = query;
        updateFragmentQuery();
    }

    private void updateFragmentQuery() {
        if (query != null) {
            // Uses the pager's current item instead of the tab position; after setupWithViewPager
            // both refer to the same page.
            SearchFragment fragment = fragments.get(pager.getCurrentItem());
            if (fragment != null) {
                fragment.setQuery(query);
                // A non-null recycler means the child's views exist, so after the new query the
                // child is reported upward again as initialized.
                if (fragment.getRecycler() != null) {
                    onInitialized(fragment);
                }
            }
        }
    }
}
