/*
 * Ties the generic ModelCache to Topic records by passing the injected TopicRepository to its
 * constructor, and adds no behaviour of its own.
 */
package com.zenmelio.steller.data.service.topic;

import com.zenmelio.common.data.service.ModelCache;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.topic.TopicRepository;

import javax.inject.Inject;

@UserScope
public class TopicCache extends ModelCache<Topic> {

    @Inject
    public TopicCache(TopicRepository repository) {
        super(repository);
    }
}
