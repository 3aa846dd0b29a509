/*
 * Edits an ordered list as one StyledEditTextView, with one line per item. Each line carries an
 * IndexSpan that draws its number in the left margin. show must run before any editing, because
 * the text watcher and the focus listener read the holder, listStyle and listener fields that show
 * and setListener fill in. After each processed edit, the watcher's lines replace the element's
 * items.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

public class EditableOrderedListElementView extends EditableListElementView<EditableOrderedListElementHolder> {

    private EntitySpan.Listener entityListener;
    EditableElementView.Listener listener;
    EditableOrderedListElementHolder holder;
    ListStyle listStyle;
    private StyledEditTextView textView;

    public EditableOrderedListElementView(Context context) {
        super(context);

        textView = new StyledEditTextView(context);
        addView(textView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFocusableInTouchMode(true);

        // The density is cut to an int, so 2.75 becomes 2; a markerOutset of 10 then gives a 20px
        // gap.
        final int density = (int)getResources().getDisplayMetrics().density;
        textView.addTextChangedListener(new ListTextWatcher<IndexSpan>() {
            @Override
            protected void onFinishList() {
                // Posted so the listener runs after the current text-change callback has returned,
                // not inside it.
                post(() -> listener.onFinishList(holder));
            }

            @Override
            protected void onDeleteFront() {
                post(() -> listener.onUndoList(holder));
            }

            @Override
            protected void afterTextProcessed(String[] lines) {
                // Every processed change rebuilds the whole item list, one TextItem per line, so
                // the old items are replaced rather than edited.
                List<TextItem> items = new ArrayList<>();
                for (String line : lines) {
                    TextItem textItem = new TextItem();
                    textItem.setValue(line);
                    items.add(textItem);
                }
                holder.getElement().setItems(items);
            }

            @Override
            protected Class<IndexSpan> getLineSpanClass() {
                return IndexSpan.class;
            }

            @Override
            protected IndexSpan createLineSpan(int index) {
                // Reads listStyle when the span is created, so show must already have set it.
                int gapWidth = density * listStyle.getMarkerOutset();
                int margin = density * listStyle.getMarginLeft();
                return new IndexSpan(gapWidth, margin, index);
            }
        });
        // Gaining focus reports the holder as selected, so the element listener must be set before
        // the view takes focus.
        textView.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                listener.onSelect(holder);
            }
        });
    }

    public void setListener(EntitySpan.Listener listener) {
        entityListener = listener;
    }

    @Override
    public void setListener(EditableElementView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(ServiceContext context, EditableOrderedListElementHolder holder, Style style) {
        this.holder = holder;
        // The holder picks the ordered-list entry from the element styles.
        listStyle = holder.getTextStyle(style.getStyles());

        int density = (int) textView.getResources().getDisplayMetrics().density;
        int gapWidth = density * listStyle.getMarkerOutset();
        int margin = density * listStyle.getMarginLeft();

        textView.setStyle(context, listStyle);

        // Numbering starts at 1, and a newline goes before every item but the first: items "a",
        // "b", "c" give "a\nb\nc" with spans 1, 2, 3. INCLUSIVE_EXCLUSIVE keeps text typed at an
        // item's start inside its span.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int itemCount = 1;
        for (TextItem item : holder.getElement().getItems()) {
            if (itemCount > 1) {
                builder.append("\n");
            }
            IndexSpan indexSpan = new IndexSpan(gapWidth, margin, itemCount++);
            builder.append(item.getValue(), indexSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setInitialText(builder);

        // A cursor of -1 means no position is pending. The holder's value is reset to -1 so a
        // later show does not apply it again, and the keyboard and selection are posted so they
        // run after the new text is set.
        int cursor = holder.getCursor();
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
    public int[] getEditPosition() {
        // Works out the position from the current text through the watcher's static helper.
        return ListTextWatcher.getEditPosition(textView.getText());
    }

    @Override
    public void clear() {
    }

    /**
     * Span that displays as the index of list.
     */
    public static class IndexSpan implements LeadingMarginSpan {

        /**
         * The 1-based number drawn before the item, with the margin and gap in pixels as computed
         * by the caller.
         */
        private final int index;
        private final int margin;
        private final int gapWidth;

        public IndexSpan(int gapWidth, int margin, int index) {
            this.gapWidth = gapWidth;
            this.margin = margin;
            this.index = index;
        }

        /**
         * Returns the same margin for first and wrapped lines, so the wrapped text of an item
         * stays aligned.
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
            // Draws only on the line where the span starts, so the wrapped lines of a long item
            // get no number.
            if (((Spanned) text).getSpanStart(this) == start) {
                String str = String.valueOf(index) + ".";
                float width = p.measureText(str);
                // The marker ends gapWidth short of the margin, and dir mirrors it for
                // right-to-left text. Example: margin 40, gap 10 and text width 12 draw at x+18
                // and end at x+30.
                c.drawText(str, x + (dir * (margin - gapWidth - width)), baseline, p);
            }
        }
    }
}
