package com.zenmelio.steller.ui.mediapicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the media cells of the picker grid evenly between columns and rows, with no space at the
 * outer edges. Full-row items (the instructions header and the empty placeholder) get none.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean header;

    /**
     * header tells whether the first adapter position is the instructions row.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean header) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.header = header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION
                || parent.getAdapter().getItemViewType(position) != MediaAdapter.MEDIA_VIEW_TYPE) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        final int index = header ? position - 1 : position;
        final int column = index % spanCount;
        // Each cell gives up the same total width, so all columns stay the same size.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = index >= spanCount ? spacing : 0;
        outRect.bottom = 0;
    }
}
