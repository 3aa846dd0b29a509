package com.zenmelio.steller.data.api.story;

import com.zenmelio.steller.data.common.model.page.Page;

import java.util.List;

/**
 * Payload that publishes a story made of pages.
 */
public class NewStoryDto {
    private String coverSrc;
    private List<Page> pages;
    private String themeId;
    /**
     * Always the schema version this app writes, never the version read from a story.
     */
    private int version = StoryDto.CURRENT_STORY_SCHEMA_VERSION;

    public String getCoverSrc() {
        return coverSrc;
    }

    public void setCoverSrc(String coverSrc) {
        this.coverSrc = coverSrc;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
