/*
 * Header element carrying title, subtitle and kicker text plus a cover held as a media element.
 */
package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.TextItem;

public class HeaderElementDto extends ElementDto {

    private TextItem title;
    private TextItem subtitle;
    private TextItem kicker;
    /**
     * Typed as MediaElementDto, so either an ImageElementDto or a VideoElementDto can be stored as
     * the cover.
     */
    private MediaElementDto cover;

    public TextItem getTitle() {
        return title;
    }

    public void setTitle(TextItem title) {
        this.title = title;
    }

    public TextItem getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(TextItem subtitle) {
        this.subtitle = subtitle;
    }

    public TextItem getKicker() {
        return kicker;
    }

    public void setKicker(TextItem kicker) {
        this.kicker = kicker;
    }

    public MediaElementDto getCover() {
        return cover;
    }

    public void setCover(MediaElementDto cover) {
        this.cover = cover;
    }

}
