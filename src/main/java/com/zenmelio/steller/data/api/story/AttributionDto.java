package com.zenmelio.steller.data.api.story;

import com.zenmelio.steller.data.api.collection.CompactCollectionDto;
import com.zenmelio.steller.data.api.topic.TopicDto;

/**
 * Where a story was republished from: a collection or a topic, or neither.
 */
public class AttributionDto {
    private CompactCollectionDto collection;
    private TopicDto topic;

    public CompactCollectionDto getCollection() {
        return collection;
    }

    public void setCollection(CompactCollectionDto collection) {
        this.collection = collection;
    }

    public TopicDto getTopic() {
        return topic;
    }

    public void setTopic(TopicDto topic) {
        this.topic = topic;
    }
}
