/*
 * Puts spacing to the right of every item but the adapter's last, so gaps appear only between
 * items; with 3 items, positions 0 and 1 get it. The cast requires a GridLayoutManager.
 */
package com.zenmelio.common.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontallySpacedFeedItemDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;

  public HorizontallySpacedFeedItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
    int position = params.getViewLayoutPosition();
    if (position != parent.getAdapter().getItemCount() - 1) {
      outRect.right = spacing;
    }
  }
}
