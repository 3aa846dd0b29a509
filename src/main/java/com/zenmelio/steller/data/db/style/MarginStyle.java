/*
 * Contract for styles that expose four side margins and apply them to a view, scaled by a ratio.
 */
package com.zenmelio.steller.data.db.style;

import android.view.View;

public interface MarginStyle {

    int getMarginTop();

    int getMarginRight();

    int getMarginBottom();

    int getMarginLeft();

    void applyMargins(View view, float ratio);
}
