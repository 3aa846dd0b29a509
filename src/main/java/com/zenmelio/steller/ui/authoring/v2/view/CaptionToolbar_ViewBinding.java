/*
 * Connects a CaptionToolbar to its inflated layout. For each of the three buttons it finds the
 * required view by id, casts it to ImageView into the toolbar's field, and attaches a debounced
 * click listener that calls the matching click method. unbind reverses this once by clearing the
 * toolbar fields and detaching the listeners; a second call throws IllegalStateException.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class CaptionToolbar_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared, so a repeat unbind fails.
     */
    private CaptionToolbar target;

    /**
     * These views are kept apart from the toolbar's fields so unbind can still detach their
     * listeners after those fields are set to null.
     */
    private View textSizeView;
    private View textAlignView;
    private View positionView;

    @UiThread
    public CaptionToolbar_ViewBinding(CaptionToolbar target) {
        // The toolbar is both the target and the view root, because it inflates its layout into
        // itself.
        this(target, target);
    }

    @UiThread
    public CaptionToolbar_ViewBinding(CaptionToolbar target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.text_size_btn, "field 'textSizeButton' and method 'onTextSizeClick'");
        target.textSizeButton = Utils.castView(view, R.id.text_size_btn, "field 'textSizeButton'", ImageView.class);
        textSizeView = view;
        // The debouncing listener drops a second rapid tap while the first click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextSizeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_align_btn, "field 'textAlignButton' and method 'onTextAlignClick'");
        target.textAlignButton = Utils.castView(view, R.id.text_align_btn, "field 'textAlignButton'", ImageView.class);
        textAlignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextAlignClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.position_btn, "field 'positionButton' and method 'onPositionClick'");
        target.positionButton = Utils.castView(view, R.id.position_btn, "field 'positionButton'", ImageView.class);
        positionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the steps below can
        // still reach the toolbar.
        CaptionToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSizeButton = null;
        target.textAlignButton = null;
        target.positionButton = null;

        textSizeView.setOnClickListener(null);
        textSizeView = null;
        textAlignView.setOnClickListener(null);
        textAlignView = null;
        positionView.setOnClickListener(null);
        positionView = null;
    }
}
