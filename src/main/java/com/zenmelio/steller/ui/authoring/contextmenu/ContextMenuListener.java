/*
 * Receives crop and replace requests from the context menu, along with its target layer.
 */
package com.zenmelio.steller.ui.authoring.contextmenu;

import com.zenmelio.steller.ui.player.page.LayerLayoutItem;

public interface ContextMenuListener {
    void onCropMedia(LayerLayoutItem currentLayer);
    void onReplaceMedia(LayerLayoutItem currentLayer);
}
