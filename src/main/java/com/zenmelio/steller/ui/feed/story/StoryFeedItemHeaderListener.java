package com.zenmelio.steller.ui.feed.story;

/**
 * Callback interface for story header item clicks.
 */
public interface StoryFeedItemHeaderListener {

    /**
     * Each callback gets the header view, and the receiver reads the story from it.
     */
    void onAuthorClick(StoryFeedItemHeaderView view);

    void onAttributionTopicClick(StoryFeedItemHeaderView view);

    void onAttributionCollectionClick(StoryFeedItemHeaderView view);
}
