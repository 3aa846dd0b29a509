/*
 * A bottom sheet view inflated from bottom_sheet_confirm_remove_update, holding remove, update and
 * cancel buttons. ButterKnife keeps the remove and update buttons so that their labels can be set
 * from resources. It routes each click to a handler that forwards to the listener set at that
 * moment.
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
 * Bottom sheet offering remove, update or cancel. Clicks go to the listener and are dropped while
 * none is set.
 */
public class ConfirmRemoveUpdateBottomSheet extends FrameLayout {

    public interface Listener {
        void onRemove();
        void onUpdate();
        void onCancel();
    }

    @BindView(R.id.remove_btn) TextView removeButton;
    @BindView(R.id.update_btn) TextView updateButton;

    private Listener listener;

    public ConfirmRemoveUpdateBottomSheet(Context context) {
        super(context);
        inflate(getContext(), R.layout.bottom_sheet_confirm_remove_update, this);
        // Must follow inflate, because binding looks up the three buttons among the children that
        // inflate just added.
        ButterKnife.bind(this);
    }

    /**
     * Takes a string resource id only. Unlike ConfirmBottomSheet, there is no CharSequence
     * overload.
     */
    public void setRemoveLabel(int labelRes) {
        removeButton.setText(labelRes);
    }

    public void setUpdateLabel(int labelRes) {
        updateButton.setText(labelRes);
    }

    /**
     * Passing null drops all three clicks.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.remove_btn)
    public void onRemoveClick() {
        if (listener != null) {
            listener.onRemove();
        }
    }

    @OnClick(R.id.update_btn)
    public void onUpdateClick() {
        if (listener != null) {
            listener.onUpdate();
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
