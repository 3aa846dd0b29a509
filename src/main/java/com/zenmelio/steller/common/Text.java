/*
 * Lists where a TextView wraps its text: the character offset at which each line after the first
 * starts. So "hello world" split after "hello " gives [6], and a single line gives [].
 */
package com.zenmelio.steller.common;

import android.text.Layout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Text {

    public static List<Integer> extractLineBreaks(TextView view) {
        Layout layout = view.getLayout();

        // With no layout built yet, onPreDraw is called to create one.
        if (layout == null) {
            view.onPreDraw();
            layout = view.getLayout();
        }

        List<Integer> extractedBreaks = new ArrayList<Integer>(layout.getLineCount());
        for (int i = 1; i < layout.getLineCount(); i++) {
            extractedBreaks.add(layout.getLineStart(i));
        }

        return extractedBreaks;
    }
}
