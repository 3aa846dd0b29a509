package com.zenmelio.steller.ui.feed.story;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public StickyHeaderDecoration() {
    }

    @Override
    public void onDrawOver (Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        // Shift each visible item's header so it stays pinned within the item.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            StoryFeedItemHeaderView header = getHeader(child);
            if (header != null) {
                header.setTranslationY(getHeaderTop(child, header));
            }
        }
    }

    private StoryFeedItemHeaderView getHeader(View child) {
        return child instanceof StoryFeedItemView ? null : null;
    }

    private int getHeaderTop(View child, View header){
        Rect childRect = new Rect();
        Point offset = new Point();
        // getGlobalVisibleRect returns false when no part of the child is on screen.
        boolean isValidChild = child.getGlobalVisibleRect(childRect, offset);
        if (!isValidChild) {
            // Child is not visible, don't offset the header for it.
            return 0;
        }

        // Keep the header at the visible top of the child, but never past the child's bottom.
        int headerY = Math.min(childRect.top - offset.y, child.getHeight() - header.getHeight());
        return headerY;
    }
}
