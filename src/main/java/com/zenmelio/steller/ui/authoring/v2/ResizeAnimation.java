/*
 * Sets the view's layout height on each animation frame and asks for a new layout, so its parents
 * re-measure around it.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from one value to another through its layout params.
 */
public class ResizeAnimation extends Animation {
    private final View view;
    private final int startHeight;
    private final int endHeight;

    public ResizeAnimation(View view, int startHeight, int endHeight) {
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Moves linearly between the two heights by the interpolated time. For example, 100 to 300
        // at 0.25 gives 150. The cast truncates any fraction.
        view.getLayoutParams().height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation system that the view's bounds change during the run.
        return true;
    }
}
