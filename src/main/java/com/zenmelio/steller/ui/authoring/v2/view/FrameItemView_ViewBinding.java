/*
 * Binds FrameItemView's three ImageView children by id and sets a debounced click listener on the
 * root view that calls onClick. unbind can run only once: it clears those fields and removes the
 * root listener, and a second call throws IllegalStateException.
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

public class FrameItemView_ViewBinding implements Unbinder {
    private FrameItemView target;

    private View viewSource;

    @UiThread
    public FrameItemView_ViewBinding(FrameItemView target) {
        this(target, target);
    }

    @UiThread
    public FrameItemView_ViewBinding(FrameItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or if the view is not an ImageView.
        target.frameView = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameView'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.selectedPosition = Utils.findRequiredViewAsType(source, R.id.selected_position, "field 'selectedPosition'", ImageView.class);
        // The root view carries the click listener, because the onClick binding names no view id.
        viewSource = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FrameItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameView = null;
        target.imageView = null;
        target.selectedPosition = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
