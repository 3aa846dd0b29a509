/*
 * Applies a TextStyle to a TextView: margins, no background, text colour, size and line spacing,
 * plus a typeface that loads asynchronously from the ServiceContext fonts and is set on the main
 * thread. The SerialSubscription holds at most one font load. Starting a new one unsubscribes the
 * previous one, so a later setStyle wins over an earlier load that is slower. clear cancels the
 * pending load without touching the current typeface.
 */
package com.zenmelio.steller.ui.player.v5.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.data.db.style.TextStyle;
import com.zenmelio.steller.ui.authoring.v2.Styles;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class StyledTextView extends TextView {

    private final static Logger logger = LoggerFactory.getLogger(StyledTextView.class);

    private final SerialSubscription fontSubscription = new SerialSubscription();

    public StyledTextView(final Context context) {
        super(context);
    }

    public void setStyle(final ServiceContext context, final TextStyle style) {
        // Uses the colour stored in the style; the three-argument overload lets a caller override
        // it.
        setStyle(context, style, style.getColor());
    }

    public void setStyle(final ServiceContext context, final TextStyle style, final String textColor) {
        Styles.setMargins(this, style);
        setBackground(null);
        setTextColor(Colors.parse(textColor));
        // The single-argument setTextSize takes the value in scaled pixels.
        setTextSize(style.getFontSize());
        // Adds nothing and multiplies the spacing, e.g. a multiplier of 1.2 spaces the lines at
        // 1.2 times their normal height.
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
                // On failure the view keeps whatever typeface it already had.
                logger.warn("Could not load font, name = {}",
                        style.getFontName());
            }
        }));
    }

    public void clear() {
        fontSubscription.set(Subscriptions.empty());
    }
}
