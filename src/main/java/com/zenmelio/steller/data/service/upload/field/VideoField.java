/*
 * Exposes a video layer's video source through MediaField; set and get pass straight through to
 * the wrapped VideoMedia object.
 */
package com.zenmelio.steller.data.service.upload.field;

import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;

/**
 * The video source field of a video.
 */
public class VideoField implements MediaField {
    private final VideoMedia media;

    public VideoField(VideoMedia media) {
        this.media = media;
    }

    @Override
    public void set(final String url) {
        media.setVideoSrc(url);
    }

    @Override
    public String get() {
        return media.getVideoSrc();
    }
}
