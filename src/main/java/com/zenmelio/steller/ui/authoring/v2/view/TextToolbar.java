/*
 * Builds three icon buttons of equal width in a row, at least as tall as the navigation toolbar.
 * Their clicks go to the text-size, quote and list handlers of a ToolbarListener, and their icons
 * are set from outside through setIcons.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmelio.steller.R;

/**
 * Toolbar of a text element: text size, quote and list. The icons show the style each click
 * switches to.
 */
public class TextToolbar extends LinearLayout {
    private final ImageView textSizeButton;
    private final ImageView quoteButton;
    private final ImageView listButton;

    private ToolbarListener listener;

    public TextToolbar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.nav_toolbar_height));
        // The lambdas read the listener only when clicked. It can therefore be set after
        // construction, but it must be set before any click.
        textSizeButton = addButton(() -> listener.onChangeTextSize());
        quoteButton = addButton(() -> listener.onChangeQuote());
        listButton = addButton(() -> listener.onChangeList());
    }

    private ImageView addButton(Runnable onClick) {
        ImageView button = new ImageView(getContext());
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setOnClickListener(v -> onClick.run());
        // A width of 0 with weight 1 splits the row evenly among the buttons.
        addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    public void setIcons(int textSizeIcon, int quoteIcon, int listIcon) {
        textSizeButton.setImageResource(textSizeIcon);
        quoteButton.setImageResource(quoteIcon);
        listButton.setImageResource(listIcon);
    }
}
