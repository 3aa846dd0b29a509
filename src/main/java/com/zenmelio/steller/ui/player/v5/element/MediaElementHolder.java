package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.MediaElement;

/**
 * Denotes a concrete holder of element types
 * that represent media, e.g. videos, images.
*/
public abstract class MediaElementHolder<T extends MediaElement> extends ElementHolder<T> {


    /**
     * Base holder for media elements such as images and videos.
     */
    public MediaElementHolder(T element) {
        super(element);
    }

    /**
     * The field is already typed T, so this cast changes nothing at runtime.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T getElement() {
        return (T) super.getElement();
    }
}
