/*
 * Carries one frame: an aspect ratio, an image source string, an identifier string and a featured
 * flag. The object and string fields start null, and the flag starts false until setFeatured(true)
 * runs.
 */
package com.zenmelio.steller.data.api.style;

import com.zenmelio.steller.data.common.model.element.item.AspectRatio;

public class FrameDto {

    private AspectRatio aspectRatio;
    private String imageSrc;
    private String uuid;
    private boolean featured;

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The boolean accessor uses the get prefix rather than is, and it reads false whenever the
     * flag was never set.
     */
    public boolean getFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }
}
