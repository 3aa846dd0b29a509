/*
 * Splits MultiAutoCompleteTextView text at spaces, '@' and '#', so a mention or hashtag is
 * completed as one token. A space is appended after each chosen completion.
 */
package com.zenmelio.steller.ui.common;

import android.widget.MultiAutoCompleteTextView;

public class UserHashtagTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        if(cursor == 0) {
            return 0;
        }

        // Walks back to the nearest separator and returns its index, so the token keeps its
        // leading '@' or '#'. In "hi @bo" with cursor 6, the result is 3. Index 0 is never tested,
        // and with no separator the token starts at 0.
        int start = cursor - 1;
        while (start > 0) {
            char c = text.charAt(start);
            if(isTokenSeparator(c)) {
                break;
            }
            --start;
        }

        return start;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        // Returns the index of the first separator at or after cursor, or the text length if there
        // is none.
        int end = cursor;
        int len = text.length();

        while (end < len) {
            char c = text.charAt(end);
            if(isTokenSeparator(c)) {
                break;
            }
            ++end;
        }

        return end;
    }

    private boolean isTokenSeparator(char c) {
        return c == ' ' || c == '@' || c == '#';
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        return text + " ";
    }
}
