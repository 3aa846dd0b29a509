/*
 * Callbacks from collection item views: two clicks and a selection query.
 */
package com.zenmelio.steller.ui.feed.collection;

public interface CollectionFeedItemListener {
    void onCollectionClick(CollectionFeedItemView view);

    void onFollowClick(CollectionFeedItemView view);

    boolean containsStory(CollectionFeedItemView view);
}
