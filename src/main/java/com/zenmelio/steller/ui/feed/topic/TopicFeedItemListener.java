/*
 * Callback a topic item view uses to report a tap, passing itself.
 */
package com.zenmelio.steller.ui.feed.topic;

public interface TopicFeedItemListener {
    void onTopicClick(TopicFeedItemView itemView);
}
