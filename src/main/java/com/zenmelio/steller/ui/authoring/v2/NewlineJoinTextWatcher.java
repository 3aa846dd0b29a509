/*
 * Watches edits to one text block and, at the end of each batch edit, turns them into block-level
 * events: the whole text deleted, a join into the previous block, a typed newline, or a plain
 * change. The text change callbacks only record what happened, by laying marker spans over the
 * whole text while a batch is open. onEndBatchEdit then reads and strips those markers and calls
 * the abstract hooks. The editing flag stops tracking while the watcher edits the text itself. The
 * text is kept prefixed by a zero-width sentinel, so deleting it at offset 0 can be read as a
 * join.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;

import com.zenmelio.steller.ui.authoring.v2.view.StyledEditTextView;

public abstract class NewlineJoinTextWatcher implements TextWatcher, StyledEditTextView.Listener {
    /**
     * The zero-width space used as a sentinel at index 0 of the text; removing it from offset 0
     * marks a join with the previous block.
     */
    public static final String ZERO_WIDTH = "\u200B";
    public static final int ZERO_WIDTH_LENGTH = ZERO_WIDTH.length();
    private static final String LINE_SEPARATOR = System.lineSeparator();

    /**
     * True while this watcher changes the text itself, so its own edits and the hooks it runs are
     * not tracked as user changes.
     */
    private boolean editing = false;
    /**
     * True from onBeginBatchEdit until the matching onEndBatchEdit; change callbacks outside a
     * batch are ignored.
     */
    private boolean inBatch = false;

    /**
     * Marks the start of a batch edit; the changes tracked during the batch
     * are processed in onEndBatchEdit.
     */
    @Override
    public void onBeginBatchEdit() {
        // A begin that arrives during the watcher's own edit is ignored.
        if (!editing && !inBatch) {
            inBatch = true;
        }
    }

    /**
     * Cases are checked in order, and each of the first two returns early: an empty text with no
     * hint is a delete, and a JoinSpan is a join. Otherwise the sentinel is restored, onAfter
     * runs, and a newline marker triggers onReturn.
     */
    @Override
    public void onEndBatchEdit(StyledEditTextView content) {
        if (!editing && inBatch) {
            Editable text = content.getText();

            // empty and no hint means delete
            if (text.length() == 0 && content.getHint() == null) {
                onDelete();
                // Both flags are reset so the next batch starts clean.
                inBatch = editing = false;
                return;
            }

            JoinSpan[] joinSpans = text.getSpans(0, text.length(), JoinSpan.class);
            if (joinSpans.length > 0) {
                // editing covers the span removal and onDeleteFront, so edits made by the hook are
                // not tracked; the sentinel is not restored on this path.
                editing = true;
                for (JoinSpan s : joinSpans) {
                    text.removeSpan(s);
                }
                onDeleteFront(text);
                editing = false;
                inBatch = false;
                return;
            }
            // Puts the sentinel back if the batch removed it or the text never had it; for
            // example, "Hi" becomes the sentinel followed by "Hi".
            if (!text.toString().startsWith(ZERO_WIDTH)) {
                editing = true;
                text.insert(0, ZERO_WIDTH);
                editing = false;
            }
            editing = true;
            onAfter(text);
            editing = false;
            // Markers are looked up after onAfter returns, so onReturn sees the text as onAfter
            // left it.
            NewlineTrackerSpan[] newlineSpans = text.getSpans(0, text.length(), NewlineTrackerSpan.class);
            // If a newline was typed, remove the tracker spans and handle the return.
            if (newlineSpans.length > 0) {
                for (NewlineTrackerSpan s : newlineSpans) {
                    text.removeSpan(s);
                }
                onReturn(text);
            }
            inBatch = false;
        }
    }

    /**
     * Marker types carry no data; only their presence on the text matters.
     */
    private static class NewlineTrackerSpan {}
    private static class JoinSpan {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // count is the number of chars about to be replaced, so only removals and replacements
        // pass; they are seen before they happen, while the old text can still be read.
        if (!editing && inBatch && count > 0) {
            Spannable span = (Spannable) s;

            String change = getChange(s, start, count);
            // removing the leading zero width character is treated as a join
            // with the previous block, marked by spanning the whole text
            if (change.startsWith(ZERO_WIDTH) && start == 0) {
                // The span covers the whole text so that the full-range getSpans lookup in
                // onEndBatchEdit finds it.
                span.setSpan(new JoinSpan(), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!editing && inBatch) {
            Spannable span = (Spannable) s;

            // count is the number of chars just inserted at start; for example, pressing Enter at
            // offset 5 gives start 5, count 1 and a change equal to the line separator.
            if (count > 0) {
                String change = getChange(s, start, count);
                if (change.contains(LINE_SEPARATOR)) {
                    span.setSpan(new NewlineTrackerSpan(), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }

    /**
     * Removes every sentinel, so the sentinel followed by "Hi" yields "Hi"; replaceAll reads its
     * argument as a regex, which here matches the one literal character.
     */
    public static String getCanonicalString(CharSequence s) {
        return s.toString().replaceAll(ZERO_WIDTH, "");
    }

    /**
     * Returns the count chars from start; start + count must not exceed the length of s.
     */
    protected static String getChange(CharSequence s, int start, int count) {
        return s.subSequence(start, start + count).toString();
    }

    /**
     * Called at the end of each batch that is neither a delete nor a join, with the sentinel
     * already restored and editing set.
     */
    protected abstract void onAfter(Editable text);

    /**
     * Called when a batch leaves the text empty and the view has no hint.
     */
    protected abstract void onDelete();

    /**
     * Called when the sentinel was removed from offset 0 during the batch.
     */
    protected abstract void onDeleteFront(Editable text);

    /**
     * Called after onAfter when the batch inserted a line separator.
     */
    protected abstract void onReturn(Editable text);
}
