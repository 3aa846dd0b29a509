/*
 * Scrolls a list so the target item sits in the middle of the viewport, both for instant and
 * animated scrolls. scrollToPosition can center only items already laid out, and otherwise falls
 * back to the default jump; smoothScrollToPosition installs a scroller whose distance calculation
 * lines up centers instead of edges.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.ScrollAwareLinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Automatically centers a view on scroll to position.
 */
public class CenterLayoutManager extends ScrollAwareLinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void scrollToPosition(int position) {
        // Only a laid-out view has a known size; for off-screen positions the default scroll just
        // brings the item into view without centering it.
        final View view = findViewByPosition(position);
        if (view != null) {
            // Offset from the start edge that leaves equal space on both sides; e.g. a 1080-wide
            // list and a 300-wide item give (1080 - 300) / 2 = 390.
            final int targetOffset = getOrientation() == RecyclerView.HORIZONTAL
                    ? (getWidth() - view.getWidth()) / 2
                    : (getHeight() - view.getHeight()) / 2;
            scrollToPositionWithOffset(position, targetOffset);
        } else {
            super.scrollToPosition(position);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final RecyclerView.SmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that moves the view's center onto the box center and ignores
            // snapPreference; e.g. box 0 to 1000 and view 100 to 300 give 500 - 200 = 300. Integer
            // halving can be off by one pixel for odd sizes.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
