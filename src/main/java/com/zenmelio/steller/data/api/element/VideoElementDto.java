/*
 * Media element for the video type, holding VideoMedia and a flag for feed preview.
 */
package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.VideoMedia;

public class VideoElementDto extends MediaElementDto {

    private VideoMedia media;
    /**
     * A primitive, so it reads false when the JSON leaves it out.
     */
    private boolean feedPreview;

    public VideoMedia getMedia() {
        return media;
    }

    public void setMedia(VideoMedia media) {
        this.media = media;
    }

    public boolean isFeedPreview() {
        return feedPreview;
    }

    public void setFeedPreview(boolean feedPreview) {
        this.feedPreview = feedPreview;
    }

}
