/*
 * A bottom sheet view inflated from bottom_sheet_confirm, holding a labelled action button and a
 * cancel button. ButterKnife binds actionButton and routes the two clicks to onActionClick and
 * onCancelClick. These forward to whichever listener is set at the moment of the click.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

/**
 * Bottom sheet with one action and cancel. Clicks go to the listener and are dropped while none
 * is set.
 */
public class ConfirmBottomSheet extends FrameLayout {

    public interface Listener {
        void onAction();
        void onCancel();
    }

    @BindView(R.id.action_btn) TextView actionButton;

    private Listener listener;

    public ConfirmBottomSheet(Context context) {
        super(context);
        inflate(getContext(), R.layout.bottom_sheet_confirm, this);
        // Must follow inflate, because binding looks up action_btn and cancel_btn among the
        // children that inflate just added.
        ButterKnife.bind(this);
    }

    public void setActionLabel(CharSequence label) {
        actionButton.setText(label);
    }

    public void setActionLabel(int labelRes) {
        actionButton.setText(labelRes);
    }

    /**
     * Passing null silences both buttons.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.action_btn)
    public void onActionClick() {
        if (listener != null) {
            listener.onAction();
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
