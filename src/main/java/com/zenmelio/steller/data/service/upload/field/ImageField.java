/*
 * Exposes a media layer's image source through MediaField; set and get pass straight through to
 * the wrapped BaseMedia, so changes land on that object.
 */
package com.zenmelio.steller.data.service.upload.field;

import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;

/**
 * The image source field of an image.
 */
public class ImageField implements MediaField {
    private final BaseMedia media;

    public ImageField(BaseMedia media) {
        this.media = media;
    }

    @Override
    public void set(String url) {
        media.setImageSrc(url);
    }

    @Override
    public String get() {
        return media.getImageSrc();
    }
}
