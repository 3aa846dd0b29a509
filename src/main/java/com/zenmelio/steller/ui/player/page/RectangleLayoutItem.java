/*
 * Renders a rectangle layer as a plain view filled with the background color of the model.
 */
package com.zenmelio.steller.ui.player.page;

import android.content.Context;
import android.view.View;

import com.zenmelio.steller.data.common.model.page.layer.Rectangle;

public class RectangleLayoutItem extends LayerLayoutItem<Rectangle> {
    private final View view;

    public RectangleLayoutItem(Context context, Rectangle model, float scale) {
        super(context, model, scale);

        view = new View(context);

        // When the model has no color object, null is passed to parseColor.
        int color = parseColor(model.getColor() != null ? model.getColor().getBackground() : null);
        view.setBackgroundColor(color);
    }

    @Override
    public View getView() {
        return view;
    }
}
