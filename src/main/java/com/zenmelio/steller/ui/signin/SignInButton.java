/*
 * Compound sign-in button that inflates an image and a label into this LinearLayout and styles
 * both from XML attributes when any are given. The binding class forwards every touch on the
 * button to onTouch. onTouch only changes alpha, so it halves the opacity of the label colour and
 * the icon on press and restores them on release or cancel. The colours and the icon set in the
 * constructor are kept across presses.
 */
package com.zenmelio.steller.ui.signin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.zenmelio.steller.R;

public class SignInButton extends LinearLayout {
    @BindView(R.id.login_image) ImageView image;
    @BindView(R.id.login_text) TextView text;

    /**
     * Mutated copy of the XML icon, so alpha changes on press touch only this button's drawable;
     * it stays null when the button is built without attributes.
     */
    private Drawable icon;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before bind, since image and text only exist once the layout is
        // attached to this view.
        inflate(getContext(), R.layout.signin_button, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SignInButton);

            text.setText(array.getString(2));
            text.setTextColor(array.getColor(1, Color.WHITE));
            text.setBackgroundColor(array.getColor(7, Color.GRAY));

            icon = array.getDrawable(0);
            // mutate gives this button its own drawable state, so setAlpha in onTouch does not
            // fade other views that load the same resource.
            icon = icon.mutate();
            image.setImageDrawable(icon);
            image.setBackgroundColor(array.getColor(5, Color.GRAY));

            // The TypedArray is recycled only after every attribute has been read from it.
            array.recycle();
        }
    }

    @OnTouch
    public boolean onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps the RGB bits and forces alpha to 0x80: for example, white 0xFFFFFFFF becomes
            // 0x80FFFFFF, about half opacity.
            text.setTextColor((text.getCurrentTextColor() & 0x00FFFFFF) | 0x80000000);
            icon.setAlpha(128);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Setting the top byte back to 0xFF restores full opacity without changing the RGB, so
            // 0x80FFFFFF returns to 0xFFFFFFFF.
            text.setTextColor(text.getCurrentTextColor() | 0xff000000);
            icon.setAlpha(255);
        }

        // Returning false leaves the event unconsumed, so the view's normal touch and click
        // handling still runs.
        return false;
    }
}
