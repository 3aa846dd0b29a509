/*
 * Wraps editable text and reports two kinds of edit to a listener. A zero-length delete at
 * position zero counts as a join, and any replacement whose inserted text contains the platform
 * line separator counts as a split. The edit is always applied first, so the listener sees the
 * updated text.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.text.SpannableStringBuilder;

public class BugfixEditable extends SpannableStringBuilder {
    private final SplitJoinListener listener;

    public BugfixEditable(CharSequence string, SplitJoinListener listener) {
        super(string);
        this.listener = listener;
    }

    @Override
    public SpannableStringBuilder delete(int start, int end) {
        final SpannableStringBuilder builder = super.delete(start, end);
        if (start == 0 && end == 0) {
            listener.onJoinText();
        }
        return builder;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence text) {
        final SpannableStringBuilder builder = super.replace(start, end, text);
        if (text.toString().indexOf(System.lineSeparator()) != -1) {
            listener.onSplitText();
        }
        return builder;
    }

    public interface SplitJoinListener  {
        void onSplitText();

        void onJoinText();
    }
}
