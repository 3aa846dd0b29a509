package com.zenmelio.steller.data.service.info;

import java.util.List;

/**
 * Server-chosen layout of the feeds: the time ranges of the top stories (e.g. "24h") and the
 * featured hashtags.
 */
public class FeedLayout {

    private List<String> top;
    private List<String> hashtags;
    private List<String> topicHashtags;

    public List<String> getTop() {
        return top;
    }

    public void setTop(List<String> top) {
        this.top = top;
    }

    public void setHashtags(List<String> hashtags) {
        this.hashtags = hashtags;
    }

    public void setTopicHashtags(List<String> topicHashtags) {
        this.topicHashtags = topicHashtags;
    }
}
