/*
 * Hosts the explore screen: a search toolbar over one container holding two child fragments, a
 * featured topic feed and search results, with only one shown at a time. The presenter calls
 * createFragments on each resume. That method finds or adds both children by tag and shows one
 * depending on whether search had focus. Toolbar callbacks then switch between them. focusSearch
 * carries search focus across view teardown and saved state, and when it is set, the toolbar's
 * first layout makes the presenter expand it. Feed initialization events are forwarded to the
 * nearest ancestor listener.
 */
package com.zenmelio.steller.ui.explore;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.navigation.NavigationDelegate;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.topic.TopicFeedFragment;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExploreFragment extends NavigatingFragment implements ExploreToolbar.Listener, FeedFragment.LifecycleListener {

    private static final Logger logger = LoggerFactory.getLogger(ExploreFragment.class);

    /**
     * Bundle key under which focusSearch survives recreation.
     */
    private static final String FOCUS_SEARCH_KEY = "com.zenmelio.steller.ExploreFragment.focusSearch";
    /**
     * Tags let createFragments find children the fragment manager restored, instead of adding
     * duplicates.
     */
    private static final String SEARCH_FRAGMENT_TAG = "search";
    private static final String TOPICS_FRAGMENT_TAG = "topics";

    @Inject
    ExplorePresenter presenter;

    @BindView(R.id.search_toolbar)
    ExploreToolbar toolbar;

    /**
     * Both children are assigned only in createFragments, so they are null until the presenter's
     * onResume has run it.
     */
    private ExploreSearchFragment search;
    private TopicFeedFragment content;

    /**
     * True when search should reopen focused: set from the toolbar in onUnbind or from saved
     * state, and read by onBind and createFragments.
     */
    private boolean focusSearch;

    public ExploreFragment() {
    }

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach makes the presenter exist before any view callback uses it.
        StellerApp.component(context)
                .explore(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_search, parent, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored only when there is saved state; on a fresh start the default false stands.
            focusSearch = savedInstanceState.getBoolean(FOCUS_SEARCH_KEY, false);
        }
        // Hands this view to the presenter, which also creates a new laid-out subject each time it
        // is called.
        presenter.setView(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the focus flag so a recreated fragment can reopen search.
        outState.putBoolean(FOCUS_SEARCH_KEY, focusSearch);
    }

    @Override
    public Unbinder onBind(View view) {
        final Unbinder unbinder = ButterKnife.bind(this, view);
        toolbar.setListener(this);

        if (focusSearch) {
            // Waits for the toolbar's first layout, because the presenter expands it at that
            // point. The null check covers the view being unbound before layout, since unbinding
            // clears the field.
            Views.onFirstLayout(toolbar, () -> {
                if (toolbar == null) {
                    return;
                }
                presenter.onLayout();
            });
            // Cleared at once so a later bind does not schedule a second expand unless onUnbind
            // sets the flag again.
            focusSearch = false;
        }

        return unbinder;
    }

    @Override
    public void onUnbind() {
        // Records whether the search field had focus before the toolbar binding is released.
        focusSearch = toolbar.searchView.isFocused();
        toolbar.setListener(null);
        super.onUnbind();
    }

    public void createFragments() {

        final FragmentManager fm = getChildFragmentManager();

        // An existing child is reused after recreation. Only a newly created feed gets this
        // fragment added as its listener.
        content = (TopicFeedFragment)fm.findFragmentByTag(TOPICS_FRAGMENT_TAG);
        if (content == null) {
            content = TopicFeedFragment.newFeaturedInstance();
            content.addListener(this);
            // Both children share one container; show and hide decide which is seen, not
            // replacement.
            fm.beginTransaction()
                    .add(R.id.feed_container, content, TOPICS_FRAGMENT_TAG)
                    .commit();
        }

        search = (ExploreSearchFragment)fm.findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if (search == null) {
            search = ExploreSearchFragment.newInstance();
            fm.beginTransaction()
                    .add(R.id.feed_container, search, SEARCH_FRAGMENT_TAG)
                    .commit();
        }

        // The focus flag chooses the visible child, so search stays open when it had focus.
        if (focusSearch) {
            showSearch();
        } else {
            showContent();
        }
    }

    @Override
    public RecyclerView getTrackingRecyclerView() {
        // Search is checked first. Null is returned when neither child is visible, for example
        // while a show transaction is still pending after commit.
        if (search.isVisible()) {
            return search.getTrackingRecyclerView();
        } else if (content.isVisible()) {
            return content.getRecycler();
        } else {
            return null;
        }
    }

    @Override
    public void onInitialized(FeedFragment feed) {
        // The event goes up only when some ancestor implements the listener; with none, it is
        // dropped.
        final FeedFragment.LifecycleListener parent =
                Fragments.getOptionalAncestor(this, FeedFragment.LifecycleListener.class);
        if (parent != null) {
            parent.onInitialized(feed);
        }
    }

    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        // When unbound there is no toolbar, so back is not consumed.
        if (!isBound()) {
            return false;
        }
        // With search showing, back collapses the toolbar and reports the event as handled; with
        // content showing, back is left to the caller.
        if (search.isVisible()) {
            toolbar.collapse();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResetState() {
        toolbar.collapse();
        // Scrolls the topic feed back to the top; this expects content and its recycler to exist.
        content.getRecycler().smoothScrollToPosition(0);
    }

    private void showSearch() {
        getChildFragmentManager()
                .beginTransaction()
                .show(search)
                .hide(content)
                .commit();
        // Ancestors are told about the search feed only if one exists; otherwise nothing is
        // reported.
        if (search.getTrackingFeedFragment() != null) {
            onInitialized(search.getTrackingFeedFragment());
        }
    }

    private void showContent() {
        getChildFragmentManager()
                .beginTransaction()
                .show(content)
                .hide(search)
                .commit();
        // The content feed is reported only once its recycler exists.
        if (content.getRecycler() != null) {
            onInitialized(content);
        }
    }

    @Override
    public void onEnterSearch(@Nullable String query) {
        showSearch();
        // A null or empty query only reveals search and leaves its current query as is.
        if (query != null && !query.isEmpty()) {
            search.setQuery(query);
        }
    }

    @Override
    public void onQueryTextChanged(@NonNull String query) {
        // Every text change is forwarded, including an empty string.
        search.setQuery(query);
    }

    @Override
    public void onExitSearch() {
        showContent();
    }

    @Override
    public void onSearchAction() {
        // The action is ignored while search is hidden.
        if (search.isVisible()) {
            search.onSearchAction();
        }
    }

    @Override
    public void onSearchFocused(boolean focused) {
        // Uses getAncestor rather than the optional lookup used in onInitialized, so this path
        // expects a NavigationDelegate ancestor to exist.
        Fragments.getAncestor(this, NavigationDelegate.class)
                .onTextEntryFocused(focused);
    }
}
