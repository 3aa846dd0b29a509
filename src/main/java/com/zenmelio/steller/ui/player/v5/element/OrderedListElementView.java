/*
 * Renders every list item into a single styled text view as one spannable text, with a line break
 * between items. Each item carries an IndexSpan that indents it by the left margin and draws its
 * number in that margin on the item's first line. Entity ranges inside items become EntitySpans
 * bound to the listener, and link movement is switched on only when at least one entity exists.
 * Each span captures the listener when it is created, so setListener must come before show.
 */
package com.zenmelio.steller.ui.player.v5.element;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.common.model.element.OrderedListElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.ListStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.player.v5.view.EntitySpan;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

public class OrderedListElementView extends FrameLayout implements ElementView<OrderedListElementHolder> {
    private StyledTextView textView;
    private EntitySpan.Listener listener;

    public OrderedListElementView(Context context) {
        super(context);

        textView = new StyledTextView(context);
        addView(textView, 0, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
    }

    public void setListener(EntitySpan.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void clear() {

    }

    @Override
    public void show(ServiceContext context,
                     OrderedListElementHolder viewHolder,
                     Style style) {
        ListStyle listStyle = viewHolder.getTextStyle(style.getStyles());

        // Fractional density, e.g. 2.625, is kept and the scaled sizes are rounded.
        float density = textView.getResources().getDisplayMetrics().density;
        // For example, an outset of 8 and a left margin of 24 at density 2.625 become 21 px and 63
        // px.
        int markerWidth = Math.round(listStyle.getMarkerOutset() * density);
        int marginLeft = Math.round(listStyle.getMarginLeft() * density);

        textView.setStyle(context, listStyle);

        // Numbering restarts at 1 on every show.
        int index = 1;
        boolean linksClickable = false;

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TextItem item : viewHolder.getElement().getItems()) {
            // Line breaks go only between items, never before the first or after the last.
            if (builder.length() > 0) {
                builder.append("\n");
            }

            // Entity ranges are relative to the item's own text, so they are shifted by this
            // offset.
            int start = builder.length();

            IndexSpan span = new IndexSpan(markerWidth, marginLeft, index++);
            builder.append(item.getValue(), span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (item.getEntities() != null) {
                for (Entities.Entity entity : item.getEntities().all()) {
                    final Entities.Range range = entity.getRange();
                    // For example, an item starting at offset 30 with an entity range of 4 to 9
                    // gets a span from 34 to 39.
                    builder.setSpan(new EntitySpan(entity, listener),
                            range.getStart() + start,
                            range.getEnd() + start,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    linksClickable = true;
                }
            }
        }
        textView.setText(builder);

        // Link handling is turned on only after at least one entity span has been added.
        if (linksClickable) {
            textView.setLinksClickable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Returns the same margin for every line, so wrapped lines align with the first. The number is
     * drawn ending gapWidth short of the margin edge.
     */
    public static class IndexSpan implements LeadingMarginSpan {
        private final int gapWidth;
        private final int margin;
        private final int index;

        public IndexSpan(int gapWidth, int margin, int index) {
            this.gapWidth = gapWidth;
            this.margin = margin;
            this.index = index;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return margin;
        }

        @Override
        public void drawLeadingMargin(Canvas c,
                                      Paint p,
                                      int x,
                                      int dir,
                                      int top,
                                      int baseline,
                                      int bottom,
                                      CharSequence text,
                                      int start,
                                      int end,
                                      boolean first,
                                      Layout layout) {
            // Only draw the index for the first line of each item.
            if (((Spanned) text).getSpanStart(this) == start) {
                final String indexStr = String.valueOf(index) + ".";
                final float indexStrWidth = p.measureText(indexStr);
                // In left-to-right text with x 0, margin 63 and gap 21, the number ends at 42, so
                // "3." measuring 20 is drawn at 22. In right-to-left text it starts 42 px in from
                // x and no width is subtracted.
                c.drawText(indexStr, x + dir * (margin - gapWidth) - (dir > 0 ? indexStrWidth : 0), baseline, p);
            }
        }
    }
}
