/*
 * Edits a pull-quote element as two stacked text fields, the quote above and the attribution
 * below, and writes each field's text back into the holder's element through its own watcher. show
 * binds a holder, restyles both fields, reloads their text when needed, then restores any pending
 * cursor into the field the holder marks as active. Focus changes record the cursor and active
 * field on the holder, then notify the listener. The watchers react to return and delete keys by
 * moving text between the fields or by posting join, split or delete requests to the listener.
 * setListener and show must both run before any focus or text event, because every callback
 * dereferences holder and listener without a check.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.PullQuoteElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.NewlineJoinTextWatcher;
import com.zenmelio.steller.ui.authoring.v2.view.StyledEditTextView;

import java.util.Objects;

public class EditablePullQuoteElementView extends LinearLayout implements EditableElementView<EditablePullQuoteElementHolder> {
    private final StyledEditTextView textView;
    private final StyledEditTextView attributionView;
    private EditablePullQuoteElementHolder holder;
    private Listener listener;
    private TextItem textItem;
    private TextItem attributionItem;

    public EditablePullQuoteElementView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Lets the container itself take focus, which the requestFocus call in show relies on.
        setFocusableInTouchMode(true);

        textView = new StyledEditTextView(context);
        textView.setBackground(null);
        textView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Saves the caret and marks the quote field as active, so a later show can restore
                // the caret to this field.
                holder.setCursor(textView.getAdjustedSelection());
                holder.setInAttribute(false);
                // Posted, so onSelect runs on a later pass of the UI thread rather than inside the
                // focus callback.
                post(() -> {
                    listener.onSelect(holder);
                });
            }
        });
        textView.setNewlineWatcher(new PullQuoteTextWatcher());

        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        attributionView = new StyledEditTextView(context);
        attributionView.setBackground(null);
        attributionView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.setCursor(attributionView.getAdjustedSelection());
                holder.setInAttribute(true);
                post(() -> {
                    listener.onSelect(holder);
                });
            }
        });
        attributionView.setNewlineWatcher(new PullQuoteAttributionWatcher());

        attributionView.setHint(R.string.attribute_hint);
        addView(attributionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(ServiceContext serviceContext, EditablePullQuoteElementHolder holder, Style style) {
        this.holder = holder;

        final boolean isSameTextItem = Objects.equals(textItem, holder.getElement().getText());
        textItem = holder.getElement().getText();
        textView.setStyle(serviceContext, holder.getTextStyle(style.getStyles()));
        // The text is reloaded when the element still holds the same item, or when the item's
        // value differs from what the field shows. A different item whose value already matches
        // the field, such as "Hi" over "Hi", leaves the field and its caret untouched.
        if (isSameTextItem || !textItem.getValue().equals(textView.getText().toString())) {
            textView.setInitialText(holder.getElement().getText().getValue());
        }

        final PullQuoteElement element = holder.getElement();
        // With no attribution item, the attribution field is emptied but not restyled.
        if (element.getAttribution() == null) {
            // Clearing the cache means the next non-null attribution is always treated as a
            // different item.
            attributionItem = null;
            attributionView.setInitialText("");
        } else {
            final boolean isSameAttrItem = Objects.equals(attributionItem, element.getAttribution());
            attributionItem = element.getAttribution();

            // Unlike the quote, which takes its style from the holder, the attribution always uses
            // the pull-quote attribution style.
            attributionView.setStyle(serviceContext, style.getStyles().getPullQuoteAttribution());
            if (isSameAttrItem || !attributionItem.getValue().equals(attributionView.getText().toString())) {
                attributionView.setInitialText(attributionItem.getValue());
            }
        }

        final int cursor = holder.getCursor();
        if (cursor != -1) {
            // The pending cursor is reset to -1 before it is applied, so a later show does not
            // apply it again.
            holder.setCursor(-1);
            if (holder.isInAttribute()) {
                attributionView.post(() -> {
                    Keyboard.show(attributionView);
                    attributionView.setSelection(cursor);
                });
            } else {
                textView.post(() -> {
                    Keyboard.show(textView);
                    textView.setSelection(cursor);
                });
            }
        } else if (holder.isSelected()) {
            requestFocus();
        }
    }

    /**
     * Returns the field index (0 for the quote, 1 for the attribution) and the caret offset. A
     * caret at 4 in the attribution gives {1, 4}. The field is chosen from the holder's flag, not
     * from the actual focus.
     */
    public int[] getEditPosition() {
        if (holder.isInAttribute()) {
            return new int[]{1, attributionView.getAdjustedSelection()};
        }
        return new int[]{0, textView.getAdjustedSelection()};
    }

    @Override
    public void clear() {
    }

    class PullQuoteTextWatcher extends NewlineJoinTextWatcher {
        @Override
        public void onReturn(Editable s) {
            int index = s.toString().indexOf(System.lineSeparator());
            // Only a line separator after the first character is handled here. A missing separator
            // (-1) or one at position 0 does nothing.
            if (index > 0) {
                int at = 0;
                // When the attribution begins with a zero-width space, the insert point moves past
                // it, so moved text lands after that marker.
                if (attributionView.getText().toString().startsWith("\u200b")) {
                    at += ZERO_WIDTH_LENGTH;
                }
                // A trailing newline moves no text. It only seeds an empty attribution with a
                // zero-width space.
                if (index == s.length() - 1) {
                    if (attributionView.getText().length() == 0) {
                        attributionView.setText("\u200b");
                    }
                } else {
                    // Moves everything after the newline into the attribution. For "Hello\nworld"
                    // the index is 5, so "world" goes into the attribution.
                    attributionView.getText().insert(at, s.subSequence(index + 1, s.length()));
                }
                attributionView.setSelection(0);
                holder.setInAttribute(true);
                // This runs after the copy, because deleting first would lose the text being
                // moved. The quote keeps only "Hello".
                s.delete(index, s.length());
                Keyboard.show(attributionView);
            }
        }

        @Override
        public void onDeleteFront(Editable s) {
            post(() -> {
                listener.onJoinText(holder);
            });
        }

        @Override
        public void onDelete() {
            // An absent or empty attribution means the whole element is deleted. Otherwise the
            // listener is asked to join instead.
            final TextItem attribution = holder.getElement().getAttribution();
            if (attribution == null || attribution.getValue().isEmpty()) {
                post(() -> {
                    listener.onDelete(holder);
                });
            } else {
                post(() -> {
                    listener.onJoinText(holder);
                });
            }
        }

        @Override
        public void onAfter(Editable s) {
            holder.getElement().getText().setValue(getCanonicalString(s));
        }
    }

    class PullQuoteAttributionWatcher extends NewlineJoinTextWatcher {
        @Override
        public void onReturn(Editable s) {
            post(() -> {
                listener.onSplitText(holder);
            });
        }

        @Override
        public void onDeleteFront(Editable s) {
            // The length is taken before appending, so the caret lands at the join point. For
            // quote "Hi" and attribution "Bob", the quote becomes "HiBob" with the caret at 2.
            int start = holder.getElement().getText().getValue().length();
            textView.getText().append(getCanonicalString(s));
            s.clear();
            textView.setSelection(start);
            Keyboard.show(textView);
        }

        @Override
        public void onDelete() {
            // This only acts while the attribution has focus. It moves the caret to the end of the
            // quote and marks the quote field active.
            if (attributionView.isFocused()) {
                textView.setSelection(holder.getElement().getText().getValue().length());
                Keyboard.show(textView);
                holder.setInAttribute(false);
            }
        }

        @Override
        public void onAfter(Editable s) {
            // The attribution item is created lazily on its first edit, so an element with no
            // attribution gets one as soon as text is typed.
            if (holder.getElement().getAttribution() == null) {
                holder.getElement().setAttribution(new TextItem());
            }
            holder.getElement().getAttribution().setValue(getCanonicalString(s));
        }
    }
}
