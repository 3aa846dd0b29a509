/*
 * Lays a feed out as a grid whose span count, spacing and orientation come from the fragment
 * arguments, with defaults of 2 spans, 20 dp and vertical. getLayout reads the arguments and
 * stores feedSpacing and spanCount. getFeedItemDecoration uses those fields, so it must run after
 * getLayout; before that, both fields are 0. Once the activity exists, the recycler is taken out
 * of the refresh layout if pull-to-refresh is turned off.
 */
package com.zenmelio.steller.ui.feed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedItemDecoration;
import com.zenmelio.common.ui.RefreshLayout;

public abstract class GridFeedFragment<T> extends FeedFragment<T> {
    /**
     * Optional argument keys that subclasses put in the Bundle. A missing key falls back to the
     * defaults below, and PULL_TO_REFRESH falls back to true.
     */
    protected static final String FEED_SPACING_DP_PARAM = "FEED_SPACING_DP";
    protected static final String SPAN_COUNT_PARAM = "SPAN_COUNT";
    protected static final String ORIENTATION_PARAM = "ORIENTATION";
    protected static final String PULL_TO_REFRESH_PARAM = "PULL_TO_REFRESH";

    private static final int FEED_SPACING_DP_DEFAULT = 20;
    private static final int SPAN_COUNT_DEFAULT = 2;
    private static final int ORIENTATION_DEFAULT = GridLayoutManager.VERTICAL;

    private int feedSpacing;
    protected int spanCount;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initialize();
    }

    /**
     * Requires non-null arguments. When PULL_TO_REFRESH is false, the recycler is detached, the
     * refresh layout is hidden, and the recycler is inserted as the first child of that layout's
     * parent.
     */
    private void initialize() {
        boolean isPTR = getArguments().getBoolean(PULL_TO_REFRESH_PARAM, true);

        if(!isPTR) {
            // Remove Swipe to Refresh
            RefreshLayout layout = getRefreshLayout();
            layout.removeView(recycler);
            layout.setVisibility(View.GONE);
            ViewGroup parent = ((ViewGroup)layout.getParent());
            parent.addView(recycler, 0);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getFeedItemDecoration() {
        // Convert the feed spacing from dp to pixels.
        float scale = getResources().getDisplayMetrics().density;
        // Example: 20 dp at density 2.0 gives Math.round(40.0) = 40 px, and 2 dp at density 1.5
        // gives Math.round(3.0) = 3 px.
        final int spacing = Math.round(feedSpacing * scale);
        return new FeedItemDecoration(spanCount, spacing);
    }

    @Override
    protected GridLayoutManager getLayout() {
        Bundle args = getArguments();

        feedSpacing = args.containsKey(FEED_SPACING_DP_PARAM)
                ? args.getInt(FEED_SPACING_DP_PARAM)
                : FEED_SPACING_DP_DEFAULT;

        spanCount = args.containsKey(SPAN_COUNT_PARAM)
                ? args.getInt(SPAN_COUNT_PARAM)
                : SPAN_COUNT_DEFAULT;

        // GridLayoutManager rejects a span count below 1, so a SPAN_COUNT argument of 0 fails
        // here.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), spanCount);

        final int orientation = args.containsKey(ORIENTATION_PARAM)
                ? args.getInt(ORIENTATION_PARAM)
                : ORIENTATION_DEFAULT;

        layout.setOrientation(orientation);
        // The lookup reads spanCount and queries the adapter at layout time, so an adapter must be
        // set by then. Example with 2 spans and view types [0,0,0,5]: the first row holds two
        // items, the third item sits alone because type 5 needs both spans, and type 5 takes the
        // last row.
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 take a single span; any other type fills the row.
                return getAdapter().getItemViewType(position) == 0
                        ? 1
                        : spanCount;
            }
        });
        return layout;
    }
}
