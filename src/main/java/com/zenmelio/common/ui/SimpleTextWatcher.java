/*
 * Adapts TextWatcher to a single callback that receives the text on every change; the before and
 * after callbacks do nothing.
 */
package com.zenmelio.common.ui;

import android.text.Editable;
import android.text.TextWatcher;

import rx.functions.Action1;

public class SimpleTextWatcher implements TextWatcher  {

    private final Action1<CharSequence> action;

    public SimpleTextWatcher(Action1<CharSequence> action) {
        this.action = action;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Passes the whole current text, not only the changed range.
        action.call(sequence);
    }
}
