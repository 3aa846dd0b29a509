/*
 * Covers its GroupLayout parent with a white page and a centered indeterminate spinner.
 */
package com.zenmelio.steller.ui.player.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Full page loading view.
 */
public class LoadingView extends RelativeLayout {

    public LoadingView(Context context) {
        super(context);

        setBackgroundColor(Color.WHITE);
        // GroupLayout params at the origin with match-parent size, so the parent places it at 0,0
        // and measures it to the parent's own size.
        setLayoutParams(new GroupLayout.LayoutParams(0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        final ProgressBar progress = new ProgressBar(context);
        progress.setBackgroundColor(Color.WHITE);
        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progress, params);
    }
}
