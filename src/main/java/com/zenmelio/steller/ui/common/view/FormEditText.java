/*
 * Builds a vertical form field from a layout holding an icon, an edit text and an error line,
 * configured from XML attributes for hint, input type, length limit and icon. The container
 * forwards text, enabled state, focus, editor-action and text-watcher calls to the inner edit
 * text. setError fades an error message in or out and switches the icon tint and the field
 * background between normal and error styles, while errorEnabled tracks whether the error line
 * takes space in the layout.
 */
package com.zenmelio.steller.ui.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;

public class FormEditText extends LinearLayout {
    /**
     * Fade duration in milliseconds for both showing and hiding the error line.
     */
    private static final int ANIMATION_DURATION = 200;

    @BindView(R.id.icon_img)       ImageView icon;
    @BindView(R.id.input_tv)       AppCompatEditText editText;
    @BindView(R.id.error_tv)       TextView errorView;
    @BindColor(R.color.mid_gray)   ColorStateList normalIconTint;
    @BindColor(R.color.error_red)  ColorStateList errorIconTint;

    /**
     * Starts false, so the error line is not managed until setErrorEnabled or a non-empty setError
     * turns it on.
     */
    private boolean errorEnabled;

    public FormEditText(Context context) {
        this(context, null);
    }

    public FormEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormEditText(Context context, AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        setOrientation(LinearLayout.VERTICAL);

        // Inflation must come before bind, and bind must come before any use of the bound fields
        // below.
        inflate(getContext(), R.layout.form_edittext, this);
        ButterKnife.bind(this);

        // Whenever the edit text is laid out, indents the error line to start at the edit text's
        // text area, that is, its left edge plus its starting padding including any compound
        // drawable.
        editText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            LayoutParams params = (LayoutParams) errorView.getLayoutParams();
            params.setMarginStart(editText.getLeft() + editText.getTotalPaddingStart());
            errorView.setLayoutParams(params);
        });

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormTextEdit);
            // indices: 0 = icon, 1 = hint, 2 = max length, 3 = input type
            editText.setHint(typedArray.getString(1));
            setInputType(typedArray.getInt(3, InputType.TYPE_CLASS_TEXT));
            // A negative value, including the default of -1 when the attribute is missing, adds no
            // limit. A value of 40 installs LengthFilter(40), and 0 would block all input.
            int maxEms = typedArray.getInt(2, -1);
            if (maxEms >= 0) {
                // setFilters replaces the whole filter array on the edit text, so any filters set
                // earlier are dropped.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEms)});
            }
            icon.setImageDrawable(typedArray.getDrawable(0));
            typedArray.recycle();
        }
        // Applied after the attributes so the icon always starts with the normal tint, whichever
        // drawable was set.
        icon.setImageTintList(normalIconTint);
        editText.setBackgroundResource(R.drawable.background_edit_text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }

    /**
     * Acts only when the state changes: enabling shows the error line, and disabling removes it
     * from the layout with GONE.
     */
    public void setErrorEnabled(boolean enabled) {
        if (errorEnabled != enabled) {
            if (enabled) {
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.setVisibility(View.GONE);
            }
            errorEnabled = enabled;
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    /**
     * With errors disabled, an empty or null message returns at once without touching the styling,
     * and a non-empty message enables errors first.
     */
    public void setError(CharSequence error) {
        if (!errorEnabled) {
            if (TextUtils.isEmpty(error)) return;
            setErrorEnabled(true);
        }
        boolean errorShowing = !TextUtils.isEmpty(error);
        if (errorShowing) {
            // Skips restarting the fade when the same message is already fully opaque, so repeated
            // calls with unchanged text do not flicker.
            if (errorView.getAlpha() != 1 || !errorView.getText().equals(error)) {
                errorView.setText(error);
                errorView.setVisibility(View.VISIBLE);
                errorView.setAlpha(0f);
                errorView.animate()
                        .alpha(1)
                        .setDuration(ANIMATION_DURATION)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(null)
                        .start();
            }
        } else if (errorView.getVisibility() == View.VISIBLE) {
            errorView.animate()
                    .alpha(0)
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            errorView.setText(null);
                            // INVISIBLE keeps the line's space while errors stay enabled; once
                            // disabled, GONE matches setErrorEnabled.
                            errorView.setVisibility(errorEnabled ? View.INVISIBLE : View.GONE);
                        }
                    })
                    .start();
        }

        // Only null restores the normal styling. An empty string hides the message but keeps the
        // error tint and the error background.
        if (error == null) {
            icon.setImageTintList(normalIconTint);
            editText.setBackgroundResource(R.drawable.background_edit_text);
        } else {
            icon.setImageTintList(errorIconTint);
            editText.setBackgroundResource(R.drawable.background_edit_text_error);
        }
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public CharSequence getText() {
        return editText.getText();
    }

    /**
     * Called only from the constructor, with the input type read from the attributes.
     */
    private void setInputType(int inputType) {
        editText.setInputType(inputType);
        // Setting a password input type can change the edit text's typeface, so sans serif is
        // applied after the input type is set.
        if (isPasswordInputType(inputType)) {
            // keep the regular typeface for password inputs
            editText.setTypeface(Typeface.SANS_SERIF);
        }
    }

    private static boolean isPasswordInputType(int inputType) {
        // Keeps only the class and variation bits, so flags such as TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // are masked out. For example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD |
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS reduces to the text-password value and matches.
        final int variation = inputType & (EditorInfo.TYPE_MASK_CLASS | EditorInfo.TYPE_MASK_VARIATION);
        return variation == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD) || variation == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD) || variation == (EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
