/*
 * Media element for the image type, holding its payload as ImageMedia.
 */
package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.ImageMedia;

public class ImageElementDto extends MediaElementDto {

    private ImageMedia media;

    public ImageMedia getMedia() {
        return media;
    }

    public void setMedia(ImageMedia media) {
        this.media = media;
    }

}
