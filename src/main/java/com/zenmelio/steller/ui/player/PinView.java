/*
 * Compound view showing a pin. It inflates its own layout into itself and binds the name and image
 * children with ButterKnife, then shows the pin's name when a pin is set.
 */
package com.zenmelio.steller.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.Pin;

public class PinView extends LinearLayout {

    @BindView(R.id.tvPinName)
    TextView tvPinName;

    @BindView(R.id.ivPin)
    ImageView ivPin;

    private Pin pin;

    public PinView(Context context) {
        super(context);
        init();
    }

    public PinView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the bound fields exist whichever one the framework
     * uses.
     */
    private void init() {
        inflate(getContext(), R.layout.view_pin, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Throws if pin is null, because getName is called on it; only the name text is updated here.
     */
    public void setPin(Pin pin) {
        this.pin = pin;

        tvPinName.setText(pin.getName());
    }

    public Pin getPin() {
        return pin;
    }
}
