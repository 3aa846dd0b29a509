/*
 * Shows a user's avatar by loading its URL with Glide into this view, cropped to a circle. An oval
 * in the user's background colour serves as both the placeholder and the error image.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.ui.transforms.CropCircleTransformation;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.data.db.user.User;

/**
 * A user's avatar, cropped to a circle, over a circle of the avatar's background colour while it
 * loads.
 */
public class AvatarImageView extends AppCompatImageView {

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUser(User user) {
        ShapeDrawable placeholder = new ShapeDrawable(new OvalShape());
        // Colors.parse turns the user's background value into the paint colour. Because the same
        // drawable is used while loading and on failure, a missing avatar still shows a coloured
        // circle.
        placeholder.getPaint().setColor(Colors.parse(user.getAvatarImageBg()));
        // Glide is tied to the view's context. DiskCacheStrategy.ALL caches both the source and
        // the cropped result.
        Glide.with(getContext())
                .load(user.getAvatarImageUrl())
                .placeholder(placeholder)
                .error(placeholder)
                .bitmapTransform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this);
    }
}
