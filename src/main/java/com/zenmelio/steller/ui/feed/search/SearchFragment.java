/*
 * Base fragment for search grids: it forwards each query string to its search presenter and hides
 * the soft keyboard when the user starts dragging the results list. Subclasses supply the
 * presenter, and pull-to-refresh is turned off.
 */
package com.zenmelio.steller.ui.feed.search;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.ui.feed.GridFeedFragment;

public abstract class SearchFragment<T> extends GridFeedFragment<T> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hide keyboard once the user starts dragging the list
        getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the drag state triggers the hide; settling or idle states after a fling
                // leave the keyboard as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Keyboard.hide(getRecycler());
                }
            }
        });
    }

    /**
     * With a null presenter the query is dropped silently instead of throwing.
     */
    public void setQuery(String query) {
        SearchPresenter<T> presenter = getPresenter();
        if (presenter != null) {
            presenter.onQuery(query);
        }
    }

    @Override
    protected abstract SearchPresenter<T> getPresenter();

    @Override
    protected boolean isRefreshable() {
        return false;
    }
}
