/*
 * Keeps a multi-line list editor in shape, where every line starts with a zero-width marker
 * character and deleting or inserting line breaks joins, splits or ends list items.
 * beforeTextChanged and onTextChanged only tag the text with private marker spans.
 * afterTextChanged then reads those tags, applies the deletions, rebuilds one subclass line span
 * per line and reports the plain lines through afterTextProcessed. The editing flag makes all
 * three callbacks ignore the changes afterTextChanged itself makes.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ListTextWatcher<T> implements TextWatcher {

    private static final String LINE_SEPARATOR = System.lineSeparator();
    private static final String ZERO_WIDTH = "\u200B";
    private static final Pattern NEWLINE_PATTERN = Pattern.compile(Pattern.quote(LINE_SEPARATOR));

    private boolean editing = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // count is the number of characters about to be replaced, so pure insertions are skipped
        // here.
        if (editing || count <= 0) {
            return;
        }
        String change = getChange(s, start, count);
        Spannable spannable = (Spannable) s;
        if (change.contains(LINE_SEPARATOR)) {
            spannable.setSpan(new NewlineTrackerSpan(), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A removed range that begins with a marker means a line start was deleted. If a separator
        // comes before it, that separator is tagged so the line merges with the one above; at
        // offset 0, a JoinSpan requests onDeleteFront.
        if (change.startsWith(ZERO_WIDTH)) {
            if (start > 0 &&
                s.subSequence(0, start).toString().endsWith(LINE_SEPARATOR)) {
                spannable.setSpan(new RemoveNewlineSpan(),
                        start - LINE_SEPARATOR.length(), start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (start == 0) {
                spannable.setSpan(new JoinSpan(),
                        0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (change.endsWith(LINE_SEPARATOR)) {
            // Removing a range that ends in a separator would leave the next line's marker in
            // mid-line, so that marker is tagged for removal.
            int removeStart = start + count;
            if (removeStart < s.length() &&
                s.toString().substring(removeStart).startsWith(ZERO_WIDTH)) {
                spannable.setSpan(new RemoveZeroWidthSpan(),
                        removeStart, removeStart + ZERO_WIDTH.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Here count is the number of inserted characters; any inserted separator tags the whole
        // text so afterTextChanged rebuilds the lines.
        if (editing || count <= 0) {
            return;
        }
        String change = getChange(s, start, count);
        if (change.contains(LINE_SEPARATOR)) {
            ((Spannable) s).setSpan(new NewlineTrackerSpan(),
                    0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editing) {
            return;
        }
        boolean finishList = false;
        NewlineTrackerSpan[] newlines = editable.getSpans(0, editable.length(), NewlineTrackerSpan.class);
        RemoveNewlineSpan[] removeNewlines = editable.getSpans(0, editable.length(), RemoveNewlineSpan.class);
        RemoveZeroWidthSpan[] removeZeros = editable.getSpans(0, editable.length(), RemoveZeroWidthSpan.class);
        JoinSpan[] joins = editable.getSpans(0, editable.length(), JoinSpan.class);
        if (newlines.length > 0 || removeNewlines.length > 0 || removeZeros.length > 0 || joins.length > 0) {
            editing = true;
            // Remove all newline tracker spans
            for (NewlineTrackerSpan newline : newlines) {
                editable.removeSpan(newline);
            }
            if (joins.length > 0) {
                for (JoinSpan join : joins) {
                    editable.removeSpan(join);
                }
                // onDeleteFront runs before the other pending removals and before the line spans
                // are rebuilt.
                onDeleteFront();
            }
            Object[] lines = editable.getSpans(0, editable.length(), getLineSpanClass());
            // Remove all existing line spans
            for (Object line : lines) {
                editable.removeSpan(line);
            }
            // Process newline removal
            for (RemoveNewlineSpan removed : removeNewlines) {
                int start = editable.getSpanStart(removed);
                int end = editable.getSpanEnd(removed);
                editable.removeSpan(removed);
                // The separator is dropped only when no marker follows it, so a line whose marker
                // survived keeps its break.
                if (!editable.toString().substring(end).startsWith(ZERO_WIDTH)) {
                    editable.delete(start, end);
                }
            }
            for (RemoveZeroWidthSpan removed : removeZeros) {
                int start = editable.getSpanStart(removed);
                int end = editable.getSpanEnd(removed);
                editable.removeSpan(removed);
                // A marker that still sits right after a separator stays, since it then starts a
                // line.
                if (!editable.toString().substring(0, end).endsWith(LINE_SEPARATOR)) {
                    editable.delete(start, end);
                }
            }
            // Check for zero-width character at front
            if (!editable.toString().startsWith(ZERO_WIDTH)) {
                editable.insert(0, ZERO_WIDTH);
            }
            // An empty last item followed by another break ends the list: the trailing three
            // characters are removed, and onFinishList is called after the lines are reported.
            if (editable.toString().endsWith(LINE_SEPARATOR + ZERO_WIDTH + LINE_SEPARATOR)) {
                editable.delete(editable.length() - 3, editable.length());
                finishList = true;
            }
            // Readjust zw checking to make sure that they exist at the start of each line
            Matcher matcher = NEWLINE_PATTERN.matcher(editable);
            int start = 0;
            int lineIndex = 1;
            while (start < editable.length() && matcher.find(start)) {
                editable.setSpan(createLineSpan(lineIndex), start, matcher.start(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                start = matcher.end();
                if (start >= editable.length()) {
                    // Add zw at the last char
                    editable.append(ZERO_WIDTH);
                } else if (!editable.toString().substring(start).startsWith(ZERO_WIDTH)) {
                    // Add zw if needed
                    editable.insert(start, ZERO_WIDTH);
                    // Reset position due to change in length
                    matcher.reset(editable);
                }
                lineIndex++;
            }
            editable.setSpan(createLineSpan(lineIndex), start, editable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            editing = false;
        }
        // Markers are stripped before splitting, and String.split drops trailing empty strings, so
        // a text ending in a separator reports no empty last line.
        String[] lines = editable.toString()
                .replaceAll(ZERO_WIDTH, "")
                .split(LINE_SEPARATOR);
        afterTextProcessed(lines);
        if (finishList) {
            onFinishList();
        }
    }

    private static String getChange(CharSequence s, int start, int count) {
        return s.subSequence(start, start + count).toString();
    }

    protected abstract Class<T> getLineSpanClass();

    protected abstract T createLineSpan(int lineIndex);

    protected abstract void onFinishList();

    protected abstract void afterTextProcessed(String[] lines);

    protected abstract void onDeleteFront();

    /**
     * Returns the index of the line holding the selection end and the distance from the selection end
     * to the end of that line.
     */
    public static int[] getEditPosition(Editable editable) {
        // Scanning starts at 1 to skip the marker at index 0; each pass steps over a line's
        // marker, finds that line's end and counts the lines the selection lies beyond. For
        // marker, 'a', newline, marker, 'b', 'c' with the selection at 6, the first line ends at 2
        // so lineIndex becomes 1, the second ends at 6, and the result is {1, 0}. With one
        // character or none the loop never runs, and the result is {0, 1 - selection}.
        String string = editable.toString();
        int selection = Selection.getSelectionEnd(editable);
        int position = 1;
        int lineIndex = 0;
        int lineEnd = 1;
        while (position < string.length()) {
            if (string.substring(position).startsWith(ZERO_WIDTH)) {
                position += ZERO_WIDTH.length();
            }
            lineEnd = string.indexOf(LINE_SEPARATOR, position);
            if (lineEnd != -1) {
                position = lineEnd + LINE_SEPARATOR.length();
            } else {
                position = string.length();
                lineEnd = string.length();
            }
            if (selection > lineEnd && lineEnd > 0) {
                lineIndex++;
            }
            if (selection <= lineEnd) {
                break;
            }
        }
        return new int[] {lineIndex, lineEnd - selection};
    }

    /**
     * Empty marker types, found again by class through getSpans; they carry meaning only through
     * the range they cover.
     */
    private static class JoinSpan {}

    private static class RemoveNewlineSpan {}

    private static class NewlineTrackerSpan {}

    private static class RemoveZeroWidthSpan {}
}
