/*
 * Toolbar view that inflates its own layout into itself and binds a back button, a title text view
 * and a spacing dimension through ButterKnife. Hiding the back button also shifts the title
 * through its left padding. Back clicks are forwarded to a single Listener.
 */
package com.zenmelio.steller.ui.common.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

public class NavigationToolbarView extends FrameLayout {

    public interface Listener {
        void onClickBack();
    }

    @BindView(R.id.back_btn) ImageButton backButton;
    @BindView(R.id.title_tv) TextView title;
    @BindDimen(R.dimen.nav_title_spacing) int spacing;

    private Listener listener;

    public NavigationToolbarView(Context context) {
        this(context, null);
    }

    public NavigationToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates with this view as the parent and attaches the result, so the child views exist
        // before bind looks them up.
        LayoutInflater.from(context).inflate(R.layout.view_navigation_toolbar, this);

        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBackButtonHidden(boolean hidden) {
        backButton.setVisibility(hidden ? GONE : VISIBLE);
        // With the button gone, the title is padded on its left by spacing pixels. With the button
        // visible, the left padding is zero. Top, right and bottom padding are reset to zero on
        // every call.
        title.setPadding(hidden ? spacing : 0, 0, 0, 0);
    }

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        // listener is dereferenced unconditionally, so setListener must be called before the back
        // button can be clicked.
        listener.onClickBack();
    }
}
