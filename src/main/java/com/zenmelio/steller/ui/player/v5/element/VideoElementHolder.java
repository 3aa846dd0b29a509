/*
 * Holds a video element for the media views, using MediaElementHolder's handling, and reports view
 * type 10.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.VideoElement;

public class VideoElementHolder extends MediaElementHolder<VideoElement> {
    public VideoElementHolder(VideoElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
