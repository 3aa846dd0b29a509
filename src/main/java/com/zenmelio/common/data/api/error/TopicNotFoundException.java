/*
 * Exception carrying a topic ID; ID 7 gives the message "Topic 7 not found".
 */
package com.zenmelio.common.data.api.error;

public class TopicNotFoundException extends ApiException {

    private final long topicId;

    public TopicNotFoundException(long topicId) {
        super("Topic " + topicId + " not found");
        this.topicId = topicId;
    }

    public long getTopicId() {
        return topicId;
    }

}
