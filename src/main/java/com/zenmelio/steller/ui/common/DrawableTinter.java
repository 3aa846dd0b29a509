/*
 * Keeps a list of drawables that share one tint: each added drawable is mutated and filtered with
 * the theme's colorControlNormal, tint recolors all of them, and resetTint restores that default.
 * The default color is read once from the context's theme at construction.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.zenmelio.steller.R;

import java.util.ArrayList;
import java.util.List;

public class DrawableTinter {
    private final Context context;
    private final int colorControlNormal;
    /**
     * Drawables are only added, never removed, so each stays affected by later tint calls for the
     * life of this object.
     */
    private final List<Drawable> drawables;

    public DrawableTinter(Context context) {
        this.context = context;
        this.colorControlNormal = getColorControlNormal(context);
        this.drawables = new ArrayList<>();
    }

    public int getDefaultColor() {
        return colorControlNormal;
    }

    public Drawable add(@DrawableRes int drawable) {
        return add(context.getResources().getDrawable(drawable));
    }

    public Drawable add(Drawable drawable) {
        drawables.add(drawable);
        // mutate keeps the filter from reaching other drawables loaded from the same resource,
        // which share state by default; SRC_IN keeps the drawable's alpha shape and replaces its
        // color.
        drawable.mutate().setColorFilter(colorControlNormal, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public void tint(@ColorInt int color) {
        for (Drawable d : drawables) {
            d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void resetTint() {
        for (Drawable d : drawables) {
            d.setColorFilter(colorControlNormal, PorterDuff.Mode.SRC_IN);
        }
    }

    private static int getColorControlNormal(Context context) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{
                R.attr.colorControlNormal
        });
        // Falls back to black when the theme has no colorControlNormal; recycle returns the
        // TypedArray to its pool.
        final int color = a.getColor(0, Color.BLACK);
        a.recycle();
        return color;
    }
}
