/*
 * Provides a TextView for tab labels that passes its selected state and text on to its parent. The
 * parent must be a TabTextViewContainer, so the container stays in step with the label whenever
 * either changes.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.TextView;

public class TabTextView extends TextView {
    public TabTextView(Context context) {
        super(context);
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        final ViewParent parent = getParent();
        // A detached view is skipped. Any attached parent is cast without a check, so a parent
        // that is not a TabTextViewContainer causes a ClassCastException.
        if (parent != null) {
            ((TabTextViewContainer) parent).setSelected(selected);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Overrides the two-argument form that the other setText overloads go through, so text set
        // in any way reaches the container.
        super.setText(text, type);
        final ViewParent parent = getParent();
        if (parent != null) {
            ((TabTextViewContainer) parent).setText(text);
        }
    }
}
