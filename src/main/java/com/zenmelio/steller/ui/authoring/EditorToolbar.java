/*
 * Inflates its own layout into itself, binds four image buttons and forwards their clicks to a
 * single Listener. Enabling works at two levels: setEnabled switches all four buttons, while
 * setAddPageButtonEnabled switches only the add-page button. That button is also in the buttons
 * array, so whichever of the two is called last decides its state.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.DrawableTinter;

public class EditorToolbar extends LinearLayout {

    /**
     * Null until setListener is called; every click handler checks it, so clicks arriving before
     * then are dropped.
     */
    private Listener listener;

    @BindView(R.id.action_add_page)
    ImageButton addPageButton;

    @BindViews({ R.id.back_btn, R.id.action_layouts, R.id.action_add_page, R.id.action_reorder })
    ImageButton[] buttons;

    public EditorToolbar(Context context) {
        this(context, null);
    }

    public EditorToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.editor_toolbar, this);
        // Binding must follow inflation, since it looks up the views the layout has just added to
        // this view.
        ButterKnife.bind(this);


        // One tinter for this view's context, given the drawable of each of the four bound
        // buttons.
        DrawableTinter tinter = new DrawableTinter(getContext());
        for (ImageButton button : buttons) {
            tinter.add(button.getDrawable());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAddPageButtonEnabled(boolean enabled) {
        addPageButton.setEnabled(enabled);
        // Alpha 255 is fully opaque and 128 about half, so a disabled button is dimmed as well as
        // ignoring taps.
        addPageButton.setImageAlpha(enabled ? 255 : 128);
    }

    @OnClick(R.id.back_btn)
    public void onClickBackButton() {
        if (listener != null) {
            listener.onBack();
        }
    }

    @OnClick(R.id.action_layouts)
    public void onClickLayoutsButton() {
        if (listener != null) {
            listener.onLayouts();
        }
    }

    @OnClick(R.id.action_add_page)
    public void onClickAddPageButton() {
        if (listener != null) {
            listener.onAddPage();
        }
    }

    @OnClick(R.id.action_reorder)
    public void onClickReorderPagesButton() {
        if (listener != null) {
            listener.onReorderPages();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (ImageButton button : buttons) {
            button.setEnabled(enabled);
            button.setImageAlpha(enabled ? 255 : 128);
        }
    }

    public interface Listener {

        void onBack();

        void onLayouts();

        void onAddPage();

        void onReorderPages();
    }
}
