/*
 * Holder that maps an ImageElement to IMAGE_VIEW_TYPE and inherits the typed element accessor from
 * MediaElementHolder.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.ImageElement;

public class ImageElementHolder extends MediaElementHolder<ImageElement> {

    @Override
    public int getViewType() {
        return IMAGE_VIEW_TYPE;
    }

    public ImageElementHolder(ImageElement element) {
        super(element);
    }
}
