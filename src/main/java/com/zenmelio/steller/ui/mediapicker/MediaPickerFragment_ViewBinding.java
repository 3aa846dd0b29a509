/*
 * Connects a MediaPickerFragment to its inflated layout with Butter Knife. The constructor looks
 * up six views by id and stores them in the fragment's fields, wires the confirm and cancel
 * buttons to the fragment's import and cancel handlers, and reads the grid spacing dimension.
 * unbind() reverses this by nulling the fragment's view fields and detaching both click listeners.
 * It may run only once per binding, because it clears target and throws if called again.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

/**
 * View Binding
 */
public class MediaPickerFragment_ViewBinding implements Unbinder {

    /**
     * MediaPickerFragment target
     */
    private MediaPickerFragment target;

    /**
     * Confirm View
     */
    private View confirmButtonView;

    /**
     * Cancel View
     */
    private View cancelButtonView;

    /**
     * Init
     * @param target
     * @param source
     */
    @UiThread
    public MediaPickerFragment_ViewBinding(MediaPickerFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception whose message includes the quoted description
        // if the id is missing from source, so a layout without one of these views fails at
        // binding time.
        target.recycler = Utils.findRequiredViewAsType(
                source, R.id.picker_recycler, "field 'recycler'", RecyclerView.class);

        target.recyclerOverlay = Utils.findRequiredView(
                source, R.id.picker_recycler_overlay, "field 'recyclerOverlay'");

        View confirmView = Utils.findRequiredView(source, R.id.confirm_btn,
                "field 'confirmationButton' and method 'onImportClick'");
        target.confirmationButton = Utils.castView(confirmView, R.id.confirm_btn,
                "field 'confirmationButton'", Button.class);
        // The button is also kept here, not only in the fragment, so unbind() can still clear its
        // listener after the fragment's field has been nulled.
        confirmButtonView = confirmView;
        // The debouncing listener ignores a repeat click that arrives right after one it has just
        // handled, so a quick double tap calls onImportClick once.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportClick();
            }
        });

        View cancelView = Utils.findRequiredView(source, R.id.cancel_btn,
                "field 'cancelButton' and method 'onCancelImportClick'");
        target.cancelButton = Utils.castView(cancelView, R.id.cancel_btn,
                "field 'cancelButton'", Button.class);
        cancelButtonView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelImportClick();
            }
        });

        target.albumSpinner = Utils.findRequiredViewAsType(
                source, R.id.album_spinner,"field 'albumSpinner'", Spinner.class);

        target.progressBar = Utils.findRequiredViewAsType(
                source, R.id.picker_progress, "field 'progressBar'", ProgressBar.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize rounds the dimension to whole pixels, and any nonzero size becomes
        // at least one pixel.
        target.gridSpacing = res.getDimensionPixelSize(R.dimen.picker_grid_spacing);
    }

    /**
     * Clean
     */
    @Override
    @CallSuper
    public void unbind() {
        MediaPickerFragment target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.recycler = null;
        target.recyclerOverlay = null;
        target.confirmationButton = null;
        target.cancelButton = null;
        target.albumSpinner = null;
        target.progressBar = null;

        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
