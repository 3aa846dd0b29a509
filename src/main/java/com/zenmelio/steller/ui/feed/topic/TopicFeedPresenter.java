/*
 * Loads featured topics for the topic feed, puts a synthetic Most viewed entry in front of them,
 * and turns taps into navigation. The topic service comes from the user component in
 * onUserComponent. load() installs a caching loader whose fetch maps each featured result through
 * injectMostViewed.
 */
package com.zenmelio.steller.ui.feed.topic;

import android.content.Context;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.di.ForActivity;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.SimpleCachingLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopicFeedPresenter extends FeedPresenter<Topic> {
    private final static String MOST_VIEWED_HEADER_URL =
            "https://media.example/topic-headers/most_read.jpg";
    private final static long MOST_VIEWED_ID = -1L;
    private final Context context;
    /**
     * Set by onUserComponent; the loader's lambda reads it when it fetches, not when load() runs,
     * so the component must arrive before the first fetch.
     */
    private TopicService service;

    @Inject
    public TopicFeedPresenter(@ForActivity Context context) {
        super(false);
        this.context = context;
    }

    public void onTopicClick(long id) {
        // Only the id decides: -1 goes to the most viewed screen, and any other id, such as 42,
        // goes to that topic.
        if (id == MOST_VIEWED_ID) {
            navigator().navigateToMostViewed();
        } else {
            navigator().navigateToTopic(id);
        }
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        service = component.topicService();
    }

    @Override
    protected void load() {
        setLoader(new SimpleCachingLoader<>(
                strategy -> service.featured(strategy).map(this::injectMostViewed)
        ));
    }

    final CursorableList<Topic> injectMostViewed(CursorableList<Topic> topics) {
        Topic topic = new Topic();
        topic.setId(MOST_VIEWED_ID); //Not a real topic
        topic.setHeaderImageBg("#00000000");
        topic.setHeaderImageUrl(MOST_VIEWED_HEADER_URL);
        topic.setName(context.getString(R.string.most_viewed_topic_name));

        // The list is copied before inserting, so the input list is left unchanged; for featured
        // topics [A, B], the result holds [Most viewed, A, B], with id -1 first.
        List<Topic> newTopicList = new ArrayList<>(topics.getData());
        //the most viewed card goes first
        newTopicList.add(0, topic);
        return topics.copyWithCursor(newTopicList);
    }
}
