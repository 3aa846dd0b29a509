/*
 * Wraps a single styled edit field for one text element and forwards editing gestures to the
 * element listener. Return, delete at the front and delete become split, join and delete requests.
 * Every other text change is written back into the element's text value. show() binds the holder
 * and style, and it must run before any text or focus event, because those callbacks use the
 * holder and listener fields directly.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.NewlineJoinTextWatcher;
import com.zenmelio.steller.ui.authoring.v2.view.StyledEditTextView;

public class EditableTextElementView extends FrameLayout
        implements EditableElementView<EditableSingleTextElementHolder> {
    /**
     * Only child, added full width and wrapped to its text height.
     */
    StyledEditTextView textView;
    /**
     * Needs to be set through setListener before the user edits, since every callback dereferences
     * it.
     */
    Listener listener;
    /**
     * Set by show(); the watcher and focus callbacks read and write through it.
     */
    EditableSingleTextElementHolder holder;

    public EditableTextElementView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        textView = new StyledEditTextView(context);
        textView.setBackground(null);
        // Each gesture callback is posted rather than run inline, so the listener is called after
        // the current edit event has returned instead of in the middle of it.
        textView.setNewlineWatcher(new NewlineJoinTextWatcher() {
            @Override
            public void onReturn(Editable text) {
                post(() -> listener.onSplitText(holder));
            }

            @Override
            public void onDeleteFront(Editable next) {
                post(() -> listener.onJoinText(holder));
            }

            @Override
            public void onDelete() {
                post(() -> listener.onDelete(holder));
            }

            @Override
            public void onAfter(Editable text) {
                TextElement element = holder.getElement();

                // Stores the canonical form of the current text in the model after every change.
                element.getText().setValue(getCanonicalString(text));

                // Typing into body text drops its placeholder both from the model and from the
                // visible hint, so a later show() does not restore it.
                if (element instanceof BodyTextElement) {
                    ((BodyTextElement) element).setPlaceholder(null);
                    textView.setHint(null);
                }
            }
        });

        textView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Records where the selection sits when focus arrives, so the listener sees an
                // up-to-date cursor on the holder.
                holder.setCursor(textView.getAdjustedSelection());

                post(() -> listener.onSelect(holder));
            }
        });
        addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(ServiceContext serviceContext,
                     EditableSingleTextElementHolder holder, Style style) {
        this.holder = holder;

        textView.setStyle(serviceContext, holder.getTextStyle(style.getStyles()));

        TextElement element = holder.getElement();

        textView.setInitialText(element.getText().getValue());

        if (element instanceof BodyTextElement) {
            TextItem placeholder = ((BodyTextElement) element).getPlaceholder();
            if (placeholder != null) {
                textView.setHint(placeholder.getValue());
            }
        }

        // A pending cursor is consumed here: it is reset to -1 at once, and the keyboard and
        // selection are applied in a post, after the new text has been set on the view.
        final int cursor = holder.getCursor();
        if (cursor != -1) {
            holder.setCursor(-1);

            textView.post(() -> {
                Keyboard.show(textView);
                textView.setSelection(cursor);
            });
        } else if (holder.isSelected()) {
            // With no pending cursor, a selected holder only takes focus, leaving the selection
            // where the field puts it.
            requestFocus();
        }
    }

    @Override
    public void clear() {
    }

    /**
     * The item index is always 0 because this element has one text item; the second value is the
     * adjusted selection offset.
     */
    public int[] getEditPosition() {
        return new int[]{
                0 /* item */,
                textView.getAdjustedSelection() /* text offset */
        };
    }
}
