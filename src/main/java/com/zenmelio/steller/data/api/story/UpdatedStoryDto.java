package com.zenmelio.steller.data.api.story;

/**
 * Payload that replaces the pages of a published story.
 */
public class UpdatedStoryDto extends NewStoryDto {
    /**
     * The revision the update is based on.
     */
    private long revision;

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }
}
