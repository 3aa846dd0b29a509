/*
 * Provides a clickable, focusable button made of an icon and a label, inflated from a layout into
 * a FrameLayout. The icon and label come from XML attributes and can later be changed with setIcon
 * and setText.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;

/**
 * Both constructors take an AttributeSet, so the button can be created from XML or with an
 * explicit null attribute set.
 */
public class IconTextButton extends FrameLayout {
    @BindView(R.id.icon_text_button_img) ImageView iconView;
    @BindView(R.id.icon_text_button_tv)  TextView textView;

    public IconTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    /**
     * Inflation and binding come first because the attribute code below writes to the bound views.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.icon_text_button, this);
        ButterKnife.bind(this);

        // Replaces any background given in XML with the rounded button background.
        setBackgroundResource(R.drawable.shape_rounded_btn_bg);
        setClickable(true);
        setFocusable(true);
        // Runs after the background is set, so any padding that came with the background drawable
        // or with XML is reset to zero.
        setPadding(0, 0, 0, 0);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconTextButton);
            // indices: 0 = icon, 1 = text
            iconView.setImageDrawable(typedArray.getDrawable(0));
            textView.setText(typedArray.getString(1));
            typedArray.recycle();
        }
    }
}
