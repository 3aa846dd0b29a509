/*
 * View helpers: one widens the touch area of views through their parents' TouchDelegate, and the
 * other walks up the view tree to a StoryPager and tells it whether to intercept touches.
 */
package com.zenmelio.steller.common;

import android.graphics.Rect;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

import com.zenmelio.steller.ui.player.pager.StoryPager;

public class UIUtils {

    public static void increaseClickableArea(final int byHowManyPixels, final View... views) {
        if (views == null || views.length <= 0) return;
        for (final View view : views) {
            final View parent = (View) view.getParent();
            if (parent != null) {
                // Posting to the parent waits until after layout, when the hit rect holds real
                // bounds. Each side then grows, so with 10 px a 0,0–40,40 rect becomes
                // -10,-10–50,50. A parent holds one delegate, so for sibling views the last one
                // set applies.
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        Rect rect = new Rect();
                        view.getHitRect(rect);
                        rect.top -= byHowManyPixels;
                        rect.left -= byHowManyPixels;
                        rect.bottom += byHowManyPixels;
                        rect.right += byHowManyPixels;
                        parent.setTouchDelegate(new TouchDelegate(rect, view));
                    }
                });
            }
        }
    }

    public static void disallowParentClicks(ViewParent viewParent, boolean disallow) {
        Log.e("disallowParentClicks", viewParent.getClass().getCanonicalName());
        // Recursion stops at the parent whose own parent is a StoryPager, and only that pager
        // receives the request.
        if (viewParent.getParent() instanceof StoryPager) {
            viewParent.getParent().requestDisallowInterceptTouchEvent(disallow);
        }
        else {
            disallowParentClicks(viewParent.getParent(), disallow);
        }
    }
}
