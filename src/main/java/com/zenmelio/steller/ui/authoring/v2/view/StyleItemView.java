/*
 * List cell for a style picker. show sets the style's name, the article-title text colour and the
 * global background colour, marks the selection, then loads the title font asynchronously and
 * applies it on the main thread. The font request is held in a SerialSubscription, so a later show
 * or clear cancels the earlier request and a reused cell does not receive an older style's font.
 * Views are bound after inflation, and a tap passes this view to the listener.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.TextStyle;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class StyleItemView extends RelativeLayout {
    private static final Logger logger = LoggerFactory.getLogger(StyleItemView.class);

    @BindView(R.id.name_tv) TextView name;
    @BindView(R.id.selected_position) ImageView selectedPosition;

    private Listener listener;
    private Style style;
    /**
     * Holds at most one font request; setting a new one unsubscribes the previous one.
     */
    private final SerialSubscription fontSubscription = new SerialSubscription();

    public StyleItemView(@NonNull Context context) {
        super(context);
    }

    public StyleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation, so binding cannot happen in the
        // constructors.
        ButterKnife.bind(this);
    }

    public void show(ServiceContext context, Style style, boolean isSelected) {
        this.style = style;

        name.setText(style.getName());

        // The text colour and the font both come from the article-title style, so the cell shows
        // the style's title look.
        final TextStyle textStyle = style.getStyles().getArticleTitle();
        // Clear the name's background before applying this style's colours
        name.setBackground(null);
        name.setTextColor(Colors.parse(textStyle.getColor()));
        // The global background colour fills the whole cell, not just the name.
        setBackgroundColor(Colors.parse(style.getGlobal().getBackgroundColor()));

        if (isSelected) {
            selectedPosition.setVisibility(VISIBLE);
        } else {
            selectedPosition.setVisibility(INVISIBLE);
        }

        // The font is looked up by name through the service context, and toSingle expects exactly
        // one emission. The result is moved to the main thread because setTypeface changes a view.
        fontSubscription.set(context.getFonts().get(textStyle.getFontName()).toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Typeface>() {
                    @Override
                    public void onSuccess(Typeface value) {
                        name.setTypeface(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On failure the name keeps its current typeface, and the only effect is a
                        // logged warning.
                        logger.warn("Could not load font, name = {}", textStyle.getFontName());
                    }
                }));
    }

    @OnClick
    public void onClick() {
        listener.onStyleClick(this);
    }

    /**
     * The style shown by this view
     */
    public Style getStyle() {
        return style;
    }

    /**
     * Replacing the request with an empty subscription unsubscribes any pending font load, so a
     * late result cannot set a typeface on this cell.
     */
    public void clear() {
        fontSubscription.set(Subscriptions.empty());
    }

    public interface Listener {
        void onStyleClick(StyleItemView view);
    }
}
