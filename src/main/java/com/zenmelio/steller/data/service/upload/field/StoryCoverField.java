/*
 * Exposes a published story's cover source through MediaField, so upload code can read it and
 * store the new remote URL on the story.
 */
package com.zenmelio.steller.data.service.upload.field;

import com.zenmelio.steller.data.db.story.Story;

/**
 * The cover field of a story.
 */
public class StoryCoverField implements MediaField {
    private final Story story;

    public StoryCoverField(Story story) {
        this.story = story;
    }

    @Override
    public void set(String url) {
        story.setCoverSrc(url);
    }

    @Override
    public String get() {
        return story.getCoverSrc();
    }
}
