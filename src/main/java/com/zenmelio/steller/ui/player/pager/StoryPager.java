/*
 * Shows one story page at a time from an adapter and moves between pages with a 3D flip. Going
 * forward, the outgoing page swings about its left edge while the incoming page fades in. Going
 * backward, the incoming page swings back in while the outgoing page fades out. Pages are built
 * lazily through the adapter and kept in an LRU cache centred on the current page; evicted pages
 * go back to the adapter. Touches pass through a gesture detector that turns taps, holds and
 * downward flings into Listener callbacks. An optional end page is borrowed from another parent
 * and returned to it when it leaves. Each page change forwards lifecycle events to the adapter in
 * a fixed order.
 */
package com.zenmelio.steller.ui.player.pager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.google.common.collect.Range;
import com.zenmelio.common.utils.MoreMath;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.player.page.LayoutItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * currentPage holds an adapter index, PAGE_NONE before any page is placed, or PAGE_END while the
 * borrowed end page is showing; most paging and caching arithmetic branches on these two
 * sentinels.
 */
public class StoryPager extends ViewGroup {

    private static final Logger logger = LoggerFactory.getLogger(StoryPager.class);

    /**
     * Negative so it cannot collide with an adapter index; it also marks an unset
     * offscreenPageLimit and, from getNextPageIndex, a direction that cannot be paged.
     */
    private static final int PAGE_NONE = -1;
    private static final int PAGE_END = -2;

    /**
     * The default gives a cache of 7 pages: the current page plus 3 on each side.
     */
    private static final int DEFAULT_OFFSCREEN_PAGE_LIMIT = 6;
    /**
     * Scales with width so the perspective stays alike across screen sizes, e.g. a 1080 px wide
     * pager gets a camera distance of 67500.
     */
    private static final float CAMERA_DISTANCE_MULTIPLIER = 62.5f;

    /**
     * Serves both to recognise a horizontal drag in onScroll and, in Flipper.finish, to judge
     * whether a slow release moved far enough to count.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int animationDuration;
    private final GestureDetectorCompat gestureDetector;

    private Listener listener;

    private StoryPagerAdapter adapter;

    private StoryLruCache pageCache;

    /**
     * Set before the zero-page check in showInitialPage, so the initial page is placed at most
     * once even for an empty story.
     */
    private boolean initialPageShown = false;
    /**
     * LONG_TAP_PAUSE is entered only by the delayed runnable posted in GestureListener.onDown;
     * onTouchEvent uses it to resume on finger lift.
     */
    private PlayingState state = PlayingState.IDLE;

    private final Flipper flipper = new Flipper();
    private int currentPage = PAGE_NONE;

    /**
     * endPageParent is captured in setEndPage so removeView can hand the end page back to the
     * parent it came from.
     */
    private View endPage;
    private ViewGroup endPageParent;
    /**
     * Cleared on each ACTION_DOWN and set once the gesture detector consumes an event, after which
     * dispatchTouchEvent stops feeding the detector itself.
     */
    private boolean isIntercepting;

    /**
     * The requested number of offscreen pages, split evenly between both sides of the current position.
     */
    private int offscreenPageLimit = PAGE_NONE;

    //region Construction

    public StoryPager(@NonNull Context context) {
        this(context, null);
    }

    public StoryPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoryPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledPagingTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        animationDuration = context.getResources().getInteger(R.integer.short_animation);

        gestureDetector = new GestureDetectorCompat(context, new GestureListener());
        // offscreenPageLimit is still PAGE_NONE here, so initPageCache applies the default limit
        // of 6 and builds a cache of 7 entries.
        initPageCache();
    }
    //endregion

    //region Setters
    public void setStoryPagerAdapter(StoryPagerAdapter adapter) {
        this.adapter = adapter;

        if (getWidth() != 0 && getHeight() != 0 ) {
        }
    }

    public void setStoryPagerListener(Listener listener) {
        this.listener = listener;
    }

    public void setOffscreenPageLimit(int limit) {
        // Round odd requests up to the next even number so both sides of the current page
        // hold the same number of pages.
        this.offscreenPageLimit = (limit % 2 == 1 ? limit + 1 : limit);
        // A different size replaces the cache with an empty one, so later getPage calls
        // re-instantiate pages through the adapter. For example, a request of 5 becomes 6 and
        // yields a cache of 7.
        initPageCache();
    }

    /**
     * Events are sent in mirrored order: visible then active when activating, and inactive then
     * invisible when deactivating.
     */
    public void setActive(boolean isActive) {
        // Potential early return for when the StoryPager has not been initialized yet.
        if (adapter == null) {
            return;
        }

        if (isActive) {
            onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_VISIBLE);
            onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_ACTIVE);
        } else {
            onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_INACTIVE);
            onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_INVISIBLE);
        }
    }
    //endregion

    //region Getters
    public int getCurrentPage() {
        // Reports the end page as adapter.getCount(), one past the last adapter index; PAGE_NONE
        // is returned unchanged as -1.
        return (currentPage == PAGE_END ? adapter.getCount() : currentPage);
    }

    public void setCurrentPage(int page, boolean animate) {
        // Requests for the page already shown, or made while a drag flip is in progress, are
        // dropped rather than queued.
        if (page == currentPage || flipper.isFlipping()) {
            return;
        }

        // With 5 adapter pages, a request for page 7 becomes PAGE_END when an end page is set, and
        // page 4 otherwise.
        if (page > adapter.getCount() - 1) {
            // See if we have an end page, otherwise truncate at the last page index
            if (endPage != null) {
                page = PAGE_END;
            } else {
                page = adapter.getCount() - 1;
            }
        }

        flipper.flipToPage(page, animate);
    }

    /**
     * The end page bypasses the cache and is set up once here, so its pivot and camera distance
     * reflect the pager size at this call.
     */
    public void setEndPage(View view) {
        logger.info("setEndPage: endPage = {}, parent = {}, this = {}", view, view.getParent(), this);
        endPage = view;
        endPageParent = (ViewGroup) view.getParent();
        initPage(view);
    }
    //endregion

    //region Layout Params
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // MATCH_PARENT defaults let onLayout stretch each added page over the whole pager.
        return new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
    //endregion

    //region Paging
    private void initPageCache() {
        // When called from the constructor, this path recurses once: setOffscreenPageLimit stores
        // 6 and calls back in to build the 7-entry cache, and the outer call then finds the size
        // already matching.
        if (offscreenPageLimit == PAGE_NONE) {
            setOffscreenPageLimit(DEFAULT_OFFSCREEN_PAGE_LIMIT);
        }

        // Always have at least the center being cached.
        int cacheSize = offscreenPageLimit + 1;
        if (pageCache == null || pageCache.maxSize() != cacheSize) {
            pageCache = new StoryLruCache(cacheSize);
        }
    }

    /**
     * The window is offscreenPageLimit + 1 wide, which equals the cache size. With limit 6 (radius
     * 3) and 20 pages: page 10 gives [7,13], page 18 gives [15,19] and page 1 gives [0,4].
     * PAGE_NONE gives [0,2] and PAGE_END gives [0,1]. With only 5 pages, every page is in [0,4].
     * Returns null until an adapter is set.
     */
    private Range<Integer> cacheRangeFromCurrentPage() {
        // Return early if we are not configured yet.
        if (adapter == null) {
            return null;
        }

        int count = adapter.getCount();
        int cacheSize = offscreenPageLimit + 1;
        int pageRadius = offscreenPageLimit / 2;

        if (count < cacheSize) {
            // Page count is smaller then the cache count
            return Range.closed(0, count - 1);
        } else if (currentPage >= pageRadius && currentPage != PAGE_NONE) {
            if (currentPage > (count - pageRadius - 1)) {
                // In the last half of pages
                return Range.closed(currentPage - pageRadius, count - 1);
            }
            // In the middle of pages
            return Range.closed(currentPage - pageRadius, currentPage + pageRadius);
        } else {
            // In the first half of pages, not-set or on the end page
            return Range.closed(0, pageRadius + currentPage);
        }
    }

    /**
     * Each LruCache.get refreshes an entry's recency, so pages inside the window become most
     * recently used and later evictions fall on pages outside it.
     */
    private void populatePageCache() {
        // We don't need to have end page in the cache.
        Range<Integer> range = cacheRangeFromCurrentPage();
        if (range == null) {
            logger.warn("Cache range was null; not populating cache.");
            return;
        }
        for (int i = range.lowerEndpoint(); i <= range.upperEndpoint(); i++) {
            // If the page is already in the cache, the getPage() call will have no effect.
            if (pageCache.get(i) == null) {
                getPage(i);
            }
        }
    }

    /**
     * Places the stored page, or page 0 if none was chosen, at child index 0 without animation.
     * currentPage is then updated before the page receives its visible and active events.
     */
    private void showInitialPage() {
        // break out if the page has already been shown
        if(initialPageShown) { return; }
        initialPageShown = true;

        int page = (currentPage == PAGE_NONE ? 0 : currentPage);

        if (adapter.getCount() == 0) {
            logger.warn("Story has zero pages.");
            return;
        }

        // This starting a view, it should not animate.
        addView(getPage(page), 0);
        onPageChanged(page);
        onPageEvent(page, LayoutItem.Event.DID_BECOME_VISIBLE);
        onPageEvent(page, LayoutItem.Event.DID_BECOME_ACTIVE);
    }

    /**
     * Order of lookup: the end page directly, then the cache, then a new adapter instance. A new
     * instance is set up for flipping and cached, which may evict and destroy the least recently
     * used page.
     */
    private View getPage(int page) {
        if (page == PAGE_END) {
            // XXX Page already initialized.
            return endPage;
        }

        View view = pageCache.get(page);
        if (view != null) {
            return view;
        }

        view = adapter.instantiateItem(page);
        if (view == null) {
            throw new IllegalStateException("Unable to instantiate page " + page + ".");
        }

        initPage(view);
        pageCache.put(page, view);

        return view;
    }

    /**
     * Sets up a newly created page with flip settings.
     */
    private void initPage(View view) {
        int width = getWidth();
        int height = getHeight();
        float depth = width * CAMERA_DISTANCE_MULTIPLIER;
        view.setPivotX(0);
        view.setPivotY(height / 2f);
        view.setCameraDistance(depth);
    }

    /**
     * currentPage is assigned first so the cache window is centred on the new page. The listener
     * counts the end page as a page: with 5 adapter pages and an end page it receives (5, 6) while
     * the end page shows.
     */
    private void onPageChanged(int page) {
        currentPage = page;
        populatePageCache();

        int count = adapter.getCount();
        if(endPage != null) {
            count++;
        }
        int pos = currentPage == PAGE_END ? count - 1 : currentPage;

        if (listener != null) {
            listener.onCurrentPageChanged(pos, count);
        }
    }
    //endregion

    //region Layout
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children view sizes are dictated exactly by this parent view
        //   (width/height match_parent in XML)
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Set the ViewGroup to the same size that was passed in: the exact sizing
        //   was specified on the views above.
        setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Every visible child is placed at the top-left corner, so pages overlap and their drawing
     * order follows child index and any bringToFront call.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width  = getWidth();
        int height = getHeight();

        if (width != 0 && height != 0 && adapter != null) {
            if (!initialPageShown) {
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // Don't layout gone views
                continue;
            }

            ViewGroup.LayoutParams params = child.getLayoutParams();

            // MATCH_PARENT resolves to the pager's own size; any other value is used directly as a
            // pixel size.
            int childWidth = params.width == LayoutParams.MATCH_PARENT ? width : params.width;
            int childHeight = params.height == LayoutParams.MATCH_PARENT ? height : params.height;
            child.layout(0, 0, childWidth, childHeight);
        }
    }
    //endregion

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Accepting any non-null params lets addView keep a child's existing params instead of
        // regenerating them.
        return p != null;
    }

    /**
     * Remembers a child's request not to be intercepted, so dispatchTouchEvent skips gesture
     * detection until the next ACTION_UP clears it.
     */
    private boolean disallowInterceptTouchEvent;
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        Log.e("requestDisallowInterceptTouchEvent", String.valueOf(disallowIntercept));
        disallowInterceptTouchEvent = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Children see each event first through super.dispatchTouchEvent, and the gesture detector
     * runs afterwards. After isIntercepting is set, the detector is fed only through
     * onInterceptTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        final int action = ev.getAction();

        if ( action == MotionEvent.ACTION_DOWN ) {
            isIntercepting = false;
        }
        if ( action == MotionEvent.ACTION_UP ) {
            disallowInterceptTouchEvent = false;
        }


        final boolean handledByChild = super.dispatchTouchEvent(ev);

        // Gives the end page's lower controls priority: on a 2000 px tall pager, a touch below y =
        // 1200 that a child handled skips gesture detection while the end page is current.
        if ( ev.getY() > ( (float)getHeight() * 0.6 ) && adapter != null && getCurrentPage() == adapter.getCount() ) {
            if ( handledByChild ) {
                return true;
            }
        }
        // Returning true keeps the rest of the gesture coming to this view even when the detector
        // did not consume the event.
        if (!disallowInterceptTouchEvent && !isIntercepting) {
            if ( gestureDetector.onTouchEvent(ev) ) {
                isIntercepting = true;
            }
            return true;
        }

        return false;
    }

    /**
     * Consuming every event keeps the stream flowing. Lifting a finger after a hold-triggered
     * pause resumes playback.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && state == PlayingState.LONG_TAP_PAUSE) {
            listener.onResumePlaying();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isIntercepting && gestureDetector.onTouchEvent(ev);
    }

    /**
     * A view can have only one parent, so the end page is detached from its original parent before
     * it joins the pager.
     */
    @Override
    public void addView(View child, int index) {
        logger.info("addView: child = {}, index = {}, parent = {}", child, index, child.getParent());
        // Remove the end page from it's parent
        if (child == endPage) {
            endPageParent.removeView(child);
        }

        super.addView(child, index);
    }

    /**
     * The end page is appended back to its original parent, so its position among that parent's
     * children may change.
     */
    @Override
    public void removeView(View view) {
        logger.info("removeView: child = {}, parent = {}", view, view.getParent());
        super.removeView(view);

        // Add the endPage back to it's original parent
        if (view == endPage) {
            endPageParent.addView(view);
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Return false here so that child views get access to touch events as soon as possible.
        return false;
    }

    //region Events
    private void onPageEvent(int page, LayoutItem.Event event) {
        // The end page is not backed by the adapter, so its events are not forwarded.
        if (page != PAGE_END) {
            adapter.onPageEvent(page, event);
        }
    }
    //endregion


    public boolean hasPrevious() {
        // Only index 0 blocks going back; PAGE_NONE and PAGE_END both count as having a previous
        // page.
        return adapter != null && currentPage != 0;
    }

    /**
     * With an end page, any adapter index can advance because the last one leads to the end page;
     * without one, only indices below count - 1 can advance. PAGE_NONE and PAGE_END report false.
     */
    public boolean hasNext() {
        return adapter != null &&
                ((currentPage < adapter.getCount() && currentPage >= 0 && endPage != null) ||
                        (currentPage < adapter.getCount() - 1 && currentPage >= 0 && endPage == null));
    }

    /**
     * With 5 pages and an end page, page 4 requests page 5, which setCurrentPage turns into
     * PAGE_END.
     */
    public void tryLoadNext() {
        if (adapter != null) {
            if ((currentPage < adapter.getCount() && currentPage >= 0 && endPage != null)) {
                setCurrentPage(currentPage + 1, true);
            } else if (currentPage < adapter.getCount() - 1 && currentPage >= 0 && endPage == null) {
                setCurrentPage(currentPage + 1, true);
            }
        }
    }

    /**
     * A negative currentPage, whether PAGE_END or PAGE_NONE, steps back to the last adapter page.
     */
    public void tryLoadPrevious() {
        if (currentPage < 0) {
            setCurrentPage(adapter.getCount() - 1, true);
        } else if (currentPage > 0) {
            setCurrentPage(currentPage - 1, true);
        }
    }

    public void resume() {
        state = PlayingState.PLAYING;
        Log.e("STATE", state.name());
        if (adapter != null) {
            // On the end page this asks the adapter for index getCount(), so a null result is
            // expected and skipped.
            LayoutItem page = adapter.getPage(getCurrentPage());
            if (page != null) {
                page.resume();
            }
        }
    }

    public void pause() {
        state = PlayingState.PAUSED;
        Log.e("STATE", state.name());
        if (adapter != null) {
            LayoutItem page = adapter.getPage(getCurrentPage());
            if (page != null) {
                page.pause();
            }
        }
    }

    //region Interfaces
    public interface Listener {
        /**
         * Position and count include the end page when one is set, matching getCurrentPage's
         * mapping of the end page.
         */
        void onCurrentPageChanged(int currentPage, int pageCount);
        void onSwipeDown();
        void onResumePlaying();
        void onPausePlaying();
        void onDoubleTap();
        void onNextTapped();
        void onPreviousTapped();
    }
    //endregion

    //region Classes
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private float totalScrollX = 0f;
        private float totalScrollY = 0f;
        private boolean isBeingDragged = false;
        private boolean isUnableToDrag = false;
        private long touchTimestamp;
        private Handler pauseHandler;


        @Override
        public boolean onDown(MotionEvent e) {
            totalScrollX = 0f;
            totalScrollY = 0f;
            isBeingDragged = false;
            isUnableToDrag = false;
            touchTimestamp = System.currentTimeMillis();

            // If the finger stays down for 300 ms, playback pauses and the state becomes
            // LONG_TAP_PAUSE. Taps and flings cancel the pending pause, and lifting the finger
            // later resumes through onTouchEvent.
            pauseHandler = new Handler();
            pauseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPausePlaying();
                        state = PlayingState.LONG_TAP_PAUSE;
                    }
                }
            }, 300);

            // Returning false keeps ACTION_DOWN from being treated as consumed, so
            // dispatchTouchEvent does not start intercepting on a plain touch.
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        /**
         * Taps released within 300 ms are split by x position. On a 1000 px wide pager, x > 750
         * means next and x < 250 means previous. A tap in the middle toggles play and pause based
         * on state.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (System.currentTimeMillis() - touchTimestamp < 300 && listener != null) {
                if (e.getX() > getWidth() * 0.75) {
                    listener.onNextTapped();
                } else if (e.getX() < getWidth() * 0.25) {
                    listener.onPreviousTapped();
                } else {
                    Log.e("STATE", state.name());
                    if (state != PlayingState.PLAYING) {
                        listener.onResumePlaying();
                    } else {
                        listener.onPausePlaying();
                    }
                }
                pauseHandler.removeCallbacksAndMessages(null);
                return true;
            }
            // A slower release follows a hold that has likely already paused playback, so it
            // resumes.
            if (listener != null) {
                listener.onResumePlaying();
            }
            pauseHandler.removeCallbacksAndMessages(null);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The platform may report a fling without a starting event, which makes the direction
            // unknown.
            if (e1 == null || e2 == null) {
                return false;
            }
            pauseHandler.removeCallbacksAndMessages(null);

            if (flipper.isFlipping()) {
                flipper.finish(velocityX);
            } else {
                // The angle runs from the end point to the start point. A swipe from (100,100) to
                // (100,400) gives atan2(-300, 0) = -π/2, which lies within 45° of straight down
                // and counts as a swipe down.
                double radians = Math.atan2(e1.getY() - e2.getY(), e1.getX() - e2.getX());
                if (radians < -Math.PI / 4 && radians > -3 * Math.PI / 4 && listener != null) {
                    listener.onSwipeDown();
                }
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isUnableToDrag) {
                // The gesture is unable to scroll back on or in the direction we need.
                return false;
            }

            // The detector's distances are the previous position minus the current one, so the
            // totals track net travel over the whole gesture.
            totalScrollX += distanceX;
            totalScrollY += distanceY;
            float verticalDist = Math.abs(totalScrollY);
            float horizontalDist = Math.abs(totalScrollX);

            // A drag counts as horizontal only when it has moved past the slop and is at least
            // twice its vertical travel. With slop 16, totals of (40, 15) start a drag. Totals of
            // (40, 25) do not, and because 25 exceeds 16 the gesture is given up.
            if (horizontalDist > touchSlop && horizontalDist * 0.5f > verticalDist) {
                // We have determined the gesture is a horizontal scroll and will be the page
                // flipping motion we are looking for.
                isBeingDragged = true;
            } else if (verticalDist > touchSlop) {
                // The gesture is not a horizontal gesture. We will not get it back, so don't track it.
                isUnableToDrag = true;
            }

            if (isBeingDragged) {

                // True is treated as consumed by the detector, which sets isIntercepting in
                // dispatchTouchEvent.
                return true;
            }


            return false;
        }
    }

    private enum PlayingState {
       IDLE,
       PLAYING,
       PAUSED,
       LONG_TAP_PAUSE
    }

    private enum Direction {
        NONE,
        FORWARD,
        BACKWARD
    }

    /**
     * A direction of NONE means no drag is running; finishing blocks new flips until the
     * animation's end action runs. finish clears direction while the animation is still playing,
     * so setCurrentPage's isFlipping check no longer blocks then, while flipToPage's finishing
     * check does.
     */
    class Flipper {
        private Direction direction = Direction.NONE;
        private float totalDistanceX;
        private float lastDirectionDistanceX;
        private int nextPage = PAGE_NONE;
        private boolean finishing;

        private Flipper() {}

        /**
         * When no page exists in the chosen direction, direction is reset, nothing is prepared and
         * no views are added.
         */
        public void start(float distanceX) {
            if (finishing) {
                return;
            }

            direction = getDirection(distanceX);
            nextPage = getNextPageIndex(direction);
            if (nextPage == PAGE_NONE) {
                // Cannot page that direction, reset the state.
                direction = Direction.NONE;
            } else {
                prepare();
                track(distanceX);
            }
        }

        /**
         * lastDirectionDistanceX sums movement only since the last change of sign, so finish can
         * tell which way the finger last moved. Forward example, width 1000, total -250: the
         * outgoing page turns to -22.5° and the incoming page reaches alpha 0.25. Backward, total
         * 250: the incoming page turns to -67.5° and the outgoing page fades to 0.75.
         */
        public void track(float distanceX) {
            totalDistanceX += distanceX;
            if (lastDirectionDistanceX * distanceX > 0) {
                lastDirectionDistanceX += distanceX;
            } else {
                lastDirectionDistanceX = distanceX;
            }

            View outgoingView = getPage(currentPage);
            View incomingView = getPage(nextPage);
            float width = getWidth();

            if (direction == Direction.FORWARD) {
                float percentageOfScreen = MoreMath.clamp(-totalDistanceX / width, 0f, 1f);
                outgoingView.setRotationY(-90f * percentageOfScreen);
                incomingView.setAlpha(1f * percentageOfScreen);
            } else if (direction == Direction.BACKWARD) {
                float percentage = MoreMath.clamp(totalDistanceX / width, 0f, 1f);
                incomingView.setRotationY(-90f + 90f * percentage);
                outgoingView.setAlpha(1f - 1f * percentage);
            }
        }

        /**
         * A fast release completes only if it moves in the flip's direction. A slow release that
         * last moved beyond the slop completes only if that movement agrees. Anything smaller
         * completes. flipToPage passes 0, and prepare has zeroed the distances, so programmatic
         * flips complete.
         */
        public void finish(float velocity) {
            if (finishing) {
                return;
            }

            if (Math.abs(velocity) > minFlingVelocity) {
                // We had a fling velocity, so see if we were moving in the correct direction and
                // complete the action if needed.
                finishAnimation(direction == getDirection(velocity));
            } else {
                // We had no fling velocity, so base it on the current total scroll distance.
                if (Math.abs(lastDirectionDistanceX) > touchSlop) {
                    finishAnimation(direction == getDirection(lastDirectionDistanceX));
                } else {
                    finishAnimation(true);
                }
            }

            this.direction = Direction.NONE;
        }

        /**
         * Animated flips take their direction by comparing indices with PAGE_END counted as
         * getCount(). With 5 pages, leaving the end page for page 4 compares 4 < 5 and flips
         * backward.
         */
        public void flipToPage(int page, boolean animate) {
            if (finishing) {
                return;
            }

            this.nextPage = page;
            if (animate) {
                int currentCheck = page;
                int endCheck = currentPage;

                if (this.nextPage == PAGE_END) {
                    currentCheck = adapter.getCount();
                }
                if (currentPage == PAGE_END) {
                    endCheck = adapter.getCount();
                }

                this.direction = currentCheck < endCheck ? Direction.BACKWARD : Direction.FORWARD;

                prepare();
                finish(0);
            } else {
                // Without animation the pages are swapped at once and transforms are reset, since
                // a cached view may keep the rotation or alpha of an earlier flip.
                if (currentPage != PAGE_NONE) {
                    removeView(getPage(currentPage));
                    onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_INACTIVE);
                    onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_INVISIBLE);
                }
                View incomingView = getPage(page);
                incomingView.setRotationY(0f);
                incomingView.setAlpha(1f);
                addView(incomingView, 0);
                onPageEvent(page, LayoutItem.Event.DID_BECOME_VISIBLE);
                onPageEvent(page, LayoutItem.Event.DID_BECOME_ACTIVE);
                onPageChanged(page);
            }
        }

        public boolean isFlipping() {
            return direction != Direction.NONE;
        }

        /**
         * Cancelling plays the opposite animation with the roles swapped. A cancelled forward flip
         * fades the incoming page out while the original page rotates back to 0°, and currentPage
         * then stays unchanged.
         */
        private void finishAnimation(boolean complete) {
            finishing = true;
            int page1;
            int page2;

            if (direction == Direction.FORWARD) {
                if (complete) {
                    page1 = currentPage;
                    page2 = nextPage;
                    animateFlipForward(page1, page2);
                } else {
                    page1 = nextPage;
                    page2 = currentPage;
                    animateFlipBackward(page1, page2);
                }
            } else if (direction == Direction.BACKWARD) {
                if (complete) {
                    page1 = currentPage;
                    page2 = nextPage;
                    animateFlipBackward(page1, page2);
                } else {
                    page1 = nextPage;
                    page2 = currentPage;
                    animateFlipForward(page1, page2);
                }
            }
        }

        /**
         * The incoming page is added at index 0, behind the outgoing one. Forward, it starts
         * transparent and flat beneath it. Backward, it starts opaque but edge-on at -90° and is
         * brought to the front so it swings in over the outgoing page. WILL_BEGIN_FLIPPING goes to
         * whichever page rotates.
         */
        private void prepare() {
            totalDistanceX = 0f;
            lastDirectionDistanceX = 0f;

            View incomingView = getPage(nextPage);
            addView(incomingView, 0);

            onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_INACTIVE);
            onPageEvent(nextPage, LayoutItem.Event.DID_BECOME_VISIBLE);

            if (direction == Direction.FORWARD) {
                onPageEvent(currentPage, LayoutItem.Event.WILL_BEGIN_FLIPPING);
                incomingView.setAlpha(0f);
                incomingView.setRotationY(0f);
            } else if (direction == Direction.BACKWARD) {
                onPageEvent(nextPage, LayoutItem.Event.WILL_BEGIN_FLIPPING);
                incomingView.setAlpha(1f);
                incomingView.setRotationY(-90f);
                incomingView.bringToFront();
            }
        }

        /**
         * Duration scales with the first page's remaining alpha: with a 200 ms base, alpha 0.25
         * leaves 50 ms. Both animations share the duration, so the end action on the second one
         * also marks the end of the first.
         */
        private void animateFlipForward(int currentPage, int nextPage) {
            final View currentView = getPage(currentPage);
            final View nextView = getPage(nextPage);
            int duration = Math.round(currentView.getAlpha() * animationDuration);

            nextView.animate()
                    .alpha(1f)
                    .setDuration(duration);

            // After the last animation is complete, we reset everything.
            currentView.animate()
                    .rotationY(-90f)
                    .setDuration(duration)
                    .withEndAction(() -> {
                        removeView(currentView);
                        onPageEvent(nextPage, LayoutItem.Event.DID_BECOME_ACTIVE);
                        onPageEvent(currentPage, LayoutItem.Event.DID_END_FLIPPING);
                        onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_INVISIBLE);
                        if (StoryPager.this.currentPage != nextPage) {
                            onPageChanged(nextPage);
                        }
                        finishing = false;
                    });
        }

        /**
         * In a completed backward flip the outgoing page has been partly faded by track: at alpha
         * 0.75 and a 200 ms base, the rest takes 150 ms.
         */
        private void animateFlipBackward(int currentPage, int nextPage) {
            final View currentView = getPage(currentPage);
            final View nextView = getPage(nextPage);
            int duration = Math.round(currentView.getAlpha() * animationDuration);

            nextView.animate()
                    .rotationY(0f)
                    .setDuration(duration);

            // After the last animation is complete, we reset everything.
            currentView.animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .withEndAction(() -> {
                        removeView(currentView);
                        onPageEvent(nextPage, LayoutItem.Event.DID_END_FLIPPING);
                        onPageEvent(nextPage, LayoutItem.Event.DID_BECOME_ACTIVE);
                        onPageEvent(currentPage, LayoutItem.Event.DID_BECOME_INVISIBLE);
                        if (StoryPager.this.currentPage != nextPage) {
                            onPageChanged(nextPage);
                        }
                        finishing = false;
                    });
        }

        /**
         * With 5 pages and an end page: forward from 4 gives PAGE_END, forward from PAGE_END gives
         * -1 and so PAGE_NONE, backward from PAGE_END gives 4, and backward from 0 gives
         * PAGE_NONE.
         */
        private int getNextPageIndex(Direction direction) {
            int next;
            if (direction == Direction.FORWARD) {
                next = currentPage + 1;
            } else if(direction == Direction.BACKWARD) {

                if(currentPage == PAGE_END) {
                    // Still have a PAGE_END page, need to calc the previous one
                    // The position where the previous page should be
                    next = adapter.getCount() - 1;
                } else {
                    next = currentPage - 1;
                }
            } else {
                throw new IllegalArgumentException("Invalid direction: " + direction);
            }

            if (next < 0) {
                // Less then zero, disallow paging
                next = PAGE_NONE;
            } else if (next > adapter.getCount() - 1) {
                // Use the end page if we have one
                next = (endPage != null) ? PAGE_END : PAGE_NONE;
            }

            return next;
        }

        /**
         * Positive values map to BACKWARD and all others, including zero, to FORWARD.
         */
        private Direction getDirection(float distanceX) {
            return (distanceX > 0f) ? Direction.BACKWARD : Direction.FORWARD;
        }
    }

    /**
     * Size is counted in pages. Only entries evicted for space go back to the adapter through
     * destroyItem; replacing or explicitly removing an entry does not destroy its view.
     */
    private class StoryLruCache extends LruCache<Integer, View> {

        public StoryLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected void entryRemoved(boolean evicted, Integer key, View oldValue, View newValue) {
            if (evicted) {
                adapter.destroyItem(StoryPager.this, key, oldValue);
            }
        }
    }
    //endregion

}
