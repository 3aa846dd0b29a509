/*
 * Immutable bundle of the font service, video service and Glide request manager that element views
 * receive in show. The video element view reads the video service and the Glide manager from it,
 * and every field is set once in the constructor.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.bumptech.glide.RequestManager;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.video.VideoService;

public class ServiceContext {

    private final FontService fonts;

    private final RequestManager glideManager;

    private final VideoService videos;

    public ServiceContext(FontService fonts, RequestManager glideManager, VideoService videos) {
        this.fonts = fonts;
        this.glideManager = glideManager;
        this.videos = videos;
    }

    public FontService getFonts() {
        return fonts;
    }

    public RequestManager getGlideManager() {
        return glideManager;
    }

    public VideoService getVideos() {
        return videos;
    }
}
