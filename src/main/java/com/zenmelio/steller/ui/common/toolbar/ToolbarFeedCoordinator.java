package com.zenmelio.steller.ui.common.toolbar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.CoordinatingItemAnimator;
import com.zenmelio.common.ui.RefreshLayout;
import com.zenmelio.steller.ui.feed.FeedFragment;

import java.util.HashSet;
import java.util.Set;

/**
 * Drives the toolbar header from one feed's recycler. scrolledY is how far the first item has
 * moved up from its resting place under the header; 0 means the list top sits just below an
 * expanded header.
 */
public class ToolbarFeedCoordinator {
    /**
     * Raw pixels per scroll event, not scaled by density. Smaller moves never show or hide the
     * overlay header.
     */
    private static final int OVERLAY_THRESHOLD = 5;

    enum State {
        INITIAL,
        EXPANDED,
        COLLAPSED,
        OVERLAID,
        HIDDEN
    }

    private final ToolbarParent parent;
    private final FeedFragment fragment;
    private int headerHeight;
    private int collapseOffset;
    private int overlayOffset;
    private State state = State.INITIAL;

    public ToolbarFeedCoordinator(ToolbarParent parent, FeedFragment fragment) {
        this.parent = parent;
        this.fragment = fragment;
    }

    /**
     * Call when the toolbar offsets have changed. This will
     * scroll the header into the expanded state and pad the
     * containers to account for the hidden header.
     */
    public void onLayoutChanged(int headerHeight, int overlayOffset, int collapseOffset) {
        // onScrolled tests collapseOffset before overlayOffset, so collapseOffset must be the
        // smaller one or the overlaid-to-collapsed branch is never reached.
        this.headerHeight = headerHeight;
        this.overlayOffset = overlayOffset;
        this.collapseOffset = collapseOffset;

        // Force the header to scroll to the top
        parent.scrollHeaderTo(0);

        RecyclerView recycler = fragment.getRecycler();

        // Pad the top of list so it is not hidden behind toolbar
        recycler.setPadding(0, headerHeight, 0, 0);
        // Scroll to compensate for the padding we just added.
        recycler.scrollToPosition(0);

        // Push the refresh progress down so that when it animates it will not be hidden behind toolbar
        RefreshLayout refreshLayout = fragment.getRefreshLayout();
        // The progress starts at the padding and ends a tenth of the list height lower, e.g.
        // header 200 and list 1600 give 200 to 360.
        refreshLayout.setProgressViewOffset(
                false,
                recycler.getPaddingTop(),
                headerHeight + recycler.getHeight() / 10);

        // Can't bind listeners to views until after initialize() and we want to listen for
        // updates even when the fragment is restored so only bind recycler listeners the
        // first time the layout is called. All subsequent calls onLayoutChanged() may be
        // due to orientation change or fragment restore where the fragment will have custom views.
        if (state == State.INITIAL) {
            // Listeners are added only on the first layout, so later calls do not stack
            // duplicates. The item animator must be a CoordinatingItemAnimator or the cast fails.
            recycler.addOnScrollListener(new RecyclerScrollListener());
            ((CoordinatingItemAnimator) recycler.getItemAnimator())
                    .addListener(new AnimationListener(recycler));
        }
        // Any layout change resets to EXPANDED to match the header and list that were just
        // scrolled to the top.
        state = State.EXPANDED;

        FeedFragment.LifecycleListener listener = new FeedLifecycleListener();
        fragment.addListener(listener);
    }

    /**
     * With header 300 and collapse 120: scrolledY 50 moves the header 50 and stays expanded, 150
     * collapses it, and 400 with dy -10 shows the overlay. From OVERLAID, coming back near the top
     * returns to EXPANDED or COLLAPSED.
     */
    public void onScrolled(int scrolledY, int dy) {
        if (state == State.OVERLAID) {
            if (scrolledY < collapseOffset) {
                parent.cancelOverlayAnimation();
                parent.expandHeader();
                parent.scrollHeaderTo(scrolledY);
                state = State.EXPANDED;
            } else if (scrolledY < overlayOffset) {
                parent.cancelOverlayAnimation();
                parent.scrollHeaderTo(scrolledY);
                state = State.COLLAPSED;
            } else if (dy > OVERLAY_THRESHOLD) {
                parent.hideOverlayHeader();
                state = State.HIDDEN;
            }
        } else {
            // If the header is still at least partly visible
            if (scrolledY < headerHeight) {
                // Scroll down
                parent.scrollHeaderTo(scrolledY);

                // If we're expanded and we're not supposed to be (or we're starting up)
                if (scrolledY >= collapseOffset && state != State.COLLAPSED) {
                    parent.collapseHeader();
                    state = State.COLLAPSED;
                    // If we're collapsed and we're not supposed to be
                } else if (scrolledY < collapseOffset && state != State.EXPANDED) {
                    parent.expandHeader();
                    state = State.EXPANDED;
                }
            } else {
                // Strictly greater, so a list resting exactly at headerHeight never brings the
                // overlay in.
                if (dy < -OVERLAY_THRESHOLD && scrolledY > headerHeight) {
                    parent.showOverlayHeader();
                    state = State.OVERLAID;
                } else if (state != State.HIDDEN) {
                    // The header is pinned once on entering HIDDEN. Further events skip the call.
                    parent.scrollHeaderTo(headerHeight);
                    state = State.HIDDEN;
                }
            }
        }
    }

    /**
     * Get the scroll state of the given recycler view.
     */
    private int getScrolledY(RecyclerView recycler) {
        // Requires an adapter and a LinearLayoutManager. An empty list reports 0, so the header
        // expands. With padding equal to headerHeight, a first item at rest gives 0, and a top of
        // 100 with header 300 gives 200.
        RecyclerView.Adapter adapter = recycler.getAdapter();
        int count = adapter.getItemCount();

        // If it is blank, ignore it
        if (count == 0) {
            return 0;
        }

        // Otherwise check the first child
        LinearLayoutManager llm = (LinearLayoutManager) recycler.getLayoutManager();
        View view = llm.findViewByPosition(0);

        // If the child isn't visible assume that it is outside the header after animation
        if (view != null) {
            return headerHeight - view.getTop();
        }

        // No first item on screen counts as past every offset, so the header is treated as
        // scrolled away.
        return Integer.MAX_VALUE;
    }

    private class FeedLifecycleListener implements FeedFragment.LifecycleListener {
        @Override
        public void onInitialized(FeedFragment fragment) {
        }
    }

    /**
     * A scroll listener that forwards scroll events of the feed's recycler.
     */
    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recycler, int dx, int dy) {
            // Recomputed from the layout on every event rather than summed from dy, so missed
            // events cannot drift.
            int scrolledY = getScrolledY(recycler);
            ToolbarFeedCoordinator.this.onScrolled(scrolledY, dy);
        }
    }

    /**
     * Item animations move the list without scroll callbacks, so synthetic events are fed in. They
     * use dy 0, which never passes the threshold, so animations cannot show or hide the overlay.
     */
    class AnimationListener implements CoordinatingItemAnimator.Listener {
        private final RecyclerView recyclerView;

        // Keep track of which items we need to stop firing events for once
        // they have finished animating
        private final Set<RecyclerView.ViewHolder> viewHolders = new HashSet<>();

        public AnimationListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onAddStarting(RecyclerView.ViewHolder viewHolder) {
            // Ignore
        }

        @Override
        public void onAddFinished(RecyclerView.ViewHolder viewHolder) {
            // Ignore
        }

        @Override
        public void onRemoveStarting(RecyclerView.ViewHolder viewHolder) {
            // When an item is being removed the offsets will not be reported by the list
            // view so we must simulate them.
            int scrolledY = getScrolledY(recyclerView);
            ToolbarFeedCoordinator.this.onScrolled(scrolledY, 0);
        }

        @Override
        public void onRemoveFinished(RecyclerView.ViewHolder viewHolder) {
            // Ignore
        }

        /**
         * Only the item at position 0 affects the header. The event is sent now because its first
         * animation frame comes later.
         */
        @Override
        public void onMoveStarting(RecyclerView.ViewHolder viewHolder) {
            // If an item at the top is being moved, fire events as it animates.
            // Note we do this here in case the onScrolled() method was called but
            // the update will not be fired until the first frame of the animation completes.

            if (viewHolder.getLayoutPosition() == 0) {
                // Inject a scroll event now
                fireOnScrolled(viewHolder.itemView);

                // Setup to inject events as they animate
                viewHolder.itemView.animate().setUpdateListener(animator -> {
                    // Rechecked each frame because the holder may leave position 0 mid-animation.
                    if (viewHolder.getLayoutPosition() == 0) {
                        fireOnScrolled(viewHolder.itemView);
                    }
                });

                // Indicate that an extra scroll event needs to be removed once finished
                viewHolders.add(viewHolder);
            }
        }

        private void fireOnScrolled(View view) {
            // Set the scroll position (inverted because header is upside down)
            int scrolledY = Math.round(view.getTop() + view.getTranslationY());
            // The translation is included so the position is read mid-animation, e.g. header 300,
            // top 300 and translationY -50 give scrolledY 50.
            ToolbarFeedCoordinator.this.onScrolled(headerHeight - scrolledY, 0);
        }

        @Override
        public void onMoveFinished(RecyclerView.ViewHolder viewHolder) {
            // Only holders given an update listener at start are cleaned up. The last event
            // reports the settled position.
            if (viewHolders.contains(viewHolder)) {
                // Scroll to final position
                fireOnScrolled(viewHolder.itemView);
                // Remove update event once finished animating
                viewHolder.itemView.animate().setUpdateListener(null);

                viewHolders.remove(viewHolder);
            }
        }
    }
}
