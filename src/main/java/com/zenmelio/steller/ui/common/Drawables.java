package com.zenmelio.steller.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class Drawables {

    /**
     * Tints the drawable in place and returns it; mutate it first if its state is shared.
     */
    public static Drawable setTint(Drawable drawable, int color) {
        drawable.setTint(color);
        return drawable;
    }

    /**
     * A copy that can change apart from the original, or null for null.
     */
    public static Drawable copy(Context context, Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        if (state != null) {
            return state.newDrawable(context.getResources()).mutate();
        }
        return new BitmapDrawable(context.getResources(), toBitmap(drawable));
    }

    /**
     * Draws the drawable at its intrinsic size (1x1 at least) into a new bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
