package com.zenmelio.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The bottom counterpart of SwipeRefreshLayout: pulling its content up once it is scrolled to the
 * end shows a spinner from the bottom edge and, pulled far enough, asks the listener to refresh.
 */
public class SwipeUpRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5F;
    private static final int SPINNER_SIZE_DP = 40;
    private static final int SPINNER_END_DP = 64;

    private final ProgressBar spinner;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private boolean scale;
    private float initialY;
    // Distances of the spinner's bottom edge above this layout's bottom edge: hidden and pulled
    private int spinnerStart;
    private int spinnerEnd;

    public SwipeUpRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(SPINNER_SIZE_DP * density);
        spinnerStart = -size;
        spinnerEnd = Math.round(SPINNER_END_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated content is added after the spinner, which must stay on top of it
        spinner.bringToFront();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        showSpinner(refreshing ? spinnerEnd - spinnerStart : -1);
    }

    /**
     * Sets where the spinner starts and where it rests when refreshing, as distances above the
     * bottom edge; scale makes it grow while pulled.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        this.scale = scale;
        this.spinnerStart = start;
        this.spinnerEnd = end;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialY = ev.getY();
            dragging = false;
        }
        if (!isEnabled() || refreshing || canContentScrollDown()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && initialY - ev.getY() > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float pulled = (initialY - ev.getY()) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showSpinner(Math.max(0F, Math.min(pulled, spinnerEnd - spinnerStart)));
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (pulled >= spinnerEnd - spinnerStart) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    showSpinner(-1);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                showSpinner(-1);
                break;
        }
        return true;
    }

    private boolean canContentScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner && child.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the spinner pulled the given distance up from its start, or hides it when negative.
     */
    private void showSpinner(float pulled) {
        if (pulled < 0) {
            spinner.setVisibility(GONE);
            return;
        }
        spinner.setVisibility(VISIBLE);
        spinner.setTranslationY(-(spinnerStart + pulled));
        float fraction = scale ? Math.min(1F, pulled / (spinnerEnd - spinnerStart)) : 1F;
        spinner.setScaleX(fraction);
        spinner.setScaleY(fraction);
    }
}
