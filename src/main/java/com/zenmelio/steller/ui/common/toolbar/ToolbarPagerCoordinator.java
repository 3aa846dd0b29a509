package com.zenmelio.steller.ui.common.toolbar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenmelio.common.feed.CoordinatingItemAnimator;
import com.zenmelio.common.ui.RefreshLayout;
import com.zenmelio.steller.ui.common.Density;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.FeedPagerAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This helper deals with the common problem of coordinating a header
 * or toolbar with one or more recycler views. A ViewPager is used
 * as an example but the logic may be applied to other ways of managing
 * multiple recycler views (ie a TabLayout or NavigationView).
 *
 * This coordinator does the following:
 *
 * Pads the recyclers so that they will not overlap the header
 * Scrolls the header so that it is visible
 * Pushes the refresh layout progress bar below the header
 * Listens for scroll changes
 * Collapses and expands the header
 * Places the header on top of the content in an overlaid state
 *
 * This implementation also deals with the edge case where one or
 * more of the pages are not scrollable but the active page is.
 * For example, if page 1 is not scrollable the page will
 * receive padding so that the top of the list is not hidden.
 * This will cause a sudden offset when the page is swiped to.
 * In order to compensate for the offset the other pages will
 * be padded by the same amount so that the offset does
 * not occur.
 */
public class ToolbarPagerCoordinator {
    /**
     * Both are in dp and are converted to pixels in onBind.
     */
    private static final int OVERLAY_THRESHOLD_DP = 5;
    private static final int REFRESH_PROGRESS_OFFSET_DP = 20;

    private final ToolbarParent parent;
    /**
     * Null before onBind and after onUnbind. Every callback checks it so late events are dropped.
     */
    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int headerHeight;
    private int collapseOffset;
    private int overlayOffset;
    private int overlayThreshold;
    private int refreshProgressOffset;

    // Keep references to the fragments that were added
    private final Map<Integer, FeedFragment> fragments = new HashMap<>();
    private final Map<RecyclerView, RecyclerScrollListener> scrollListeners = new HashMap<>();
    private final Map<RecyclerView, AnimationListener> animationListeners = new HashMap<>();

    enum State {
        INITIAL,
        EXPANDED,
        COLLAPSED,
        OVERLAID,
        HIDDEN
    }
    /**
     * Stays INITIAL until the first onLayoutChanged. While INITIAL, scroll events are ignored and
     * no offsets are applied.
     */
    private State state = State.INITIAL;
    /**
     * onPageSelected reads this page's fragment, so it must still be in fragments when another
     * page is selected.
     */
    private int lastSelectedPage;

    public ToolbarPagerCoordinator(ToolbarParent parent) {
        this.parent = parent;
    }

    /**
     * Call to setup bindings.
     */
    public void onBind(ViewPager pager) {
        this.pager = pager;
        this.pageChangeListener = new PagerChangeListener();
        pager.addOnPageChangeListener(pageChangeListener);
        ((FeedPagerAdapter) pager.getAdapter()).setListener(new FeedPageAdapterListener());

        overlayThreshold = Density.scale(pager, OVERLAY_THRESHOLD_DP);
        refreshProgressOffset = Density.scale(pager, REFRESH_PROGRESS_OFFSET_DP);
    }

    /**
     * Call to remove bindings.
     */
    public void onUnbind() {
        // Safe to call twice. Recycler and adapter listeners stay attached, and their events stop
        // at the pager null checks.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
            pager = null;
        }
    }

    /**
     * Call when the toolbar offsets have changed. This will
     * scroll the header into the expanded state and pad the
     * containers to account for the hidden header.
     */
    public void onLayoutChanged(int headerHeight, int overlayOffset, int collapseOffset) {
        this.headerHeight = headerHeight;
        this.overlayOffset = overlayOffset;
        this.collapseOffset = collapseOffset;

        // Force the header to scroll to the top
        parent.scrollHeaderTo(0);

        // Only fragments with a recycler are padded now. The rest are handled in
        // FeedLifecycleListener.onInitialized once state has left INITIAL.
        for (Map.Entry<Integer, FeedFragment> entry : fragments.entrySet()) {
            FeedFragment fragment = entry.getValue();

            // If the fragment has been initialized
            if (isFragmentReady(fragment)) {
                updateOffset(fragment);

                int index = entry.getKey();
                bind(fragment.getRecycler(), index);
            }
        }

        // When the page has been initially shown, we don't know
        // what its content and yet padding is being applied to other pages.
        // Once the layout has been calculated then the state has been initialized.
        if (state == State.INITIAL) {
            state = State.EXPANDED;
        }
    }

    /**
     * Same state machine as the feed coordinator, but it uses the density-scaled threshold and
     * never leaves INITIAL on scroll.
     */
    public void onScrolled(int scrolledY, int dy) {
        if (pager == null) {
            // This may be called during an animation even
            // after the listeners have been removed.
            return;
        }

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
            } else if (dy > overlayThreshold) {
                parent.hideOverlayHeader();
                state = State.HIDDEN;
            }
        } else if (state != State.INITIAL) {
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
                if (dy < -overlayThreshold && scrolledY > headerHeight) {
                    parent.showOverlayHeader();
                    state = State.OVERLAID;
                } else if (state != State.HIDDEN) {
                    parent.scrollHeaderTo(headerHeight);
                    state = State.HIDDEN;
                }
            }
        }
    }

    /**
     * Check if the fragment has been initialized
     */
    private boolean isFragmentReady(FeedFragment feedFragment) {
        // The recycler exists only once the fragment's views are created.
        return feedFragment.getRecycler() != null;
    }

    /**
     * Get the scroll state of the given recycler view.
     */
    private int getScrolledY(RecyclerView recycler) {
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

        // Just past headerHeight, so a first item that is off screen reads as hidden and still
        // lets the overlay show.
        return headerHeight + 1;
    }

    /**
     * Check if the recycler view is scrollable.
     */
    private boolean isScrollable(RecyclerView view) {
        // Requires a LinearLayoutManager. An empty list is not scrollable, and an unlaid first or
        // last item is assumed scrollable. A span equal to the height counts as scrollable, e.g.
        // 1600 in 1600.
        LinearLayoutManager llm = (LinearLayoutManager) view.getLayoutManager();
        int count = view.getAdapter().getItemCount();

        // If it is blank then don't scroll
        if (count == 0) {
            return false;
        }

        // Find the first and last views
        View first = llm.findViewByPosition(0);
        if (first == null) {
            // First item is not laid out so assume scrolling
            return true;
        }
        View last = llm.findViewByPosition(count - 1);
        if (last == null) {
            // Last item is not laid out so assume scrolling
            return true;
        }

        // If the view is taller than the container
        return (last.getBottom() - first.getTop()) >= view.getHeight();
    }

    /**
     * Binds again whenever the fragment's views are created. It waits for the header layout before
     * padding.
     */
    private class FeedLifecycleListener implements FeedFragment.LifecycleListener {
        private final int position;

        private FeedLifecycleListener(int position) {

            this.position = position;
        }

        @Override
        public void onInitialized(FeedFragment fragment) {
            bind(fragment.getRecycler(), position);

            if (state != State.INITIAL) {
                updateOffset(fragment);
            }
        }
    }

    private class FeedPageAdapterListener implements FeedPagerAdapter.Listener {
        private final Map<FeedFragment, FeedLifecycleListener> listeners = new HashMap<>();

        @Override
        public void onFeedInstantiated(int position, FeedFragment fragment) {
            // Keep a reference to the fragment
            fragments.put(position, fragment);

            // Monitor events when the fragment views change just in case
            FeedLifecycleListener listener = new FeedLifecycleListener(position);
            listeners.put(fragment, listener);
            fragment.addListener(listener);

            // If already initialized
            if (isFragmentReady(fragment)) {
                // Attach any values
                RecyclerView recycler = fragment.getRecycler();

                // Bind scroll listener
                bind(recycler, position);

                // Update the layout if the header layout event has already been fired
                if (state != State.INITIAL) {
                    updateOffset(fragment);
                }
            }
        }

        @Override
        public void onFeedDestroyed(int position, FeedFragment fragment) {
            // Remove the reference
            fragments.remove(position);

            // No longer monitor events
            fragment.removeListener(listeners.remove(fragment));

            // If already initialized
            if (isFragmentReady(fragment)) {
                // Detach the listeners
                RecyclerView recycler = fragment.getRecycler();
                unbind(recycler);
            }
        }
    }

    /**
     * For a 20dp offset at density 2 (40px) and header 300, the progress moves from 300 to 340.
     */
    private void updateOffset(FeedFragment fragment) {
        RecyclerView recycler = fragment.getRecycler();
        RefreshLayout refreshLayout = fragment.getRefreshLayout();

        // Pad the top of list so it is not hidden behind toolbar
        recycler.setPadding(0, headerHeight, 0, 0);
        // Scroll to compensate for the padding we just added.
        recycler.scrollToPosition(0);

        // Push the refresh progress down so that when it animates it will not be hidden behind toolbar
        refreshLayout.setProgressViewOffset(false, recycler.getPaddingTop(), recycler.getPaddingTop() + refreshProgressOffset);
    }

    /**
     * The maps make this a no-op for a recycler already bound. index ties events to one pager
     * page. Requires a CoordinatingItemAnimator.
     */
    private void bind(RecyclerView recycler, int index) {
        // Listen for scroll changes so we can establish the
        // proper header state
        if (!scrollListeners.containsKey(recycler)) {
            RecyclerScrollListener recyclerScrollListener = new RecyclerScrollListener(index);
            scrollListeners.put(recycler, recyclerScrollListener);
            recycler.addOnScrollListener(recyclerScrollListener);
        }

        // Listen for scroll changes when an item is being added or deleted
        if (!animationListeners.containsKey(recycler)) {
            AnimationListener animationListener = new AnimationListener(recycler, index);
            animationListeners.put(recycler, animationListener);
            ((CoordinatingItemAnimator) recycler.getItemAnimator()).addListener(animationListener);
        }
    }

    /**
     * A recycler that was never bound gets null from both maps and is skipped.
     */
    private void unbind(RecyclerView recyclerView) {
        RecyclerScrollListener recyclerScrollListener = scrollListeners.remove(recyclerView);
        if (recyclerScrollListener != null) {
            recyclerView.removeOnScrollListener(recyclerScrollListener);
        }

        AnimationListener animationListener = animationListeners.remove(recyclerView);
        if (animationListener != null) {
            ((CoordinatingItemAnimator) recyclerView.getItemAnimator()).removeListener(animationListener);
        }
    }

    private class PagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (pager == null) return;

            // Carries the header offset from the previous page to the new one.
            RecyclerView recyclerView = fragments.get(lastSelectedPage).getRecycler();

            // Get the header offset that we need to match based on the current header
            // state along with the last offset of the previous fragment
            int requiredOffset = overlayOffset;
            // Leaving OVERLAID here means the new page's next scroll runs the non-overlay branch.
            if (state != State.OVERLAID) {
                // Don't try to scroll to the header value
                requiredOffset = getScrolledY(recyclerView);
            } else {
                // Select the last selected fragment so we should be collapsed
                state = State.COLLAPSED;
            }

            // Get the fragment and scroll to the same values (or try)
            recyclerView = fragments.get(position).getRecycler();
            // The negative offset moves the first item up by requiredOffset, e.g. 150 puts its top
            // at 150 below a 300 padding, so the new page again reads scrolledY 150.
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Check if this fragment is scrollable. If is not then
            // don't try to scroll to the required offset otherwise it
            // will push the container upwards off the screen.
            if (isScrollable(recyclerView)) {
                // Try to scroll and match the offset
                llm.scrollToPositionWithOffset(0, -requiredOffset);
            } else {
                // We were expecting to scroll but this page is not
                // scrollable so instead pad the page and show the header
                recyclerView.setPadding(0, headerHeight, 0, 0);
                // A page too short to scroll cannot hold the offset. It goes back to the top and
                // the header is forced fully open, with any overlay animation cancelled first.
                llm.scrollToPosition(0);
                // Show the header
                parent.cancelOverlayAnimation();
                parent.scrollHeaderTo(0);
                parent.expandHeader();
                state = State.EXPANDED;
            }

            // Updated last so the next selection reads this page's offset.
            lastSelectedPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pager == null) return;

            // On drag start, neighbour pages are positioned so they slide in at the current header
            // offset. A hidden header becomes an overlay so it shows during the swipe.
            if (state == androidx.viewpager.widget.ViewPager.SCROLL_STATE_DRAGGING) {
                // Show the header if it is currently hidden
                if (ToolbarPagerCoordinator.this.state == State.HIDDEN) {
                    parent.showOverlayHeader();
                    ToolbarPagerCoordinator.this.state = State.OVERLAID;
                }

                // If the toolbar is currently in the overlay state, also known as
                // in transition state, force the other fragments into the collapsed
                // state and match their Y offset.
                // If the toolbar is currently collapsed, then try to match the Y offset
                // before the pager is shown so offsets are correct while sliding.
                int requiredOffset = overlayOffset;
                // OVERLAID, including a header just shown from HIDDEN, uses overlayOffset.
                // Otherwise the current page's scrolledY is matched.
                if (ToolbarPagerCoordinator.this.state != State.OVERLAID) {
                    // Get the required Y offset by checking the active fragment
                    FeedFragment fragment = fragments.get(ToolbarPagerCoordinator.this.pager.getCurrentItem());
                    requiredOffset = getScrolledY(fragment.getRecycler());
                }

                // Set the scroll offset for the other pages
                for (Map.Entry<Integer, FeedFragment> entry : fragments.entrySet()) {
                    int index = entry.getKey();
                    FeedFragment fragment = entry.getValue();

                    // If it is not the current page and it was initialized
                    if (index != ToolbarPagerCoordinator.this.pager.getCurrentItem() && isFragmentReady(fragment)) {
                        RecyclerView recycler = fragment.getRecycler();
                        // A short page cannot scroll, so its padding shrinks instead, e.g. header
                        // 300 and required 120 give padding 180, the same top as a scrolled list.
                        LinearLayoutManager llm = (LinearLayoutManager) recycler.getLayoutManager();

                        // Check if this page is scrollable so padding can be calculated
                        // so that it matches the required offset when sliding.
                        if (isScrollable(recycler)) {
                            // Update the padding so that this page can scroll as needed
                            recycler.setPadding(0, headerHeight, 0, 0);
                            // Adjust the scroll position to show align the top of the list
                            // with the header offset (inverted since header is upside down)
                            llm.scrollToPositionWithOffset(0, -requiredOffset);
                        } else {
                            // Page is not scrollable so instead of scrolling to the required
                            // offset, push the padding so that the top is still at the header
                            // required offset.
                            recycler.setPadding(0, headerHeight - requiredOffset, 0, 0);
                            // Show the padding
                            llm.scrollToPositionWithOffset(0, -recycler.getPaddingTop());
                        }
                    }
                }
            }
        }
    }

    /**
     * A scroll listener that listens for when any of the pages have been scrolled
     * and forwards the event if the associated page is visible.
     */
    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        private final int index;

        private RecyclerScrollListener(int index) {

            this.index = index;
        }

        @Override
        public void onScrolled(RecyclerView recycler, int dx, int dy) {
            // Ignore scroll states from the containers that aren't currently active
            if (pager != null && index == pager.getCurrentItem()) {
                // Recomputed from the layout each event, so missed events cannot drift.
                int scrolledY = getScrolledY(recycler);
                ToolbarPagerCoordinator.this.onScrolled(scrolledY, dy);
            }
        }
    }

    class AnimationListener implements CoordinatingItemAnimator.Listener {
        private final RecyclerView recyclerView;
        // Keep track of which items we need to stop firing events for once
        // they have finished animating
        private final Set<RecyclerView.ViewHolder> viewHolders = new HashSet<>();
        private final int index;

        public AnimationListener(RecyclerView recyclerView, int index) {
            this.recyclerView = recyclerView;
            this.index = index;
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
            // Ignore events if not current pager
            if (pager == null || index != pager.getCurrentItem()) {
                // Only the visible page drives the header.
                return;
            }

            // When an item is being removed the offsets will not be reported by the list
            // view so we must simulate them.
            int scrolledY = getScrolledY(recyclerView);
            ToolbarPagerCoordinator.this.onScrolled(scrolledY, 0);
        }

        @Override
        public void onRemoveFinished(RecyclerView.ViewHolder viewHolder) {
            // Ignore
        }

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
                    if (viewHolder.getLayoutPosition() == 0) {
                        fireOnScrolled(viewHolder.itemView);
                    }
                });

                // Indicate that an extra scroll event needs to be removed once finished
                viewHolders.add(viewHolder);
            }
        }

        private void fireOnScrolled(View view) {
            // Ignore events if not current pager
            if (pager == null || index != pager.getCurrentItem()) {
                // One filter covers the start, frame and finish events.
                return;
            }

            // Set the scroll position (inverted because header is upside down)
            int scrolledY = Math.round(view.getTop() + view.getTranslationY());
            ToolbarPagerCoordinator.this.onScrolled(headerHeight - scrolledY, 0);
        }

        @Override
        public void onMoveFinished(RecyclerView.ViewHolder viewHolder) {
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
