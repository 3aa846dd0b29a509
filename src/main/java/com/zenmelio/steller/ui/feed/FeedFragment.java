/*
 * Base screen for a paged feed. It inflates a normal or reversed layout according to the
 * presenter, then sets up the RecyclerView with a layout manager, the subclass adapter, an item
 * animator and a scroll listener, and connects pull-to-refresh to the presenter. Scrolling within
 * three items of either end asks the presenter to load more at that end; the presenter itself
 * drops calls while a load is running. When setup ends, the presenter receives this fragment as
 * its view, and lifecycle listeners are told the feed is ready.
 */
package com.zenmelio.steller.ui.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.common.feed.CoordinatingItemAnimator;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.ItemDecorationInvalidator;
import com.zenmelio.common.ui.RefreshLayout;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.NavigatingFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class FeedFragment<T> extends NavigatingFragment {
    /** The number of items left to trigger loading more */
    private static final int VISIBLE_THRESHOLD = 3;

    /**
     * Filled by the ButterKnife bind call in onCreateView.
     */
    @BindView(R.id.feed_recycler) RecyclerView recycler;

    @Override
    protected abstract FeedPresenter<T> getPresenter();

    private final List<LifecycleListener> listeners = new ArrayList<>();

    /**
     * Created in onCreateView, so setRefreshing and setRefreshEnabled must not run before the view
     * exists.
     */
    private RefreshLayout refresh;

    public abstract FeedAdapter<T> getAdapter();

    /**
     * Subclasses may return a decoration for the feed; the default null adds none.
     */
    protected RecyclerView.ItemDecoration getFeedItemDecoration() {
        return null;
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    public RefreshLayout getRefreshLayout() {
        return refresh;
    }

    public void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Feeds that opt out of refreshing keep the control disabled whatever the presenter asks.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (isRefreshable()) {
            this.refresh.setEnabled(enabled);
        }
    }

    public void setRefreshing(boolean enabled) {
        this.refresh.setRefreshing(enabled);
    }

    protected boolean isRefreshable() {
        return true;
    }

    /**
     * The scroll listener casts the layout manager to GridLayoutManager. The default has one
     * column, so items form a single list.
     */
    protected GridLayoutManager getLayout() {
        return new GridLayoutManager(getContext(), 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();

        // The presenter's direction picks the layout, so getPresenter must already return a
        // presenter when the view is created.
        View view = inflater.inflate(getPresenter().isReversed() ?
                R.layout.fragment_reverse_feed :
                R.layout.fragment_feed, container, false);
        ButterKnife.bind(this, view);
        refresh = RefreshLayout.create(view.findViewById(R.id.feed_refresh));
        return view;
    }

    protected void fireOnInitialized() {
        // Iterates from the end, so a listener that removes itself during its callback does not
        // cause the next one to be skipped.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onInitialized(this);
        }
        // The listener from this lookup, if any, is notified after the registered ones and needs
        // no addListener call.
        final LifecycleListener listener =
                Fragments.getOptionalAncestor(this, LifecycleListener.class);
        if (listener != null) {
            listener.onInitialized(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(getLayout());
        recycler.setAdapter(getAdapter());

        // Change animations are turned off, and the ItemDecorationInvalidator for this recycler is
        // attached as a listener on the animator.
        final CoordinatingItemAnimator coordinatingItemAnimator = new CoordinatingItemAnimator();
        coordinatingItemAnimator.setSupportsChangeAnimations(false);
        coordinatingItemAnimator.addListener(new ItemDecorationInvalidator(recycler));
        recycler.setItemAnimator(coordinatingItemAnimator);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                final GridLayoutManager layout = (GridLayoutManager) recyclerView.getLayoutManager();

                int totalItemCount = layout.getItemCount();
                int firstVisibleItem = layout.findFirstVisibleItemPosition();

                // Example: with 20 items, a last visible position of 17 or more triggers the
                // bottom load, and a first visible position of 0 to 2 triggers the top load. A
                // short list can fire both in one scroll. The calls are posted, so the presenter
                // runs after this callback returns.
                if (layout.findLastVisibleItemPosition() >= (totalItemCount - VISIBLE_THRESHOLD)) {
                    // Near the end of the list
                    recyclerView.post(() -> getPresenter().onLoadMoreBottom());
                }
                if (firstVisibleItem < VISIBLE_THRESHOLD) {
                    // Near the start of the list
                    recyclerView.post(() -> getPresenter().onLoadMoreTop());
                }
            }
        });
        final RecyclerView.ItemDecoration itemDecoration = getFeedItemDecoration();
        // The decoration is added only when the recycler has none yet, so this method never stacks
        // a second one.
        if (itemDecoration != null && recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(itemDecoration);
        }
        // This is the starting state. The presenter later turns the control on and off through
        // setRefreshEnabled as cursors run out.
        refresh.setEnabled(isRefreshable());
        refresh.setOnRefreshListener(() -> getPresenter().onRefresh());

        // setView must come before fireOnInitialized. It must also precede any presenter call,
        // such as setLoader, that reads this fragment's adapter.
        getPresenter().setView(this);
        fireOnInitialized();
    }

    public Fragment getFragment() {
        return this;
    }

    /**
     * Called from onActivityCreated, after the presenter already holds the fragment as its view.
     */
    public interface LifecycleListener {
        void onInitialized(FeedFragment feedFragment);
    }
}
