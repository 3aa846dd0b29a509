/*
 * Edits a block quote as a coloured vertical bar beside a styled text field. show binds a holder,
 * applies the block quote style to both the text and the bar, and restores a pending cursor or
 * focus. Edits flow back through the newline watcher, which writes each change into the element's
 * text and hands splits, joins and deletes to the listener. setListener and show must both have
 * run before the user types, because the watcher callbacks read the listener and holder fields.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmelio.common.utils.Colors;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.BlockQuoteStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.NewlineJoinTextWatcher;
import com.zenmelio.steller.ui.authoring.v2.view.StyledEditTextView;

import java.util.Objects;

public class EditableBlockQuoteElementView extends LinearLayout implements EditableElementView<EditableBlockQuoteElementHolder> {
    private final View bar;
    private final StyledEditTextView textView;

    private TextItem textItem;

    EditableElementView.Listener listener;
    EditableBlockQuoteElementHolder holder;

    public EditableBlockQuoteElementView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        bar = new View(context);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // Lets the requestFocus call in show give focus to this layout itself when the holder is
        // selected.
        setFocusableInTouchMode(true);
        textView = new StyledEditTextView(context);
        textView.setBackground(null);
        textView.setNewlineWatcher(new NewlineJoinTextWatcher() {
            @Override
            public void onReturn(Editable editable) {
                // The listener call is posted so it runs after the current text change has
                // finished, not inside it.
                post(() -> listener.onSplitText(holder));
            }

            @Override
            public void onDeleteFront(Editable editable) {
                post(() -> listener.onJoinText(holder));
            }

            @Override
            public void onDelete() {
                post(() -> listener.onDelete(holder));
            }

            @Override
            public void onAfter(Editable s) {
                final String string = getCanonicalString(s);
                holder.getElement().getText().setValue(string);
            }
        });
        textView.setOnFocusChangeListener((view, b) -> {
            if (b) {
                // Storing the cursor on the holder lets the next show place the caret there.
                holder.setCursor(textView.getAdjustedSelection());
                post(() -> listener.onSelect(holder));
            }
        });
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void clear() {

    }

    @Override
    public void show(ServiceContext context, EditableBlockQuoteElementHolder holder, Style styles) {
        this.holder = holder;

        // Compared before the field is overwritten, so it tells whether this view is being rebound
        // to a different text item.
        boolean sameItem = Objects.equals(textItem, holder.getElement().getText());
        textItem = holder.getElement().getText();

        final BlockQuoteStyle blockStyles = holder.getTextStyle(styles.getStyles());
        textView.setStyle(context, blockStyles);

        // Text is reloaded when the item is a different one than before, or when the model text differs
        // from what is displayed.
        if (!sameItem || !textItem.getValue().equals(textView.getText().toString())) {
            textView.setInitialText(holder.getElement().getText().getValue());
        }

        // Width and margins are changed on the existing params, and requestLayout then applies
        // them.
        final LayoutParams layoutParams = (LayoutParams) bar.getLayoutParams();
        float density = bar.getResources().getDisplayMetrics().density;
        bar.setBackgroundColor(Colors.parse(blockStyles.getBarColor()));
        // Style values are in dp. They are scaled by the full density and the result is truncated
        // to whole pixels, so with 2.75 a width of 4 becomes 11 px.
        layoutParams.width = (int) (blockStyles.getBarWidth() * density);
        layoutParams.setMargins(
                (int) (blockStyles.getMarginLeft() * density),
                (int) (blockStyles.getMarginTop() * density),
                0,
                (int) (blockStyles.getMarginBottom() * density));
        bar.requestLayout();

        // A pending cursor is used once: it is reset to -1 straight away, and showing the keyboard
        // and setting the selection are posted to the text view's queue.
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
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
