/*
 * Exposes a draft's cover source through MediaField, letting upload code read the current value
 * and write back a new remote URL.
 */
package com.zenmelio.steller.data.service.upload.field;

import com.zenmelio.steller.data.db.draft.Draft;

/**
 * The cover field of a draft.
 */
public class DraftCoverField implements MediaField {
    private final Draft story;

    public DraftCoverField(Draft story) {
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
