package com.zenmelio.steller.data.db.user;

import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.steller.data.db.story.Story;

import java.util.List;

/**
 * A featured user with the ids of the stories shown beside them. Only userId and storyIds are
 * stored; the user and the stories live in their own tables and are joined on read.
 */
public class FeaturedUser implements Identifiable {

    private long userId;
    private User user;
    private List<Long> storyIds;
    private List<Story> stories;

    /**
     * The row is keyed by the user's id.
     */
    @Override
    public long getId() {
        return userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Long> getStoryIds() {
        return storyIds;
    }

    public void setStoryIds(List<Long> storyIds) {
        this.storyIds = storyIds;
    }

    public List<Story> getStories() {
        return stories;
    }

    public void setStories(List<Story> stories) {
        this.stories = stories;
    }
}
