/*
 * Adapts an Rx Action1 to Android's TextWatcher so that a lambda can react to edits. The action
 * receives the edited text after each change has been applied.
 */
package com.zenmelio.steller.ui.common.text;

import android.text.Editable;
import android.text.TextWatcher;

import rx.functions.Action1;

/**
 * Forwards only afterTextChanged to the action. The other callbacks do nothing.
 */
public class AfterTextWatcher implements TextWatcher {

    private final Action1<Editable> action;

    public AfterTextWatcher(Action1<Editable> action) {
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any exception thrown by the action propagates into the text change dispatch.
        action.call(s);
    }
}
