/*
 * Callbacks a layer item raises for dragging, taps, entity clicks and attempts to move outside its
 * parent.
 */
package com.zenmelio.steller.ui.player.page;

import androidx.annotation.Nullable;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.ui.common.Point;

public interface LayerLayoutItemListener {

    void onBeginMoving(LayerLayoutItem layer);

    void onEndMoving(LayerLayoutItem layer);

    /**
     * The point may be null.
     */
    void onLayerTapped(LayerLayoutItem layer, @Nullable Point point);

    void onEntityClick(Entities.Entity entity);

    void onLayerWantsToEscapeParent(LayerLayoutItem layer);
}
