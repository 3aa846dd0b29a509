/*
 * A sheet view with delete, edit and cancel buttons that forwards each button's click to a single
 * Listener. setListener has to be called before any button is tapped, because each click handler
 * calls listener with no null check.
 */
package com.zenmelio.steller.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

public class EditStoryBottomSheet extends FrameLayout {
    public interface Listener {
        void onDelete();
        void onEdit();
        void onCancel();
    }

    private Listener listener;

    public EditStoryBottomSheet(Context context) {
        this(context, null);
    }

    public EditStoryBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditStoryBottomSheet(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's buttons as children.
        // ButterKnife.bind can then find the click targets, and binding before this step would not
        // find them.
        inflate(getContext(), R.layout.bottom_sheet_edit_story, this);
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.delete_btn)
    public void onDeleteClick() {
        // Throws NullPointerException if no listener has been set. The same applies to the edit
        // and cancel handlers.
        listener.onDelete();
    }

    @OnClick(R.id.edit_btn)
    public void onEditClick() {
        listener.onEdit();
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        listener.onCancel();
    }
}
