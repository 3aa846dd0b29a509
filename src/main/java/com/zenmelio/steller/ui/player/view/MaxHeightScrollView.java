/*
 * Caps the height a ScrollView measures at maxHeight, so the view wraps short content and scrolls
 * taller content.
 */
package com.zenmelio.steller.ui.player.view;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view that grows with its content up to a maximum height, and scrolls beyond it.
 */
public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec becomes AT_MOST maxHeight when the parent sets no limit or a limit above
        // maxHeight. A tighter parent limit is kept as is. If maxHeight was never set, it stays 0
        // and the view measures at most 0 high.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                || View.MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
