/*
 * Confirmation bar for deleting a page. After inflation it binds its child views. The text delete
 * button and the image delete button both report onDeleteClick, and a tap on the root layout
 * reports onCancelClick. setEnabled switches the view and both delete buttons together.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeletePageView extends LinearLayout {
    public interface Listener {
        void onDeleteClick();
        void onCancelClick();
    }

    private static final Logger logger = LoggerFactory.getLogger(DeletePageView.class);

    @BindView(R.id.root) LinearLayout root;
    @BindView(R.id.delete_btn) Button deleteButton;
    @BindView(R.id.delete_img_btn) ImageButton deleteImageButton;

    private Listener listener;

    public DeletePageView(Context context) {
        this(context, null, 0);
    }

    public DeletePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeletePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be set before any click arrives, because both click handlers call the listener
     * directly.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
        deleteImageButton.setEnabled(enabled);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation has finished so the child views exist; until then the
        // button fields are null, and setEnabled would fail on them.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.delete_btn, R.id.delete_img_btn})
    public void onClickDelete() {
        logger.info("onClickDelete()");
        listener.onDeleteClick();
    }

    @OnClick(R.id.root)
    public void onClickCancel() {
        logger.info("onClickCancel()");
        listener.onCancelClick();
    }
}
