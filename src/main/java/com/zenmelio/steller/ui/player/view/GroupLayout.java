/*
 * Lays out children at the x and y stored in their GroupLayout.LayoutParams; with a gravity set,
 * children stack top to bottom and each y becomes an offset below the previous child. onMeasure
 * sums the visible child heights into contentHeight, which onLayout uses through getTopOffset to
 * center or bottom-align the stack, so layout relies on the latest measure. A frozen flag makes
 * the whole group ignore touch input.
 */
package com.zenmelio.steller.ui.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelio.steller.ui.player.page.LayerLayoutItem;

/**
 * Positions children by the x and y of their layout params, stacking them vertically when a gravity is set.
 */
public class GroupLayout extends ViewGroup {

    private int gravity;
    private int contentHeight;
    /**
     * When true, dispatchTouchEvent reports every event as unhandled and forwards none to
     * children.
     */
    private boolean frozen;

    public GroupLayout(Context context) {
        super(context);
    }

    public GroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Counted only when stacking; it sums measured heights alone, without the children's y
        // offsets, and GONE children take no space.
        contentHeight = 0;
        if (gravity != 0) {
            for (int i = 0, n = getChildCount(); i < n; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                contentHeight += child.getMeasuredHeight();
            }
        }

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final ViewGroup.LayoutParams params = getLayoutParams();
        // Exact and at-most specs take the offered size; an unspecified spec falls back to this
        // view's own layout params size.
        final int measuredWidth = widthMode == MeasureSpec.UNSPECIFIED ? params.width : width;
        final int measuredHeight = heightMode == MeasureSpec.UNSPECIFIED ? params.height : height;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Starts at the gravity offset; without a gravity it stays 0, so each child sits at its
        // absolute x and y.
        int progress = getTopOffset();
        for (int i = 0, n = getChildCount(); i < n; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Assumes every child carries this class's LayoutParams; children added without params
            // get them from generateDefaultLayoutParams.
            LayoutParams params = (LayoutParams)child.getLayoutParams();

            final int childTop = progress + params.y;
            child.layout(params.x, childTop,
                    params.x + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());

            if (gravity != 0) {
                progress += child.getMeasuredHeight();
            }
        }
    }

    private int getTopOffset() {
        // Only exact matches count, so any other value, including CENTER_VERTICAL alone, starts at
        // the top. With a measured height of 300 and content of 200, CENTER gives 50 and BOTTOM
        // gives 100; content taller than the view gives a negative offset.
        switch (gravity) {
            case Gravity.CENTER:
                return (getMeasuredHeight() - contentHeight) / 2;
            case Gravity.BOTTOM:
                return getMeasuredHeight() - contentHeight;
        }
        return 0;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false lets children show their pressed state at once instead of after the tap
        // delay used inside scrolling containers.
        return false;
    }

    /**
     * Blocks touch events while frozen.
     */
    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When frozen the super call is skipped, so children see nothing and the parent is told
        // the event was not handled.
        return !frozen && super.dispatchTouchEvent(ev);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {

        public int x;
        public int y;
        /**
         * Carried with the child for callers to read back; layout here uses only x, y and the
         * measured size.
         */
        private LayerLayoutItem layerLayoutItem;

        public LayerLayoutItem getLayerLayoutItem() {
            return layerLayoutItem;
        }

        public void setLayerLayoutItem(LayerLayoutItem layerLayoutItem) {
            this.layerLayoutItem = layerLayoutItem;
        }

        /**
         * x is a pixel position relative to this group; y is too without a gravity, and an offset
         * within the stack with one.
         */
        public LayoutParams(int x, int y, int width, int height) {
            super(width, height);
            this.x = x;
            this.y = y;
        }
    }


}
