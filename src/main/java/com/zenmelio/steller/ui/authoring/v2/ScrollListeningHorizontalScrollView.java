/*
 * HorizontalScrollView that forwards each change of scroll position to one optional listener of
 * its own interface type. The four constructors pass straight through to the platform's matching
 * constructors, so the view can be created from code or inflated from XML.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ScrollListeningHorizontalScrollView extends HorizontalScrollView {
    /**
     * Holds at most one listener; setting a new one replaces the old, and null stops callbacks.
     */
    private OnScrollChangedListener scrollChangedListener;

    public ScrollListeningHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListeningHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListeningHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollListeningHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // super runs first, so the view's own scroll handling is done before the listener sees the
        // new offsets.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChange(this, left, top, oldLeft, oldTop);
        }
    }

    public void setOnScrollChangedListener(final OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    /**
     * The arguments match onScrollChanged: the new x and y scroll offsets in pixels, then the old
     * ones.
     */
    public interface OnScrollChangedListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
