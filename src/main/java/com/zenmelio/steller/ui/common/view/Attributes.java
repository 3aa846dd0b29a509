package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values from the context's theme.
 */
public class Attributes {

    /**
     * The theme's action bar height in pixels, or 0 when the theme has none.
     */
    public static int getToolbarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
