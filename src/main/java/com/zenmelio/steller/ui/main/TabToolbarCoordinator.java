/*
 * Slides a toolbar away and back in step with finger-driven scrolling of one RecyclerView. A touch
 * listener records whether a finger is down. The scroll listener feeds each dy into a four-state
 * machine that accumulates the scroll into totalScrollY and passes the fraction of toolbar height
 * to the delegate. On release, the toolbar snaps fully shown or fully hidden. With no delegate
 * set, scroll and release do nothing.
 */
package com.zenmelio.steller.ui.main;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.steller.R;

public class TabToolbarCoordinator {
    /**
     * Fraction of toolbar height that decides the snap on release. For example, translation 80
     * over height 100 gives 0.8, which hides the toolbar; 50 over 100 gives 0.5, which shows it.
     */
    private static final float THRESHOLD = .75f;

    private Delegate delegate;
    private RecyclerView trackingRecyclerView;
    /**
     * Pixels of toolbar scrolled away. After each scroll step it is clamped to the range 0 to
     * toolbarHeight.
     */
    private int totalScrollY;
    private int touchSlop;
    /**
     * True only while a touch is in progress, so scrolling that continues after the finger lifts,
     * such as a fling, leaves the toolbar alone.
     */
    private boolean down;

    private State state = State.SHOWN;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            TabToolbarCoordinator.this.onScrolled(dy, getScrolledY(recyclerView));
        }
    };
    private View.OnTouchListener touchListener = (v, event) -> {
        TabToolbarCoordinator.this.onTouched(event);
        // Returns false so the RecyclerView still receives and handles the touch.
        return false;
    };

    public TabToolbarCoordinator(Context context) {
        touchSlop = Math.round(context.getResources().getDimension(R.dimen.toolbar_hiding_touch_slop));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setTrackingRecyclerView(RecyclerView recyclerView) {
        // Detaches the listeners from the previously tracked view before attaching them to the new
        // one. Passing null stops tracking.
        unlinkTrackingView(trackingRecyclerView);
        trackingRecyclerView = recyclerView;
        linkTrackingView(trackingRecyclerView);
    }

    private void unlinkTrackingView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            // Clears whatever touch listener the view has, not only this coordinator's.
            recyclerView.setOnTouchListener(null);
        }
    }

    private void linkTrackingView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setOnTouchListener(touchListener);
        }
    }

    /**
     * Measures how far the first item's top has moved up from toolbar height. For example, with
     * toolbar height 56: top 56 gives 0, and top 20 gives 36. Returns 0 for an empty list. The
     * layout manager must be a LinearLayoutManager or the cast throws.
     */
    private int getScrolledY(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() == 0)
            return 0;

        View view = ((LinearLayoutManager)recyclerView.getLayoutManager()).findViewByPosition(0);

        int scrolledY;

        // Without the first item or a delegate the scroll position is treated as far from the top
        if (view == null || delegate == null) {
            scrolledY = Integer.MAX_VALUE;
        } else {
            scrolledY = delegate.getToolbarHeight() - view.getTop();
        }
        return scrolledY;
    }

    private void onTouched(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                down = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onActionUp();
                down = false;
                break;
        }
    }

    private void onScrolled(int dy, int scrolledY) {
        // Example with touchSlop 8 and height 100: in SHOWN, dy 12 moves the state to HIDING with
        // total 12, giving percent 0.12. A further dy 100 makes the total 112, which clamps to
        // HIDDEN with total 100 and percent 1.
        if (!down || delegate == null)
            return;

        switch (state) {

            case SHOWN:
                // Downward moves of touchSlop or less leave a fully shown toolbar untouched.
                if (dy > touchSlop) {
                    totalScrollY = dy;
                    state = State.HIDING;
                } else {
                    return;
                }
                break;

            case HIDING:
                if (dy > 0) {
                    totalScrollY += dy;
                } else if (dy < 0 && Math.abs(dy) > touchSlop) {
                    totalScrollY += dy;
                    state = State.SHOWING;
                }
                break;

            case HIDDEN:
                if (dy < 0 && Math.abs(dy) > touchSlop) {
                    totalScrollY += dy;
                    state = State.SHOWING;
                } else {
                    return;
                }
                break;

            case SHOWING:
                if (dy < 0) {
                    totalScrollY += dy;
                } else if (dy > 0 && (Math.abs(dy) > touchSlop || scrolledY <= touchSlop)) {
                    totalScrollY += dy;
                    state = State.HIDING;
                }
                break;
        }

        int toolbarHeight = delegate.getToolbarHeight();
        // Reduces to totalScrollY / toolbarHeight. The clamps below pin both the state and the
        // total at each end.
        float percent = 1f - (float) (toolbarHeight - totalScrollY) / toolbarHeight;
        if (percent >= 1f) {
            state = State.HIDDEN;
            totalScrollY = toolbarHeight;
            percent = 1f;
        } else if (percent <= 0f) {
            state = State.SHOWN;
            totalScrollY = 0;
            percent = 0f;
        }

        delegate.scrollToolbar(percent);
    }

    private void onActionUp() {
        if (delegate == null)
            return;

        // Snaps to shown only if the state is not already SHOWN, and to hidden only if it is not
        // already HIDDEN, and resets totalScrollY to match the snap.
        if (delegate.getToolbarTranslationY() / delegate.getToolbarHeight() < THRESHOLD) {
            if (state != State.SHOWN) {
                delegate.showToolbar();
                state = State.SHOWN;
                totalScrollY = 0;
            }
        } else {
            if (state != State.HIDDEN) {
                delegate.hideToolbar();
                state = State.HIDDEN;
                totalScrollY = delegate.getToolbarHeight();
            }
        }
    }

    private enum State {
        SHOWN,
        HIDING,
        HIDDEN,
        SHOWING
    }

    /**
     * The host supplies the toolbar's height and current translation and performs the actual
     * moves. scrollToolbar receives 0 for fully shown and 1 for fully hidden.
     */
    public interface Delegate {
        int getToolbarHeight();
        float getToolbarTranslationY();
        void hideToolbar();
        void showToolbar();
        void scrollToolbar(float percent);
    }
}
