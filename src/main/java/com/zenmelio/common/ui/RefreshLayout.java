/*
 * Hides the difference between a SwipeRefreshLayout and a SwipeUpRefreshLayout behind one abstract
 * type. create picks an adapter by the view's runtime type. Each private subclass forwards every
 * call unchanged to the view it wraps. Callers can therefore set refreshing, visibility,
 * enablement, offsets and listeners without knowing which direction the refresh gesture uses.
 */
package com.zenmelio.common.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.functions.Action0;

/**
 * Wrapper for both down and up refresh layout views.
 */
public abstract class RefreshLayout
{
    /**
     * The SwipeRefreshLayout test runs first, so a view that matches it is wrapped as a top layout
     * before the SwipeUpRefreshLayout test is tried; a null view fails both instanceof tests and
     * throws IllegalArgumentException.
     */
    public static RefreshLayout create(View view)
    {
        if (view instanceof SwipeRefreshLayout)
        {
            return new TopRefreshLayout((SwipeRefreshLayout) view);
        }
        else if (view instanceof SwipeUpRefreshLayout)
        {
            return new BottomRefreshLayout((SwipeUpRefreshLayout) view);
        }
        else
        {
            throw new IllegalArgumentException("Unknown view: " + view);
        }
    }

    public abstract ViewParent getParent();
    public abstract void removeView(RecyclerView view);
    public abstract void setEnabled(boolean enabled);
    public abstract void setProgressViewOffset(boolean scale, int start, int end);
    public abstract void setRefreshing(boolean refreshing);
    public abstract void setOnRefreshListener(Action0 listener);
    public abstract void setVisibility(int visibility);


    /**
     * Adapter for pull-down refresh that keeps the wrapped view for its whole lifetime.
     */
    private static class TopRefreshLayout extends RefreshLayout
    {
        private final SwipeRefreshLayout layout;

        private TopRefreshLayout(SwipeRefreshLayout layout)
        {
            super();
            this.layout = layout;
        }

        @Override
        public ViewParent getParent()
        {
            return layout.getParent();
        }

        @Override
        public void removeView(RecyclerView view)
        {
            layout.removeView(view);
        }

        @Override
        public void setEnabled(boolean enabled)
        {
            layout.setEnabled(enabled);
        }

        @Override
        public void setProgressViewOffset(boolean scale, int start, int end)
        {
            layout.setProgressViewOffset(scale, start, end);
        }

        @Override
        public void setRefreshing(boolean refreshing)
        {
            layout.setRefreshing(refreshing);
        }

        @Override
        public void setOnRefreshListener(Action0 listener)
        {
            // The Rx Action0 is adapted to the layout's own refresh listener type by a lambda that
            // calls the action on each refresh gesture.
            layout.setOnRefreshListener(() -> listener.call());
        }

        @Override
        public void setVisibility(int visibility)
        {
            layout.setVisibility(visibility);
        }
    }

    /**
     * Adapter for pull-up refresh, with the same forwarding as the top adapter but over a
     * SwipeUpRefreshLayout.
     */
    private static class BottomRefreshLayout extends RefreshLayout
    {
        private final SwipeUpRefreshLayout layout;

        private BottomRefreshLayout(SwipeUpRefreshLayout layout)
        {
            super();
            this.layout = layout;
        }

        @Override
        public ViewParent getParent()
        {
            return layout.getParent();
        }

        @Override
        public void removeView(RecyclerView view)
        {
            layout.removeView(view);
        }

        @Override
        public void setEnabled(boolean enabled)
        {
            layout.setEnabled(enabled);
        }

        @Override
        public void setProgressViewOffset(boolean scale, int start, int end)
        {
            layout.setProgressViewOffset(scale, start, end);
        }

        @Override
        public void setRefreshing(boolean refreshing)
        {
            layout.setRefreshing(refreshing);
        }

        @Override
        public void setOnRefreshListener(Action0 listener)
        {
            // The listener is wrapped the same way as in the top adapter, so both directions
            // invoke the Action0 with no arguments.
            layout.setOnRefreshListener(() -> listener.call());
        }

        @Override
        public void setVisibility(int visibility)
        {
            layout.setVisibility(visibility);
        }
    }
}
