/*
 * Binds a FormEditText to its inflated layout by looking up the edit text, icon and error views
 * and loading the normal and error tint color lists. The tints are resolved through ContextCompat
 * from the source view's context. unbind clears the three view references and leaves the color
 * lists in place.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class FormEditText_ViewBinding implements Unbinder {
    private FormEditText target;

    @UiThread
    public FormEditText_ViewBinding(FormEditText target) {
        // Uses the target as its own source, so the three views must be children of the
        // FormEditText.
        this(target, target);
    }

    @UiThread
    public FormEditText_ViewBinding(FormEditText target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type; the message names the
        // field that failed.
        target.editText  = Utils.findRequiredViewAsType(source, R.id.input_tv,  "field 'editText'", AppCompatEditText.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon'", ImageView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorView'", TextView.class);
        Context context = source.getContext();
        // Loaded here rather than in the constructor, so the color lists are available only after
        // binding.
        target.normalIconTint = ContextCompat.getColorStateList(context, R.color.mid_gray);
        target.errorIconTint = ContextCompat.getColorStateList(context, R.color.error_red);
    }

    @Override
    @CallSuper public void unbind() {
        FormEditText target = this.target;
        // Clearing twice throws, because the first unbind sets the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.icon = null;
        target.errorView = null;
    }
}
