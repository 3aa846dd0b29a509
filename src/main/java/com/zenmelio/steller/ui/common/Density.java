/*
 * Scales a value by the view's display density, rounding to whole pixels.
 */
package com.zenmelio.steller.ui.common;

import android.view.View;

public class Density {
    public static int scale(View view, int value) {
        final float density = view.getResources().getDisplayMetrics().density;
        return Math.round(density * value);
    }
}
