/*
 * Gates ViewPager's swipe handling behind a flag that starts enabled and can be flipped at any
 * time by setScrollingEnabled.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off. Changing pages from code still works.
 */
public class LockableViewPager extends ViewPager {

    private boolean scrollingEnabled = true;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, short-circuiting skips super entirely, so the pager never intercepts
        // touches from its pages and never tracks a swipe. Returning false lets page content
        // handle them.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
