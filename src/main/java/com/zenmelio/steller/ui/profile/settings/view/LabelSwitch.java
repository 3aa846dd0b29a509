/*
 * A horizontal row pairing a text label with a Switch; the label text can come from the first
 * LabelSwitch styleable attribute in XML. Switch changes reach a listener of this view's own type,
 * which also receives the LabelSwitch, while setChecked changes the state without notifying that
 * listener.
 */
package com.zenmelio.steller.ui.profile.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.zenmelio.steller.R;

public class LabelSwitch extends LinearLayout {

    @BindView(R.id.label_tv) TextView label;
    @BindView(R.id.switch_btn) Switch button;

    private OnCheckedChangeListener listener;

    public LabelSwitch(Context context) {
        this(context, null);
    }

    public LabelSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        // ButterKnife.bind must come after inflation, since it looks up label_tv and switch_btn
        // among the children inflated into this layout.
        inflate(getContext(), R.layout.view_label_switch, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelSwitch);
            label.setText(a.getString(0));
            a.recycle();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        // The listener is detached around the update because CompoundButton calls its check
        // listener synchronously when the state changes, so restoring a saved setting would
        // otherwise look like a user toggle.
        OnCheckedChangeListener oldListener = listener;
        listener = null;
        button.setChecked(checked);
        listener = oldListener;
    }

    @OnCheckedChanged(R.id.switch_btn)
    void onSwitchCheckedChanged(boolean checked) {
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LabelSwitch switchView, boolean checked);
    }
}
