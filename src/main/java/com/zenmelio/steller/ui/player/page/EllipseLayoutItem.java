/*
 * Draws an Ellipse layer as an EllipseView filled with the model's background colour.
 */
package com.zenmelio.steller.ui.player.page;

import android.content.Context;
import android.view.View;

import com.zenmelio.steller.data.common.model.page.layer.Ellipse;
import com.zenmelio.steller.ui.player.view.EllipseView;

/**
 * Layout item for an {@link Ellipse} layer.
 */
public class EllipseLayoutItem extends LayerLayoutItem<Ellipse> {
    private final EllipseView view;

    public EllipseLayoutItem(Context context, Ellipse model, float scale) {
        super(context, model, scale);
        view = new EllipseView(context);
        // A model without a colour object passes null to parseColor, which leaves the outcome to
        // Colors.parse.
        view.setColor(parseColor(model.getColor() != null ? model.getColor().getBackground() : null));
    }

    @Override
    public View getView() {
        return view;
    }
}
