/*
 * A root layout that turns a drag starting inside the extended profile panel into a scroll of the
 * feed pager. While the panel is set and VISIBLE, onInterceptTouchEvent records on ACTION_DOWN
 * whether the touch landed inside it. It takes over the gesture once a move passes the touch slop
 * on either axis. onTouchEvent then asks the listener to hide the panel and replays the current
 * move to the pager as a new down. Every other event that reaches this layout goes straight to the
 * pager.
 */
package com.zenmelio.steller.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmelio.steller.ui.common.Point;

public class ProfileFrameLayout extends FrameLayout {

    /**
     * True from an ACTION_DOWN inside the panel until onTouchEvent handles the first taken-over
     * move.
     */
    private boolean down;
    private float downX;
    private float downY;
    private Listener listener;
    private ViewGroup extendedProfile;
    private ViewGroup feedPager;
    /**
     * The device's scaled slop in pixels: how far the finger must travel before the touch counts
     * as a drag.
     */
    private final int touchSlop;

    public interface Listener {
        void onHideExtendedProfile();
    }

    public ProfileFrameLayout(Context context) {
        this(context, null);
    }

    public ProfileFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setExtendedProfile(ViewGroup extendedProfile) {
        this.extendedProfile = extendedProfile;
    }

    public void setFeedPager(ViewGroup feedPager) {
        this.feedPager = feedPager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With no panel set, or with the panel not VISIBLE, touches always go to the children as
        // usual.
        if (extendedProfile == null ||
                extendedProfile.getVisibility() != View.VISIBLE) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /*
                 * Remember whether the gesture started inside the extended profile
                 */
                down = new Point(event.getX(), event.getY())
                        .convert(this, extendedProfile)
                        .isInside(extendedProfile);
                // The down position, in this layout's coordinates, is the origin for the slop
                // check on later moves.
                downX = event.getX();
                downY = event.getY();
                break;
            /*
             * Intercept once the user starts scrolling from inside the extended profile.
             * From then on events are routed to the feed list.
             */
            case MotionEvent.ACTION_MOVE:
                if (down) {
                    // The comparison is strictly greater than the slop. With a slop of 24 and a
                    // down at (100,200), a move to (110,230) gives dy 30 and is taken over. A move
                    // to (120,210) gives dx 20 and dy 10, so the children keep the event.
                    if (Math.abs(downX - event.getX()) > touchSlop ||
                            Math.abs(downY - event.getY()) > touchSlop) {
                        return true;
                    }
                }
                break;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first move after interception arrives here with down still true.
        if (down && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (listener != null) {
                listener.onHideExtendedProfile();
            }

            if (feedPager != null) {
                /*
                 * Reroute a down event to the feed list at the location of the current move
                 */
                MotionEvent second =  MotionEvent.obtain(event);
                // The pager never saw the original down, so a copy of the move relabelled as
                // ACTION_DOWN starts a new gesture there at the finger's current position.
                second.setAction(MotionEvent.ACTION_DOWN);
                boolean result = feedPager.dispatchTouchEvent(second);
                // The copy came from MotionEvent.obtain, so this method releases it once dispatch
                // returns.
                second.recycle();

                // Clearing down sends the rest of the gesture through the forwarding branch below.
                down = false;
                return result;
            }
            // With no pager set, the panel is still hidden through the listener, and the event is
            // reported as not handled.
            down = false;
        } else if (feedPager != null) {
            // Later moves, the final up, and any event this layout receives outside the taken-over
            // path are forwarded unchanged. The pager's answer is returned as the result.
            return feedPager.dispatchTouchEvent(event);
        }

        return false;
    }
}
