/*
 * Loads OnObjectMenu's resource-bound values into its fields: the overlay colour through
 * ContextCompat and three dimensions converted to whole pixels. It holds no views or listeners, so
 * unbind has nothing to release.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zenmelio.steller.R;

public class OnObjectMenu_ViewBinding implements Unbinder {
    @UiThread
    public OnObjectMenu_ViewBinding(OnObjectMenu target) {
        // Each constructor gets a Context and passes it to the one that reads the resources.
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public OnObjectMenu_ViewBinding(OnObjectMenu target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public OnObjectMenu_ViewBinding(OnObjectMenu target, Context context) {
        Resources res = context.getResources();

        target.backgroundColor = ContextCompat.getColor(context, R.color.on_object_overlay_tint);
        // getDimensionPixelSize rounds to whole pixels, and any nonzero size becomes at least 1
        // px.
        target.buttonWidth = res.getDimensionPixelSize(R.dimen.on_object_menu_button_width);
        target.buttonLabelTopPadding = res.getDimensionPixelSize(R.dimen.on_object_menu_button_label_top_padding);
        target.rowSpacing = res.getDimensionPixelSize(R.dimen.on_object_menu_row_spacing);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
