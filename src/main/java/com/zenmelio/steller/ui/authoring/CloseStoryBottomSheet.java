/*
 * A view that offers discard, save and cancel when a story is closed, with button labels chosen by
 * draft type. Every click goes to a single Listener. The constructor inflates the layout into
 * itself and binds the buttons at once, so they are ready as soon as the view exists. setListener
 * must be called before any click, because each click handler calls the listener directly.
 */
package com.zenmelio.steller.ui.authoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.draft.Draft;

/**
 * Only this two-argument constructor exists, so the view can be created in code but not inflated
 * from XML; the annotation silences lint's check for the standard view constructors.
 */
@SuppressLint("ViewConstructor")
public class CloseStoryBottomSheet extends FrameLayout {

    @BindView(R.id.discard_btn) Button discardButton;
    @BindView(R.id.save_story_btn) Button saveButton;

    private Listener listener;

    public CloseStoryBottomSheet(Context context, Draft.Type draftType) {
        super(context);
        inflate(getContext(), R.layout.bottom_sheet_close_story, this);
        // Binding has to follow inflate because it looks up button ids among the children that
        // inflate just added.
        ButterKnife.bind(this);

        // NEW_STORY and EDIT_DRAFT keep all three buttons with different labels. EDIT_STORY hides
        // save, so onSave cannot fire for it. Any other type keeps the labels from the layout.
        switch (draftType) {
            case NEW_STORY:
                discardButton.setText(R.string.discard_story);
                saveButton.setText(R.string.save_as_draft);
                break;
            case EDIT_DRAFT:
                discardButton.setText(R.string.discard_changes);
                saveButton.setText(R.string.save_changes);
                break;
            case EDIT_STORY:
                discardButton.setText(R.string.discard_changes);
                saveButton.setVisibility(GONE);
                break;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.discard_btn)
    public void onDiscardClick() {
        listener.onDiscard();
    }

    @OnClick(R.id.save_story_btn)
    public void onSaveClick() {
        listener.onSave();
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        listener.onCancel();
    }

    /**
     * Close story bottom sheet callbacks.
     */
    public interface Listener {
        /**
         * Callback for when the bottom sheet is cancelled and dismissed.
         */
        void onCancel();

        /**
         * Callback for when the bottom sheet option to discard is selected.
         */
        void onDiscard();

        /**
         * Callback for when the bottom sheet option to save is selected.
         */
        void onSave();
    }
}
