package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.data.db.style.TextStyle;
import com.zenmelio.steller.ui.authoring.v2.NewlineJoinTextWatcher;
import com.zenmelio.steller.ui.authoring.v2.Styles;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Editable text in a style of the story. Text set through setInitialText starts every line with
 * a zero-width character, so a backspace at the start of a line can still be seen; selections
 * read and set here count only the other characters.
 */
public class StyledEditTextView extends EditText {

    private final static Logger logger = LoggerFactory.getLogger(StyledEditTextView.class);

    private static final char ZERO_WIDTH = NewlineJoinTextWatcher.ZERO_WIDTH.charAt(0);

    private final SerialSubscription fontSubscription = new SerialSubscription();

    private Listener listener;

    /**
     * Told when a batch of edits begins and ends.
     */
    public interface Listener {
        void onBeginBatchEdit();

        void onEndBatchEdit(StyledEditTextView content);
    }

    public StyledEditTextView(Context context) {
        super(context);
    }

    public void setStyle(final ServiceContext context, final TextStyle style) {
        setStyle(context, style, style.getColor());
    }

    public void setStyle(final ServiceContext context, final TextStyle style, final String textColor) {
        Styles.setMargins(this, style);
        setBackground(null);
        setTextColor(Colors.parse(textColor));
        setTextSize(style.getFontSize());
        setLineSpacing(0, style.getLineHeightMultiplier());
        fontSubscription.set(context.getFonts().get(style.getFontName()).toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Typeface>() {
            @Override
            public void onSuccess(Typeface value) {
                setTypeface(value);
            }

            @Override
            public void onError(Throwable error) {
                logger.warn("Could not load font, name = {}", style.getFontName());
            }
        }));
    }

    /**
     * Cancels a pending font load.
     */
    public void clear() {
        fontSubscription.set(Subscriptions.empty());
    }

    /**
     * The watcher follows the text and hears of each batch of edits.
     */
    public void setNewlineWatcher(NewlineJoinTextWatcher watcher) {
        addTextChangedListener(watcher);
        listener = watcher;
    }

    /**
     * Shows the text with a zero-width character at the start of each line; spans are kept. Null
     * (an element not typed into yet) shows as empty.
     */
    public void setInitialText(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (int i = builder.length(); i >= 0; i--) {
            if (i == 0 || builder.charAt(i - 1) == '\n') {
                builder.insert(i, NewlineJoinTextWatcher.ZERO_WIDTH);
            }
        }
        setText(builder);
    }

    /**
     * The selection end, not counting zero-width characters before it.
     */
    public int getAdjustedSelection() {
        Editable text = getText();
        int end = Math.max(getSelectionEnd(), 0);
        int adjusted = end;
        for (int i = 0; i < end; i++) {
            if (text.charAt(i) == ZERO_WIDTH) {
                adjusted--;
            }
        }
        return adjusted;
    }

    /**
     * Places the cursor after index characters, not counting zero-width ones, so it lands after
     * the zero-width character that starts a line.
     */
    @Override
    public void setSelection(int index) {
        Editable text = getText();
        int raw = 0;
        while (raw < text.length() && (index > 0 || text.charAt(raw) == ZERO_WIDTH)) {
            if (text.charAt(raw) != ZERO_WIDTH) {
                index--;
            }
            raw++;
        }
        super.setSelection(raw);
    }

    @Override
    public void onBeginBatchEdit() {
        super.onBeginBatchEdit();
        if (listener != null) {
            listener.onBeginBatchEdit();
        }
    }

    @Override
    public void onEndBatchEdit() {
        super.onEndBatchEdit();
        if (listener != null) {
            listener.onEndBatchEdit(this);
        }
    }
}
