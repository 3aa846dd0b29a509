/*
 * Editor holder for an image element. It reuses the media holder behaviour and reports view type
 * 9.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.data.common.model.element.ImageElement;

public class EditableImageElementHolder extends EditableMediaElementHolder<ImageElement> {

    public EditableImageElementHolder(ImageElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 9;
    }
}
