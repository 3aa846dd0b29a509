/*
 * Adds nothing to LinearLayoutManager: each of its three constructors passes its arguments
 * unchanged to the matching superclass constructor.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout manager that CenterLayoutManager builds on.
 */
public class ScrollAwareLinearLayoutManager extends LinearLayoutManager {

    public ScrollAwareLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollAwareLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView looks for this constructor when a layout names the class in its layoutManager
     * attribute.
     */
    public ScrollAwareLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
