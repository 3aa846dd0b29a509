/*
 * Binds StyleItemView's name TextView and selection ImageView by id and makes the whole root view
 * clickable through a debounced listener that calls onClick. unbind runs once: it sets both fields
 * to null, removes the root listener and throws if called again.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class StyleItemView_ViewBinding implements Unbinder {
    private StyleItemView target;

    private View viewSource;

    @UiThread
    public StyleItemView_ViewBinding(StyleItemView target) {
        this(target, target);
    }

    @UiThread
    public StyleItemView_ViewBinding(StyleItemView target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
        target.selectedPosition = Utils.findRequiredViewAsType(source, R.id.selected_position, "field 'selectedPosition'", ImageView.class);
        // The root is kept so unbind can remove its click listener.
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
        // A local copy keeps the view reachable, so its fields can still be cleared after
        // this.target is set to null.
        StyleItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.selectedPosition = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
