/*
 * Applies a MarginStyle to a view, passing the screen density from the view's resources for the
 * style to use.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.view.View;

import com.zenmelio.steller.data.db.style.MarginStyle;

public class Styles {
    public static void setMargins(View view, MarginStyle s) {
        s.applyMargins(view, view.getResources().getDisplayMetrics().density);
    }
}
