/*
 * Binds a CoverImageView to its layout by looking up its cover image and reading its default
 * aspect ratio from resources. unbind later clears the image reference so the view can be
 * released.
 */
package com.zenmelio.steller.ui.common.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.steller.R;

public class CoverImageView_ViewBinding implements Unbinder {
    private CoverImageView target;

    @UiThread
    public CoverImageView_ViewBinding(CoverImageView target) {
        // Uses the view itself as the source, so the cover view must be a descendant of the
        // target.
        this(target, target);
    }

    @UiThread
    public CoverImageView_ViewBinding(CoverImageView target, View source) {
        this.target = target;

        target.cover = Utils.findRequiredViewAsType(source, R.id.story_cover_img, "field 'cover'", FixedAspectImageView.class);
        // The aspect ratio is read once from a dimension resource; unbind leaves this primitive
        // value as it is.
        target.defaultAspectRatio = Utils.getFloat(source.getContext(), R.dimen.story_aspect_ratio);
    }

    @Override
    @CallSuper public void unbind() {
        CoverImageView target = this.target;
        // A second unbind finds the target already nulled and throws instead of clearing it twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
    }
}
