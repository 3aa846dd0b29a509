package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * An avatar under a dark veil, marking it as the control that changes the avatar.
 */
public class AvatarEditView extends AvatarImageView {

    private final Paint veil = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarEditView(Context context) {
        this(context, null);
    }

    public AvatarEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        veil.setColor(0x66000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, veil);
    }
}
