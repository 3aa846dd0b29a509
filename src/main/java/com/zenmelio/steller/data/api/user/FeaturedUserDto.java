/*
 * Pairs a compact user with a list of compact stories; UserApiService returns CursorableLists of
 * these for onboarding and for a topic's top authors.
 */
package com.zenmelio.steller.data.api.user;

import com.zenmelio.steller.data.api.story.CompactStoryDto;

import java.util.List;

public class FeaturedUserDto {
    private CompactUserDto user;
    private List<CompactStoryDto> stories;

    public CompactUserDto getUser() {
        return user;
    }

    public void setUser(CompactUserDto user) {
        this.user = user;
    }

    public List<CompactStoryDto> getStories() {
        return stories;
    }

    public void setStories(List<CompactStoryDto> stories) {
        this.stories = stories;
    }
}
