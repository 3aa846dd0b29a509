/*
 * Stores the item a cell shows in a single field with no logic of its own, and leaves the selected
 * look to subclasses.
 */
package com.zenmelio.common.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A feed cell that shows one item and can be marked as selected by SelectableFeedAdapter.
 */
public abstract class SelectableFeedItemView<T> extends FrameLayout {

    private T item;

    public SelectableFeedItemView(Context context) {
        super(context);
    }

    public SelectableFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    /**
     * SelectableFeedAdapter calls this on every bind with true or false, so an implementation must
     * also clear the selected look when a recycled cell is bound to another row.
     */
    public abstract void setItemSelected(boolean selected);
}
