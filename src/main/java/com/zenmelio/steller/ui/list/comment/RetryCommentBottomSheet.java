/*
 * Bottom sheet view with delete, retry and cancel buttons. It inflates its layout into itself,
 * binds the button clicks with ButterKnife and forwards each click to the Listener set on it; with
 * no listener set, clicks do nothing.
 */
package com.zenmelio.steller.ui.list.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

public class RetryCommentBottomSheet extends FrameLayout {

    public interface Listener {
        void onDelete();
        void onRetry();
        void onCancel();
    }

    private Listener listener;

    public RetryCommentBottomSheet(Context context) {
        this(context, null);
    }

    public RetryCommentBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetryCommentBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, because binding looks up the button ids
        // among the inflated children.
        inflate(getContext(), R.layout.bottom_sheet_retry_comment, this);
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.delete_btn)
    public void onDeleteClick() {
        if (listener != null) {
            listener.onDelete();
        }
    }

    @OnClick(R.id.retry_btn)
    public void onRetryClick() {
        if (listener != null) {
            listener.onRetry();
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
