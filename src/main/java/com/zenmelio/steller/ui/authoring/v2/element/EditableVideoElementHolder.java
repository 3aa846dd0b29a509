/*
 * Holder for a video element that keeps the media holder behaviour and reports view type 10.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.data.common.model.element.VideoElement;

public class EditableVideoElementHolder extends EditableMediaElementHolder<VideoElement> {
    public EditableVideoElementHolder(VideoElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
