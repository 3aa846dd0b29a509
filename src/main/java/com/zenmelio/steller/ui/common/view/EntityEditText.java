/*
 * Provides an EditText for paragraph editing that adds link actions to the text selection menu and
 * guards edits against out-of-bounds ranges. The owner supplies an EntityEditTextListener, which
 * reports whether link actions are allowed, supplies the current entities and receives add,
 * replace and remove requests for the selected range. On each touch-down the text is set again
 * while the paragraph text watcher is muted, and every touch is passed on to the listener.
 * getEditableText returns a wrapper that drops replace, insert and delete calls whose offsets fall
 * outside the text and logs a warning instead.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.view.SupportMenuInflater;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.player.page.ParagraphLayoutItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityEditText extends EditText {
    /**
     * The owner's hooks: every touch event is passed to it, its answers decide which link items
     * the selection menu shows, and the selected range is handed back when an item is clicked.
     */
    public interface EntityEditTextListener {
        void onDispatchTouchEvent(MotionEvent event);
        boolean canShowLinkActions();
        void onAddLinkInRange(Entities.Range range);
        void onReplaceLinkInRange(Entities.Range range);
        void onRemoveLinkInRange(Entities.Range range);
        Entities getEntities();
    }

    private static final Logger logger = LoggerFactory.getLogger(EntityEditText.class);

    private EntityEditTextListener listener;
    /**
     * Must be set through setTextWatcher before the first touch, because dispatchTouchEvent reads
     * and toggles its ignore flag with no null check.
     */
    private ParagraphLayoutItem.DefaultTextWatcher textWatcher;

    public EntityEditText(Context context, EntityEditTextListener listener) {
        super(context);
        this.listener = listener;
        setCustomSelectionActionModeCallback(actionModeCallback);
        // The insertion action mode callback exists only from API 23 (M) on; on older devices the
        // menu is attached only to selections, not to a bare cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCustomInsertionActionModeCallback(actionModeCallback);
        }
    }

    public void setTextWatcher(ParagraphLayoutItem.DefaultTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        addTextChangedListener(textWatcher);
    }

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            // Falls back to a support inflater when the action mode supplies none, so the
            // paragraph menu is still inflated.
            if (inflater == null) inflater = new SupportMenuInflater(getContext());
            inflater.inflate(R.menu.menu_paragraph, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Visibility is recomputed each time the menu is prepared, because the selection and
            // the entities can change while the action mode stays open.
            for (int i = 0, l = menu.size(); i < l; i++) {
                final MenuItem item = menu.getItem(i);
                Entities.Range range = new Entities.Range(getSelectionStart(), getSelectionEnd());
                boolean allowSelectionActions = listener.canShowLinkActions();
                switch (item.getItemId()) {
                    case R.id.action_link_add:
                        // Add needs a non-empty selection with no URL inside it. A null entity set
                        // counts as no URLs, so for example selecting 0 to 4 in plain text shows
                        // Add.
                        item.setVisible(allowSelectionActions && range.length() > 0 &&
                                (listener.getEntities() == null || listener.getEntities().urlsInRange(range).size() == 0));
                        break;
                    case R.id.action_link_remove:
                        // Unlike Add and Replace, Remove has no non-empty check, so whether it
                        // shows for a bare cursor depends only on what urlsInRange returns for
                        // that zero-length range.
                        item.setVisible(allowSelectionActions &&
                                listener.getEntities() != null &&
                                listener.getEntities().urlsInRange(range).size() > 0);
                        break;
                    case R.id.action_link_replace:
                        item.setVisible(allowSelectionActions && range.length() > 0 &&
                                listener.getEntities() != null &&
                                listener.getEntities().urlsInRange(range).size() > 0);
                        break;
                }
            }
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Reads the selection again at click time, so the range passed on is the one current
            // when the item is tapped.
            final Entities.Range range = new Entities.Range(getSelectionStart(), getSelectionEnd());
            switch (item.getItemId()) {
                case R.id.action_link_add:
                    listener.onAddLinkInRange(range);
                    return true;
                case R.id.action_link_replace:
                    listener.onReplaceLinkInRange(range);
                    return true;
                case R.id.action_link_remove:
                    listener.onRemoveLinkInRange(range);
                    return true;
            }
            // Returning false for any other item lets the platform handle it, such as the standard
            // copy and paste actions.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) { }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Hack to rebuild spans: re-set the text without notifying the watcher
            Editable text = getText();
            // Saves the previous flag and restores it afterwards instead of forcing false, so a
            // caller that had already muted the watcher stays muted.
            boolean ignoreTextChange = textWatcher.getIgnoreTextChange();
            textWatcher.setIgnoreTextChange(true);
            // Clearing first means the next setText receives the saved content as new text instead
            // of a repeat of the current value.
            setText(null);
            setText(text);
            textWatcher.setIgnoreTextChange(ignoreTextChange);
        }
        // The listener sees each touch before the EditText handles it, including the touch-down
        // that just reset the text.
        listener.onDispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // An offset of -1 resets the selection to the start of the text.
        if (selStart == -1 || selEnd == -1) {
            Editable text = getText();
            // The result is a caret at offset 0. Offsets that are both valid always go to the
            // superclass.
            if (text != null) Selection.setSelection(text, 0, 0);
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    /** Hack because ranges returned from EditText.getEditableText() can be invalid  */
    @Override
    public Editable getEditableText() {
        // Each call returns a new wrapper around the same underlying Editable, so edits made
        // through it go to the real text, but two calls never return the same object.
        return new BugfixEditable(super.getEditableText());
    }

    /**
     * Wraps an Editable so that range-based edits outside the text are skipped with a warning.
     * Appends, spans, filters and reads are passed through unchecked.
     */
    public static class BugfixEditable implements Editable {
        private final Editable delegate;

        public BugfixEditable(Editable delegate) {
            this.delegate = delegate;
        }

        /**
         * Checks offsets against the current length. For example, with length 5, (2, 5) and (5, 5)
         * pass, (3, 2) fails because the end comes before the start, (-1, 2) fails, and (4, 6)
         * fails because 6 exceeds 5.
         */
        private boolean isValidRange(int st, int en) {
            if (en < st) return false;
            if (st < 0 || en < 0) return false;

            final int length = length();
            return !(st > length || en > length);
        }

        @Override
        public Editable replace(int st, int en, CharSequence source, int start, int end) {
            // Only st and en are checked; start and end index into source, which is not validated
            // here.
            if (isValidRange(st, en)) {
                delegate.replace(st, en, source, start, end);
            } else {
                logger.warn("Ignoring invalid range: '{}'.replace(st = {}, en = {}, source = '{}', start = {}, end = {})", this, st, en, source, start, end);
            }
            return this;
        }

        @Override
        public Editable replace(int st, int en, CharSequence text) {
            if (isValidRange(st, en)) {
                delegate.replace(st, en, text);
            } else {
                logger.warn("Ignoring invalid range: '{}'.replace(st = {}, en = {}, text = '{}')", this, st, en, text);
            }
            return this;
        }

        @Override
        public Editable insert(int where, CharSequence text, int start, int end) {
            // An insertion point is checked as the empty range (where, where), so where may equal
            // the length, which means inserting at the end.
            if (isValidRange(where, where)) {
                delegate.insert(where, text, start, end);
            } else {
                logger.warn("Ignoring invalid range: '{}'.insert(where = {}, text = '{}', start = {}, end = {})", this, where, text, start, end);
            }
            return this;
        }

        @Override
        public Editable insert(int where, CharSequence text) {
            if (isValidRange(where, where)) {
                delegate.insert(where, text);
            } else {
                logger.warn("Ignoring invalid range: '{}'.insert(where = {}, text = '{}')", this, where, text);
            }
            return this;
        }

        @Override
        public Editable delete(int st, int en) {
            if (isValidRange(st, en)) {
                delegate.delete(st, en);
            } else {
                logger.warn("Ignoring invalid range: '{}'.delete(st = {}, en = {})", this, st, en);
            }
            return this;
        }

        @Override
        public Editable append(CharSequence text) {
            // Appends always target the end of the text, so there is no range to check.
            delegate.append(text);
            return this;
        }

        @Override
        public Editable append(CharSequence text, int start, int end) {
            delegate.append(text, start, end);
            return this;
        }

        @Override
        public Editable append(char text) {
            delegate.append(text);
            return this;
        }

        @Override
        public void clear() {
            delegate.clear();
        }

        @Override
        public void clearSpans() {
            delegate.clearSpans();
        }

        @Override
        public void setFilters(InputFilter[] filters) {
            delegate.setFilters(filters);
        }

        @Override
        public InputFilter[] getFilters() {
            return delegate.getFilters();
        }

        @Override
        public int length() {
            return delegate.length();
        }

        @Override
        public char charAt(int index) {
            return delegate.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the slice as well, which requires the delegate's subSequence to return an
            // Editable; any other CharSequence fails the cast with a ClassCastException.
            return new BugfixEditable((Editable) delegate.subSequence(start, end));
        }

        @NonNull
        @Override
        public String toString() {
            return delegate.toString();
        }

        @Override
        public void getChars(int start, int end, char[] dest, int destoff) {
            delegate.getChars(start, end, dest, destoff);
        }

        @Override
        public void setSpan(Object what, int start, int end, int flags) {
            delegate.setSpan(what, start, end, flags);
        }

        @Override
        public void removeSpan(Object what) {
            delegate.removeSpan(what);
        }

        @Override
        public <T> T[] getSpans(int start, int end, Class<T> type) {
            return delegate.getSpans(start, end, type);
        }

        @Override
        public int getSpanStart(Object tag) {
            return delegate.getSpanStart(tag);
        }

        @Override
        public int getSpanEnd(Object tag) {
            return delegate.getSpanEnd(tag);
        }

        @Override
        public int getSpanFlags(Object tag) {
            return delegate.getSpanFlags(tag);
        }

        @Override
        public int nextSpanTransition(int start, int limit, Class type) {
            return delegate.nextSpanTransition(start, limit, type);
        }
    }
}
