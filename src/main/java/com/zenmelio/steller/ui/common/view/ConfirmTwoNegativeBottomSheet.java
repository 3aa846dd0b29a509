/*
 * Builds a bottom sheet from a layout with two labelled action buttons and a cancel button, and
 * forwards each click to one listener. Labels are set after construction from string resources,
 * and the click methods are wired through the binding class when ButterKnife binds this view.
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
 * Bottom sheet with two destructive actions and cancel. Clicks go to the listener and are dropped
 * while none is set.
 */
public class ConfirmTwoNegativeBottomSheet extends FrameLayout {

    public interface Listener {
        void onAction1();
        void onAction2();
        void onCancel();
    }

    @BindView(R.id.action1_btn) TextView action1Button;
    @BindView(R.id.action2_btn) TextView action2Button;

    private Listener listener;

    public ConfirmTwoNegativeBottomSheet(Context context) {
        super(context);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the button ids among this view's children and fails if any is absent.
        inflate(getContext(), R.layout.bottom_sheet_confirm_two_negative, this);
        ButterKnife.bind(this);
    }

    /**
     * labelRes is a string resource id, not literal text.
     */
    public void setAction1Label(int labelRes) {
        action1Button.setText(labelRes);
    }

    public void setAction2Label(int labelRes) {
        action2Button.setText(labelRes);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.action1_btn)
    public void onAction1Click() {
        if (listener != null) {
            listener.onAction1();
        }
    }

    @OnClick(R.id.action2_btn)
    public void onAction2Click() {
        if (listener != null) {
            listener.onAction2();
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
