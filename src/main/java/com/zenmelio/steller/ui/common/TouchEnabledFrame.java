/*
 * FrameLayout that drops all touch input for itself and its children while touch is turned off
 * through setTouchEnabled.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchEnabledFrame extends FrameLayout {
    /**
     * Starts enabled, so the frame acts as a plain FrameLayout until told otherwise.
     */
    private boolean touchEnabled = true;

    public TouchEnabledFrame(Context context) {
        super(context);
    }

    public TouchEnabledFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEnabledFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, super is never called, so no child or touch listener sees the event, and
        // returning false reports it as unconsumed to the parent.
        return touchEnabled && super.dispatchTouchEvent(ev);
    }
}
