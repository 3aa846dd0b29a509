/*
 * Wires the bound fields of FollowCollectionTextButton. The one-argument constructor treats the
 * button itself as the view root, looks up the image and text children, and loads the colour, both
 * icons and both labels from the root's context. unbind clears only the two view references and
 * can run just once.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class FollowCollectionTextButton_ViewBinding implements Unbinder {

    private FollowCollectionTextButton target;

    @UiThread
    public FollowCollectionTextButton_ViewBinding(FollowCollectionTextButton target) {
        this(target, target);
    }

    @UiThread
    public FollowCollectionTextButton_ViewBinding(FollowCollectionTextButton target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the inflated layout or the view
        // has another type, so the layout must contain both ids.
        target.image = Utils.findRequiredViewAsType(source, R.id.icon_text_button_img, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.icon_text_button_tv, "field 'text'", TextView.class);

        Context context = source.getContext();
        Resources resources = context.getResources();
        target.unfollowedColor = ContextCompat.getColor(context, R.color.blue);
        target.followedIcon = ContextCompat.getDrawable(context, R.drawable.ic_check_18dp);
        target.unfollowedIcon = ContextCompat.getDrawable(context, R.drawable.ic_add_18dp);
        target.followedText = resources.getString(R.string.following);
        target.unfollowedText = resources.getString(R.string.follow);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowCollectionTextButton target = this.target;
        // A second unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.text = null;
    }
}
