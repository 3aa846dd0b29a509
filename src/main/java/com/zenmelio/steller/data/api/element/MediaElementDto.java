package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.CaptionItem;
import com.zenmelio.steller.data.common.model.element.item.LocationItem;

/**
 * Fields shared by image and video elements; each subclass adds its typed media.
 */
public abstract class MediaElementDto extends ElementDto {
    private CaptionItem caption;
    private LocationItem location;
    /**
     * Uuid of the style frame drawn over the media, or null.
     */
    private String frame;

    public CaptionItem getCaption() {
        return caption;
    }

    public void setCaption(CaptionItem caption) {
        this.caption = caption;
    }

    public LocationItem getLocation() {
        return location;
    }

    public void setLocation(LocationItem location) {
        this.location = location;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }
}
