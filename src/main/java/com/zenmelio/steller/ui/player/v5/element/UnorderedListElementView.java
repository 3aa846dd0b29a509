/*
 * Renders an unordered list as one StyledTextView holding all items, separated by newlines. show()
 * scales the ListStyle's marker outset and left margin to pixels, then appends each item with its
 * own BulletMarginSpan and shifts the item's entity ranges by the item's offset in the combined
 * text. BulletMarginSpan indents every line of an item by the margin and draws a filled bullet
 * only beside the item's first line. Link movement is enabled only when some item has entities.
 */
package com.zenmelio.steller.ui.player.v5.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.ListStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.player.v5.view.EntitySpan;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

public class UnorderedListElementView extends FrameLayout implements ElementView<UnorderedListElementHolder> {
    private StyledTextView textView;
    private EntitySpan.Listener listener;

    public UnorderedListElementView(Context context) {
        super(context);

        textView = new StyledTextView(context);

        addView(textView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(EntitySpan.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(ServiceContext services, UnorderedListElementHolder holder, Style style) {
        ListStyle textStyle = holder.getTextStyle(style.getStyles());
        // The outset and margin are scaled by the full density and rounded to whole pixels.
        float screenDensity = textView.getResources().getDisplayMetrics().density;
        int listMarkerOutset = Math.round(textStyle.getMarkerOutset() * screenDensity);
        int listMarkerMargin = Math.round(textStyle.getMarginLeft() * screenDensity);
        textView.setStyle(services, textStyle);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean hasEntities = false;

        // Items are joined into one builder, so each item's entity ranges must be shifted by where
        // that item starts.
        for (TextItem textItem : holder.getElement().getItems()) {
            if (builder.length() > 0) {
                builder.append("\n");
            }

            int length = builder.length();
            BulletMarginSpan span = new BulletMarginSpan(listMarkerOutset, listMarkerMargin);
            // The exclusive end keeps the newline appended before the next item out of this item's
            // bullet span.
            builder.append(textItem.getValue(), span, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (textItem.getEntities() != null) {
                for (Entities.Entity entity : textItem.getEntities().all()) {
                    Entities.Range range = entity.getRange();
                    // Ranges are relative to the item, so with a first item "abc" plus "\n",
                    // length is 4 and a second-item range 0–2 becomes 4–6.
                    builder.setSpan(new EntitySpan(entity, listener), range.getStart() + length, range.getEnd() + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    hasEntities = true;
                }
            }
        }

        textView.setText(builder);

        if (hasEntities) {
            // Enable the link to be clickable
            textView.setLinksClickable(true);
            // Without LinkMovementMethod, link can not click
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void clear() {

    }

    /**
     * Leading-margin span that indents an item and draws its bullet at gapWidth to the left of the
     * text start.
     */
    public static class BulletMarginSpan implements LeadingMarginSpan {

        private final int gapWidth;
        private final int margin;

        public BulletMarginSpan(int gapWidth, int margin) {
            this.gapWidth = gapWidth;
            this.margin = margin;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // The same margin is returned for first and later lines, so wrapped lines line up with
            // the first line's text.
            return margin;
        }

        private static final int BULLET_RADIUS = 3;

        /**
         * Shared by all instances and built lazily once; it is centered on the origin, so each
         * draw translates the canvas to the bullet position.
         */
        private static Path bulletPath = null;

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                      int top, int baseline, int bottom,
                                      CharSequence text, int start, int end,
                                      boolean first, Layout layout) {
            // Called for every line of the span; only the line that starts where the span starts
            // draws a bullet, so wrapped lines get the indent alone.
            if (((Spanned) text).getSpanStart(this) == start) {
                Paint.Style prevStyle = p.getStyle();

                p.setStyle(Paint.Style.FILL);

                // With x 0, margin 48 and gapWidth 24, bulletX is 0 + 48 − 24 − 3 = 21, so the
                // circle's right edge is near 24, a gap's width before the text.
                int bulletX = x + margin - gapWidth - BULLET_RADIUS;

                // On a hardware canvas the bullet is the cached path of radius 1.2 × 3 = 3.6,
                // while the software path draws a circle of radius 3.
                if (c.isHardwareAccelerated()) {
                    if (bulletPath == null) {
                        bulletPath = new Path();
                        bulletPath.addCircle(0.0f, 0.0f, 1.2f * BULLET_RADIUS, Path.Direction.CW);
                    }

                    c.save();
                    c.translate(bulletX, (top + bottom) / 2.0f);
                    c.drawPath(bulletPath, p);
                    c.restore();
                } else {
                    c.drawCircle(bulletX, (top + bottom) / 2.0f, BULLET_RADIUS, p);
                }

                // The Paint is also used to draw the text, so its style is restored to keep glyphs
                // from being drawn with the bullet's FILL setting.
                p.setStyle(prevStyle);
            }
        }
    }

}
