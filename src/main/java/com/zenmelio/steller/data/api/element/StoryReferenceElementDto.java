/*
 * Story element that links to another story, carrying a title, the target's id as a string and,
 * when the reply includes it, the compact form of that story.
 */
package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.api.story.CompactStoryDto;

/**
 * A link to another story.
 */
public class StoryReferenceElementDto extends ElementDto {
    private String title;
    /**
     * Sent as a string; mapped to a long id.
     */
    private String storyId;
    /**
     * May be null; storyId alone is enough to identify the target.
     */
    private CompactStoryDto referencedStory;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public CompactStoryDto getReferencedStory() {
        return referencedStory;
    }

    public void setReferencedStory(CompactStoryDto referencedStory) {
        this.referencedStory = referencedStory;
    }
}
