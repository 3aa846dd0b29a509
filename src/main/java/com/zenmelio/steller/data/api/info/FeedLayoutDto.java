/*
 * Names of the feeds to offer, grouped as top-ranking time ranges, hashtags and topic hashtags.
 * Each list keeps the order the API sends.
 */
package com.zenmelio.steller.data.api.info;

import java.util.List;

public class FeedLayoutDto {
    /**
     * Ranges of the most viewed feeds, e.g. "week".
     */
    private List<String> top;
    private List<String> hashtags;
    /**
     * Read from topic_hashtags under the snake_case mapping.
     */
    private List<String> topicHashtags;

    public List<String> getTop() {
        return top;
    }

    public void setTop(List<String> top) {
        this.top = top;
    }

    public List<String> getHashtags() {
        return hashtags;
    }

    public void setHashtags(List<String> hashtags) {
        this.hashtags = hashtags;
    }

    public List<String> getTopicHashtags() {
        return topicHashtags;
    }

    public void setTopicHashtags(List<String> topicHashtags) {
        this.topicHashtags = topicHashtags;
    }
}
