/*
 * Puts spacing to the right of every item and also to the left of position 0, giving equal gaps
 * between items and at both ends of a horizontal row. The layout params cast requires a
 * GridLayoutManager.
 */
package com.zenmelio.common.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontallyBothSpacedFeedItemDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;

  public HorizontallyBothSpacedFeedItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
    int position = params.getViewLayoutPosition();
    outRect.right = spacing;
    if (position == 0) {
      outRect.left = spacing;
    }
  }
}
