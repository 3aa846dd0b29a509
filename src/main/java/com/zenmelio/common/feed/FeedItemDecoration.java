/*
 * Adds grid gaps: items narrower than the full width get half the spacing by span index, on the
 * right for the first column, the left for the last and both sides otherwise, and items past the
 * first spanCount positions get the full spacing above.
 */
package com.zenmelio.common.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FeedItemDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;
  private final int halfSpacing;
  private final int spanCount;

  public FeedItemDecoration(int spanCount, int spacing) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    // Integer division, so a spacing of 5 gives 2 per side.
    halfSpacing = spacing / 2;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The cast requires the RecyclerView to use a GridLayoutManager.
    GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
    int spanIndex = params.getSpanIndex();
    int spanSize = params.getSpanSize();
    int position = params.getViewLayoutPosition();

    if (spanSize != spanCount) {
      if (spanIndex == 0) {
        outRect.right = halfSpacing;
      } else if (spanIndex == spanCount - 1) {
        outRect.left = halfSpacing;
      } else {
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;
      }
    }

    if (position >= spanCount) {
      outRect.top = spacing;
    }
  }
}
