package com.zenmelio.steller.data.common.model.page;

import java.util.List;

/**
 * An object which handles layers.
 *
 */
public interface LayerContainer {
    /**
     * @return The layers of the page.
     */
    List<Layer> getLayers();

    /**
     * Set the layers of the page.
     * @param layers The layers of the page
     */
    void setLayers(List<Layer> layers);
}
