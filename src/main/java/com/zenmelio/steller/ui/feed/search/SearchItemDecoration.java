/*
 * Draws a thin light-gray divider under each visible row of a search list, inset on both sides by
 * a fixed padding plus the list's own padding. Sizes are given in dp and converted to pixels once,
 * in the constructor.
 */
package com.zenmelio.steller.ui.feed.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.feed.search.hashtag.KeywordSearchItemView;

public class SearchItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING_DP = 1;
    private static final int PADDING_DP = 8;

    private final Paint paint = new Paint();
    private final int spacing;
    private final int padding;

    public SearchItemDecoration(Context context) {
        super();
        paint.setColor(context.getResources().getColor(R.color.light_gray));
        paint.setStyle(Paint.Style.FILL);
        // Scaled by density and rounded: on a screen with density 2.0, spacing is 2 px and padding
        // is 16 px.
        spacing = Math.round(context.getResources().getDisplayMetrics().density * SPACING_DP);
        padding = Math.round(context.getResources().getDisplayMetrics().density * PADDING_DP);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + padding;
        final int right = parent.getWidth() - parent.getPaddingRight() - padding;

        final int childCount = parent.getChildCount();

        // A list that shows only the keyword row gets no divider at all.
        if (childCount == 1 && parent.getChildAt(0) instanceof KeywordSearchItemView) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts just below the child's bottom margin, is spacing pixels tall, and is
            // drawn over the children.
            final int top = child.getBottom() + params.bottomMargin;

            c.drawRect(left, top, right, top + spacing, paint);
        }
    }
}
