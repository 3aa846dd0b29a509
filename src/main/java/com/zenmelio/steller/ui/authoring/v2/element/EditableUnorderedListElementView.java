/*
 * Edits a bulleted list as one styled text field in which each line is one list item marked by a
 * BulletMarginSpan. A list text watcher adds a span to each new line and, after each change,
 * rebuilds the element's items from the lines. It also turns a front delete and finishing the list
 * into listener callbacks. show() rebuilds the spanned text from the items, and it must run first
 * because span creation reads the list style it stores.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.ViewGroup;

import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.ListStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.view.StyledEditTextView;
import com.zenmelio.steller.ui.player.v5.view.EntitySpan;

import java.util.ArrayList;
import java.util.List;

public class EditableUnorderedListElementView
        extends EditableListElementView<EditableUnorderedListElementHolder> {
    /**
     * Added at child index 0, so it comes before any children the base view adds.
     */
    private StyledEditTextView textView;

    private EntitySpan.Listener entityListener;
    EditableElementView.Listener listener;
    EditableUnorderedListElementHolder holder;
    ListStyle listStyle;

    public EditableUnorderedListElementView(Context context) {
        super(context);
        textView = new StyledEditTextView(context);

        addView(textView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setFocusableInTouchMode(true);

        // The cast drops the fraction, so a density of 2.625 scales by 2.
        final int density = (int) getResources().getDisplayMetrics().density;
        textView.addTextChangedListener(new ListTextWatcher<BulletMarginSpan>() {
            @Override
            protected Class<BulletMarginSpan> getLineSpanClass() {
                return BulletMarginSpan.class;
            }

            @Override
            protected BulletMarginSpan createLineSpan(int start) {
                // Arguments pass by position, so the marker outset lands in the span's gapWidth
                // field and the left margin in its margin field. show() passes them the same way.
                final int leadingMargin = density * listStyle.getMarkerOutset();
                final int gapWidth = density * listStyle.getMarginLeft();
                return new BulletMarginSpan(leadingMargin, gapWidth);
            }

            // Replaces the whole item list on each change with one new item per line, so the model
            // always mirrors the text.
            @Override
            protected void afterTextProcessed(String[] lines) {
                List<TextItem> items = new ArrayList<>();
                for (String line : lines) {
                    TextItem item = new TextItem();
                    item.setValue(line);
                    items.add(item);
                }
                holder.getElement().setItems(items);
            }

            @Override
            protected void onDeleteFront() {
                post(() -> listener.onUndoList(holder));
            }

            @Override
            protected void onFinishList() {
                post(() -> listener.onFinishList(holder));
            }
        });

        // Calls onSelect synchronously and records no cursor on the holder.
        textView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onSelect(holder);
            }
        });
    }

    public void setListener(EntitySpan.Listener listener) {
        entityListener = listener;
    }

    @Override
    public void setListener(Listener elementListener) {
        listener = elementListener;
    }

    @Override
    public void show(ServiceContext serviceContext,
                     EditableUnorderedListElementHolder holder, Style style) {
        this.holder = holder;
        listStyle = holder.getTextStyle(style.getStyles());

        final int density = (int) textView.getResources().getDisplayMetrics().density;
        final int leadingMargin = listStyle.getMarkerOutset() * density;
        final int gapWidth = listStyle.getMarginLeft() * density;

        textView.setStyle(serviceContext, listStyle);

        // Items are joined with newlines, each carrying its own span. The newline is appended
        // before the span is set, so it stays outside every item's span.
        SpannableStringBuilder text = new SpannableStringBuilder();

        boolean firstItem = true;
        for (TextItem item : holder.getElement().getItems()) {
            if (firstItem) {
                firstItem = false;
            } else {
                text.append("\n");
            }

            BulletMarginSpan span = new BulletMarginSpan(leadingMargin, gapWidth);

            // Inclusive at the start and exclusive at the end, so typing at an item's start stays
            // inside its span while typing at its end does not grow it.
            text.append(item.getValue(), span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setInitialText(text);

        // Same one-shot handling as the single text view: reset to -1, then show the keyboard and
        // select after layout.
        final int cursor = holder.getCursor();
        if (cursor != -1) {
            holder.setCursor(-1);

            textView.post(() -> {
                Keyboard.show(textView);
                textView.setSelection(cursor);
            });
        } else if (holder.isSelected()) {
            requestFocus();
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public int[] getEditPosition() {
        return ListTextWatcher.getEditPosition(textView.getText());
    }

    /**
     * Draws a filled bullet in the leading margin on the first line of each item and indents every
     * line of the item by the same width.
     */
    public static class BulletMarginSpan implements LeadingMarginSpan {
        private static final int BULLET_RADIUS = 3;
        private final int gapWidth;
        private final int margin;
        private static Path bulletPath;

        public BulletMarginSpan(int gapWidth, int margin) {
            this.gapWidth = gapWidth;
            this.margin = margin;
        }

        /**
         * Returns the same width for first and wrapped lines, so wrapped text lines up under the
         * item's first line.
         */
        @Override
        public int getLeadingMargin(boolean first) {
            return margin;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                      int top, int baseline, int bottom,
                                      CharSequence text, int start, int end,
                                      boolean first, Layout layout) {
            // Draws only on the line where this span begins, which keeps to one bullet per item.
            if (((Spanned) text).getSpanStart(this) == start) {
                Paint.Style style = p.getStyle();
                p.setStyle(Paint.Style.FILL);

                // Example: margin 32 and gapWidth 8 put the bullet 21 px from x, to the right when
                // dir is 1 and to the left when dir is -1.
                int bulletX = x + ((margin - gapWidth - BULLET_RADIUS) * dir);
                float centerY = (top + bottom) / 2.0f;

                // On hardware canvases, a shared path built once at the origin is translated into
                // place. That circle's radius is 3.6 px against 3 px in the software branch, and
                // neither radius is scaled by density.
                if (c.isHardwareAccelerated()) {
                    if (bulletPath == null) {
                        bulletPath = new Path();
                        bulletPath.addCircle(0.0f, 0.0f, BULLET_RADIUS * 1.2f, Path.Direction.CW);
                    }

                    c.save();
                    c.translate(bulletX, centerY);
                    c.drawPath(bulletPath, p);
                    c.restore();
                } else {
                    c.drawCircle(bulletX, centerY, BULLET_RADIUS, p);
                }

                // Restores the caller's paint style so the text drawn later is not filled
                // differently.
                p.setStyle(style);
            }
        }
    }
}
