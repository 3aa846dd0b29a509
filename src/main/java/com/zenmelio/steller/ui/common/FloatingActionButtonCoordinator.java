/*
 * Slides a floating action button off the bottom of a list as it scrolls down and back as it
 * scrolls up, through a five-state machine. A scroll listener registered in the constructor feeds
 * each vertical delta and the first item's scroll position into onScrolled, which accumulates
 * distance in totalScrollY and maps it, over one toolbar height, to the button's translation. show
 * and hide animate all the way and block scroll handling until they end; onUnbind detaches the
 * listener.
 */
package com.zenmelio.steller.ui.common;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.Attributes;

public class FloatingActionButtonCoordinator {
    private final RecyclerView recycler;
    private final ImageButton fab;
    private RecyclerScrollListener scrollListener;
    private State state = State.SHOWN;
    private final int toolbarHeight;
    private final int touchSlop;
    /**
     * Distance scrolled toward hiding, clamped back to 0 through toolbarHeight after each update;
     * toolbarHeight means fully hidden.
     */
    private int totalScrollY;

    public FloatingActionButtonCoordinator(RecyclerView recycler, ImageButton fab) {
        this.fab = fab;
        this.recycler = recycler;
        this.toolbarHeight = Attributes.getToolbarHeight(recycler.getContext());
        this.scrollListener = new RecyclerScrollListener();
        recycler.addOnScrollListener(scrollListener);
        this.touchSlop = Math.round(recycler.getResources()
                .getDimension(R.dimen.toolbar_hiding_touch_slop));
    }

    public void onUnbind() {
        recycler.removeOnScrollListener(scrollListener);
        scrollListener = null;
    }

    public void show() {
        state = State.ANIMATING;
        fab.animate()
                .translationY(0)
                .withEndAction(() -> state = State.SHOWN)
                .start();
    }

    public void hide() {
        final int dest = fab.getHeight() + recycler.getHeight() - fab.getBottom();
        // Setting the full range makes a later upward scroll start from the fully hidden position.
        totalScrollY = toolbarHeight;
        state = State.ANIMATING;
        fab.animate()
                .translationY(dest)
                .withEndAction(() -> state = State.HIDDEN)
                .start();
    }

    private void onScrolled(int dy, int scrolledY) {
        // Distance from the button's rest spot to just past the recycler's bottom edge; e.g.
        // recycler 1600 high, button bottom 1550 and height 150 give 200.
        final int visibleY = fab.getHeight() + recycler.getHeight() - fab.getBottom();
        switch (state) {
            case SHOWN:
                // Moves within touchSlop leave a shown button alone; return skips the translation
                // update.
                if (dy > touchSlop) {
                    totalScrollY = dy;
                    state = State.HIDING;
                } else return;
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
                // Reappears on a strong upward scroll, or on any upward scroll once the list is
                // back within visibleY of its start.
                if (dy < 0 && (Math.abs(dy) > touchSlop || scrolledY <= visibleY)) {
                    totalScrollY += dy;
                    state = State.SHOWING;
                } else return;
                break;
            case SHOWING:
                if (dy < 0) {
                    totalScrollY += dy;
                } else if (dy > 0 && (Math.abs(dy) > touchSlop || scrolledY <= touchSlop)) {
                    totalScrollY += dy;
                    state = State.HIDING;
                }
                break;
            case ANIMATING:
                return;
        }

        // Equals totalScrollY / toolbarHeight; e.g. toolbarHeight 168 and totalScrollY 84 give
        // 0.5, so the button moves half of visibleY down.
        float percentComplete = 1 - ((float)(toolbarHeight - totalScrollY)/toolbarHeight);
        // Reaching either end sets the resting state, so small scrolls are ignored there again.
        if (percentComplete >= 1) {
            percentComplete = 1;
            state = State.HIDDEN;
            totalScrollY = toolbarHeight;
        } else if (percentComplete <= 0) {
            percentComplete = 0;
            state = State.SHOWN;
            totalScrollY = 0;
        }

        // Linearly interpolate from bottom to invisible
        fab.setTranslationY(visibleY * percentComplete);
    }

    private int getScrolledY(RecyclerView recycler) {
        // An empty list counts as at the start; if the first item is not laid out the list is far
        // down, and MAX_VALUE keeps the near-start checks false. The cast requires a
        // LinearLayoutManager.
        if (recycler.getAdapter().getItemCount() == 0) return 0;
        final LinearLayoutManager llm = ((LinearLayoutManager) recycler.getLayoutManager());
        final View v = llm.findViewByPosition(0);
        if (v != null) return toolbarHeight - v.getTop();
        else return Integer.MAX_VALUE;
    }

    private enum State {
        /**
         * Button is shown and is not affected by scrolling
         */
        SHOWN,
        /**
         * Button is affected by scrolling
         */
        HIDING,
        /**
         * Button is hidden and is not affected by scrolling
         */
        HIDDEN,
        /**
         * Button is affected by "up" scrolling. Goes to {@link #SHOWN}
         * when fully shown or {@link #HIDDEN} when fully hidden.
         */
        SHOWING,
        /**
         * Button is animating away or to the shown position
         */
        ANIMATING
    }

    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            FloatingActionButtonCoordinator.this.onScrolled(dy, getScrolledY(recyclerView));
        }
    }
}
