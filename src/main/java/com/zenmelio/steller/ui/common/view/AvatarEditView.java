package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The avatar on the edit profile screen, the control that changes the avatar.
 */
public class AvatarEditView extends AvatarImageView {

    public AvatarEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
