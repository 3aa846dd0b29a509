/*
 * Exception carrying a story ID; ID 7 gives the message "Story 7 not found".
 */
package com.zenmelio.common.data.api.error;

public class StoryNotFoundException extends ApiException {

    private final long storyId;

    public StoryNotFoundException(long storyId) {
        super("Story " + storyId + " not found");
        this.storyId = storyId;
    }

    public long getStoryId() {
        return storyId;
    }

}
