/*
 * Holds one page's view above a delete panel and turns vertical gestures on a selected page into
 * docking: moving the page up reveals the panel and freezes the page, and moving it back hides the
 * panel. An unselected page keeps touches from its children, and a tap on it reports selection.
 * For a selected page, children see touches first until the gesture detector reports a drag or
 * fling. Position changes reach the Listener as NORMAL, OFFSET or DOCKED. show must run before any
 * touch, since every touch path reads pageLayoutItem.
 */
package com.zenmelio.steller.ui.authoring;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.core.view.GestureDetectorCompat;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

public class EditorPageHolder extends FrameLayout
        implements DeletePageView.Listener {

    /**
     * Positions sent to the Listener: NORMAL at rest, OFFSET while a drag is under way, DOCKED
     * when the page is held up over the enabled delete panel.
     */
    public static final int NORMAL = 0;
    public static final int OFFSET = 1;
    public static final int DOCKED = 2;

    @IntDef({NORMAL, OFFSET, DOCKED})
    public @interface PagePosition {}

    /**
     * These three fields are filled from resources by ButterKnife.bind in the constructor.
     * minFlingVelocity is a pixel dimension compared with fling velocities in pixels per second.
     */
    @BindInt(R.integer.medium_animation)
    int mediumAnimDuration;
    @BindDimen(R.dimen.authoring_page_delete_wiggle)
    int pageDeleteWiggle;
    @BindDimen(R.dimen.authoring_page_delete_fling_velocity)
    int minFlingVelocity;

    /**
     * Added before the page view, so the page view draws over it. Its enabled flag serves as the
     * docked state for the touch and click handlers.
     */
    private final DeletePageView deletePageView;
    private final GestureDetectorCompat gestureDetector;
    /**
     * A single scroll step must move at least this far vertically before a drag begins.
     */
    private final int touchSlop;

    /**
     * isIntercepting is set once dispatchTouchEvent claims a gesture and is reset on each
     * ACTION_DOWN. The next three flags are set by GestureListener and cleared on ACTION_UP in
     * onTouchEvent.
     */
    private boolean isIntercepting;
    private boolean isTapping;
    private boolean isFlinging;
    private boolean isScrolling;
    /**
     * Holds the last value a child passed to requestDisallowInterceptTouchEvent, reset on each
     * ACTION_DOWN. This lets a child that handles its own drag keep the gesture.
     */
    private boolean disallowInterceptTouchEvent;

    private Listener listener;

    private PageLayoutItem pageLayoutItem;

    public EditorPageHolder(Context context) {
        this(context, null);
    }

    public EditorPageHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorPageHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ButterKnife.bind(this);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Initialise the delete page view
        deletePageView = (DeletePageView) ((Activity) getContext()).getLayoutInflater()
                .inflate(R.layout.view_delete_page, this, false);
        // A disabled panel means the page is not docked. Inflating through the Activity's layout
        // inflater requires the holder's context to be an Activity.
        deletePageView.setListener(this);
        deletePageView.setEnabled(false);

        gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());

        addView(deletePageView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public PageLayoutItem getPageLayoutItem() { return pageLayoutItem; }

    /**
     * The page view must not already have a parent; the adapter detaches it from any earlier
     * holder before calling this.
     */
    public void show(PageLayoutItem pageLayoutItem) {
        this.pageLayoutItem = pageLayoutItem;
        addView(pageLayoutItem.getView(), new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns whether the page was docked, and if so starts sliding it back to rest.
     */
    public boolean undockPage() {
        if (deletePageView.isEnabled()) {
            hideDeletePageView();
            return true;
        }

        return false;
    }

    public void resetPagePosition() {
        hideDeletePageView();
    }

    /**
     * Ignored unless the page is docked. Otherwise the page fades out while sliding up by its full
     * height, and only when that animation ends are the deletion and then NORMAL reported.
     */
    @Override
    public void onDeleteClick() {
        if (!deletePageView.isEnabled()) {
            return;
        }

        // Disable the delete page view while the page animates out.
        deletePageView.setEnabled(false);

        final View view = pageLayoutItem.getView();
        view.animate()
                .alpha(0)
                .translationY(-view.getHeight())
                .setDuration(mediumAnimDuration)
                .withEndAction(() -> {
                    listener.onDeletedPage(pageLayoutItem.getModel().getPageId());
                    listener.onPagePositionChanged(NORMAL);
                })
                .start();
    }

    @Override
    public void onCancelClick() {
        hideDeletePageView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isIntercepting = false;
            disallowInterceptTouchEvent = false;
        }

        if (!pageLayoutItem.isSelected()) {
            return onTouchEvent(event);
        }

        boolean handled = super.dispatchTouchEvent(event);

        if (!disallowInterceptTouchEvent && !isIntercepting) {
            if (gestureDetector.onTouchEvent(event)) {
                isIntercepting = true;
                return true;
            }
        }

        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes events from children only after dispatchTouchEvent has claimed the gesture, and
        // keeps feeding them to the detector so the drag continues.
        return isIntercepting && gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isTapping) {
                // User tapped on the page view so use
                // the callback to notify that the page
                // has been selected.
                listener.onSelectedPage(pageLayoutItem.getModel().getPageId());
            } else if (isFlinging) {
                // A fling toggles docking no matter where the drag left the page.
                pageLayoutItem.setState(LayoutItem.State.AUTHORING);

                if (deletePageView.isEnabled()) {
                    hideDeletePageView();
                } else {
                    showDeletePageView();
                }
            } else if (isScrolling) {
                View view = pageLayoutItem.getView();

                if (deletePageView.isEnabled()) {
                    if (view.getTranslationY() > -view.getHeight() * 0.4f) {
                        hideDeletePageView();
                    } else {
                        showDeletePageView();
                    }
                } else {
                    if (view.getTranslationY() < -view.getHeight() * 0.1f) {
                        showDeletePageView();
                    } else {
                        hideDeletePageView();
                    }
                }
            }

            isScrolling = false;
            isFlinging = false;
            isTapping = false;
        }

        return true; // Always handle the event to prevent the view pager
        // from receiving the events
    }

    /**
     * Slides the page up by half its height with overshoot, closes its context menu, freezes it
     * and enables the panel. DOCKED is reported at once, not when the animation ends.
     */
    private void showDeletePageView() {
        pageLayoutItem.hideContextMenu();

        View view = pageLayoutItem.getView();
        view.animate()
                .translationY(-view.getHeight() * 0.5f)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(mediumAnimDuration)
                .start();
        pageLayoutItem.setState(LayoutItem.State.FROZEN);
        deletePageView.setEnabled(true);

        listener.onPagePositionChanged(DOCKED);
    }

    /**
     * When the page's vertical offset is already zero, nothing changes and no NORMAL is sent.
     * Otherwise the state and the panel switch immediately, and NORMAL follows when the animation
     * ends.
     */
    private void hideDeletePageView() {
        View view = pageLayoutItem.getView();
        if (view.getTranslationY() != 0) {
            view.animate()
                    .translationY(0)
                    .setInterpolator(new OvershootInterpolator())
                    .setDuration(mediumAnimDuration)
                    .withEndAction(() -> {
                        listener.onPagePositionChanged(NORMAL);
                    })
                    .start();
            pageLayoutItem.setState(LayoutItem.State.AUTHORING);
            deletePageView.setEnabled(false);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        disallowInterceptTouchEvent = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!pageLayoutItem.isSelected()) return false;
            if (!isScrolling && (Math.abs(distanceY) < touchSlop)) return false;

            if (!isScrolling) {
                // Started to scroll
                isScrolling = true;

                pageLayoutItem.hideContextMenu();
                listener.onPagePositionChanged(OFFSET);
            }

            View view = pageLayoutItem.getView();
            float newY = view.getTranslationY() - distanceY;

            view.setTranslationY(Math.min(pageDeleteWiggle, newY));

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!pageLayoutItem.isSelected()) return false;

            if (deletePageView.isEnabled()) {
                if (velocityY > minFlingVelocity) {
                    isFlinging = true;
                }
            } else {
                if (-velocityY > minFlingVelocity) {
                    isFlinging = true;
                }
            }

            return isFlinging;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //
            // Handle the event as a tap only if the layout item
            // has not been selected, otherwise,
            // it is possible that the user is attempting to
            // tap a hotspot of the layout item.
            //
            if (!pageLayoutItem.isSelected()) {
                isTapping = true;
                return true;
            }

            return false;
        }
    }

    public interface Listener {
        /**
         * Called when a page is deleted from the viewpager.
         * @param pageId The id of the page being deleted.
         */
        void onDeletedPage(int pageId);

        /**
         * Called when the page is selected by the user
         * by tapping on the page.
         * @param pageId The id of the page being selected.
         */
        void onSelectedPage(int pageId);

        /**
         * Called when the position of a page changes.
         * @param pagePosition The new position of the page.
         */
        void onPagePositionChanged(@PagePosition int pagePosition);
    }
}
