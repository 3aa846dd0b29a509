/*
 * Attaches debounced click listeners to MediaToolbar's three buttons, found by id, each calling
 * the matching toolbar method. It binds no fields, only clicks. unbind detaches the three
 * listeners once and throws if called again.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class MediaToolbar_ViewBinding implements Unbinder {
    private MediaToolbar target;

    /**
     * The button views are kept so unbind can detach their listeners.
     */
    private View addMediaView;
    private View pickStyleView;
    private View publishView;

    @UiThread
    public MediaToolbar_ViewBinding(MediaToolbar target) {
        this(target, target);
    }

    @UiThread
    public MediaToolbar_ViewBinding(MediaToolbar target, View source) {
        this.target = target;

        View view;
        // The description names only the method, because no field is bound for this id.
        view = Utils.findRequiredView(source, R.id.add_media_btn, "method 'onAddMediaClick'");
        addMediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMediaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pick_style_btn, "method 'onAddTextClick'");
        pickStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_btn, "method 'onPublishClick'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPublishClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // There are no toolbar fields to clear, so target is checked and set to null directly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        addMediaView.setOnClickListener(null);
        addMediaView = null;
        pickStyleView.setOnClickListener(null);
        pickStyleView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
