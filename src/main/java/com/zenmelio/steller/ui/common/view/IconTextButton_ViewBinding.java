/*
 * Binds an IconTextButton to its inflated layout by looking up its icon and text views. unbind
 * clears both references, and a second call throws because the target has already been cleared.
 */
package com.zenmelio.steller.ui.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class IconTextButton_ViewBinding implements Unbinder {
    private IconTextButton target;

    @UiThread
    public IconTextButton_ViewBinding(IconTextButton target) {
        // Looks the views up within the button itself, which owns the inflated layout.
        this(target, target);
    }

    @UiThread
    public IconTextButton_ViewBinding(IconTextButton target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or refers to the wrong view type.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_text_button_img, "field 'iconView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.icon_text_button_tv, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        IconTextButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first makes any later unbind fail the guard above.
        this.target = null;

        target.iconView = null;
        target.textView = null;
    }
}
