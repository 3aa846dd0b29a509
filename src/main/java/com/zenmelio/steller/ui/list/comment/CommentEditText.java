/*
 * Multi-token autocomplete field for comments that debounces suggestion filtering and can delay
 * focus and the keyboard until its window gains focus. Each change cancels the pending filter
 * message on a handler and posts a new one, so the superclass filter runs only after input has
 * been quiet for DELAY milliseconds. focus() requests focus at once. If the window lacks focus, it
 * also sets a flag so that onWindowFocusChanged later requests focus again and shows the keyboard.
 */
package com.zenmelio.steller.ui.list.comment;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.zenmelio.common.utils.Keyboard;

public class CommentEditText extends AppCompatMultiAutoCompleteTextView
{
    /**
     * What-code of the delayed filter message; removeMessages uses it to cancel the pending one.
     */
    private static final int MESSAGE_TEXT_CHANGED = 100;
    private static final int DELAY = 200; // milliseconds

    private final Handler handler;
    private boolean focusOnNextWindowFocus;

    public CommentEditText(Context context)
    {
        super(context);
        handler = new Handler(message -> {
            // Calls the superclass filter directly, skipping the debouncing override; going
            // through the override would only post the message again.
            CommentEditText.super.performFiltering((CharSequence) message.obj, message.arg1);
            return true;
        });
    }

    public CommentEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        handler = new Handler(message -> {
            CommentEditText.super.performFiltering((CharSequence) message.obj, message.arg1);
            return true;
        });
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        handler = new Handler(message -> {
            CommentEditText.super.performFiltering((CharSequence) message.obj, message.arg1);
            return true;
        });
    }

    public void focus()
    {
        if (hasWindowFocus()) requestFocus();
        else
        {
            requestFocus();
            focusOnNextWindowFocus = true;
        }
    }

    // Debounces filtering: only the last change within DELAY is filtered
    @Override
    protected void performFiltering(CharSequence text, int keyCode)
    {
        handler.removeMessages(MESSAGE_TEXT_CHANGED);
        // Example: typing "a" and then "b" 100 ms later removes the first message, so only "ab" is
        // filtered, 200 ms after the second key.
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_TEXT_CHANGED, text), DELAY);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Clears the no-enter-action flag the superclass may set, so the keyboard can offer the
        // editor action rather than a plain enter key.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0)
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return inputConnection;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        // The flag is cleared after use, so later window focus gains do not pull focus or show the
        // keyboard again.
        if (hasWindowFocus && focusOnNextWindowFocus)
        {
            requestFocus();
            Keyboard.show(this);
            focusOnNextWindowFocus = false;
        }
    }
}
