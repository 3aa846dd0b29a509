package androidx.appcompat.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager that lays out one extra screen of rows beyond the visible ones, so their
 * images start loading before they scroll into view.
 */
public class PreloadingGridLayoutManager extends GridLayoutManager {

    public PreloadingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return getOrientation() == VERTICAL ? getHeight() : getWidth();
    }
}
