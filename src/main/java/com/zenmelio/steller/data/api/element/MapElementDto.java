/*
 * Map element for the map type that pairs a LocationItem with a CaptionItem. It extends ElementDto
 * directly rather than the text or media bases, so it carries only these two items and the
 * inherited id.
 */
package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.CaptionItem;
import com.zenmelio.steller.data.common.model.element.item.LocationItem;

public class MapElementDto extends ElementDto {

    private LocationItem location;

    private CaptionItem caption;

    public LocationItem getLocation() {
        return location;
    }

    public void setLocation(LocationItem location) {
        this.location = location;
    }

    public CaptionItem getCaption() {
        return caption;
    }

    public void setCaption(CaptionItem caption) {
        this.caption = caption;
    }
}
