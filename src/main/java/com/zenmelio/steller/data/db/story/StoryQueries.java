/*
 * Stores stories in the user database and rebuilds them with their related user, attribution
 * topic, attribution collection, style and referenced stories. Saving writes the story rows
 * through the base class and then hands each attached related object to the queries object for its
 * own table. Loading reads story rows and then join fills the related objects back in, looking
 * each one up by the id kept on the story. A story whose user cannot be found is treated as
 * unusable: get returns null for it and the list join removes it. Feeds tie an endpoint to an
 * ordered list of story ids plus a before/after cursor; save(endpoint, ...) writes them and
 * findByEndpoint reads them back.
 */
package com.zenmelio.steller.data.db.story;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.BaseQueries;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.utils.Longs;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.element.StoryReferenceElement;
import com.zenmelio.steller.data.db.Tables;
import com.zenmelio.steller.data.db.UserDb;
import com.zenmelio.steller.data.db.collection.CollectionQueries;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.collection.StoryCollectionProjections;
import com.zenmelio.steller.data.db.feed.Feed;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.StyleProjections;
import com.zenmelio.steller.data.db.style.StyleQueries;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.topic.TopicProjections;
import com.zenmelio.steller.data.db.topic.TopicQueries;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.db.user.UserQueries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@UserScope
public class StoryQueries extends BaseQueries<Story> {

    /**
     * Queries objects for the related tables; saves cascade into them and joins read from them, so
     * each related type is written and read with a fixed projection (COMPACT or FULL) chosen in
     * this class.
     */
    private final FeedQueries feedQueries;
    private final UserQueries userQueries;
    private final TopicQueries topicQueries;
    private final CollectionQueries collectionQueries;
    private final StyleQueries styleQueries;

    @Inject
    public StoryQueries(@UserDb SQLiteDatabase database,
                        FeedQueries feedQueries,
                        UserQueries userQueries,
                        TopicQueries topicQueries,
                        CollectionQueries collectionQueries,
                        StyleQueries styleQueries) {
        // The base class works on the story table, with "id" as its key column.
        super(database, Tables.STORY.getName(), "id");
        this.collectionQueries = collectionQueries;
        this.feedQueries = feedQueries;
        this.topicQueries = topicQueries;
        this.userQueries = userQueries;
        this.styleQueries = styleQueries;
    }

    /**
     * Returns null, not an empty list, when no feed was saved for the endpoint, which separates
     * "never stored" from "stored with no stories". The feed keeps story ids as one
     * comma-separated string, so "12,7,30" becomes the ids 12, 7 and 30, which are loaded with the
     * given projection. The cursor is rebuilt from the feed's saved before and after values.
     */
    public CursorableList<Story> findByEndpoint(String endpoint, Projection<Story> projection) {
        // Find the associated feed
        Feed feed = feedQueries.findByEndpoint(endpoint);
        if (feed == null) return null;

        // Get the stories in the feed
        List<Story> stories = findByIds(Longs.parseCommaSeparatedList(feed.getIds()), projection);

        // Build the response
        return new CursorableList<>(stories, new CursorableList.Cursor(feed.getBefore(), feed.getAfter()));
    }

    @Override
    public Story get(long id, Projection<Story> projection) {
        // A story row can exist while its user row does not; join leaves the user unset in that
        // case, and the check below turns the whole result into null.
        Story story = super.get(id, projection);
        if (story != null) {
            join(story);

            // Return null if the required user join failed
            if (story.getUser() == null) return null;
        }
        return story;
    }

    @Override
    public void save(Story story, Projection<Story> projection) {
        super.save(story, projection);
        userQueries.save(story.getUser(), UserProjections.COMPACT);

        Topic attributionTopic = story.getAttributionTopic();
        if (attributionTopic != null) {
            topicQueries.save(attributionTopic, TopicProjections.FULL);
        }

        StoryCollection attributionCollection = story.getAttributionCollection();
        if (attributionCollection != null) {
            collectionQueries.save(attributionCollection, StoryCollectionProjections.COMPACT);
        }

        Style style = story.getStyle();
        if (style != null) {
            styleQueries.save(style, StyleProjections.FULL);
        }

        if (story.getElements() != null) {
            // Keyed by referenced story id, so two elements pointing at story 7 produce a single
            // save, and the last referenced object seen for that id wins.
            Map<Long, Story> referencedStories = new HashMap<>();
            for (Element e : story.getElements()) {
                if (e instanceof StoryReferenceElement) {
                    StoryReferenceElement sre = (StoryReferenceElement) e;
                    if (sre.getReferencedStory() != null) {
                        referencedStories.put(sre.getStoryId(), sre.getReferencedStory());
                    }
                }
            }

            if (!referencedStories.isEmpty()) {
                save(referencedStories.values(), StoryProjections.COMPACT);
            }
        }
    }

    @Override
    public void save(Collection<Story> stories, Projection<Story> projection) {
        super.save(stories, projection);

        Map<Long, User> users = new HashMap<>(stories.size());
        Map<Long, StoryCollection> collections = new HashMap<>(stories.size());
        Map<Long, Topic> topics = new HashMap<>(stories.size());
        Map<Long, Style> styles = new HashMap<>(stories.size());
        Map<Long, Story> referencedStories = new HashMap<>();
        for (Story story : stories) {
            // The user is collected for every story with no null check, unlike the optional
            // relations below, which are collected only when an object is attached.
            users.put(story.getUserId(), story.getUser());

            Long aCid = story.getAttributionCollectionId();
            StoryCollection attributionCollection = story.getAttributionCollection();
            if (attributionCollection != null) {
                collections.put(aCid, attributionCollection);
            }

            Long aTid = story.getAttributionTopicId();
            Topic attributionTopic = story.getAttributionTopic();
            if (attributionTopic != null) {
                topics.put(aTid, attributionTopic);
            }

            Long sid = story.getStyleId();
            Style style = story.getStyle();
            if (style != null) {
                styles.put(sid, style);
            }

            if (story.getElements() != null) {
                for (Element e : story.getElements()) {
                    if (e instanceof StoryReferenceElement) {
                        StoryReferenceElement sre = (StoryReferenceElement) e;
                        if (sre.getReferencedStory() != null) {
                            referencedStories.put(sre.getStoryId(), sre.getReferencedStory());
                        }
                    }
                }
            }
        }
        userQueries.save(users.values(), UserProjections.COMPACT);
        collectionQueries.save(collections.values(), StoryCollectionProjections.COMPACT);
        topicQueries.save(topics.values(), TopicProjections.FULL);
        styleQueries.save(styles.values(), StyleProjections.FULL);

        // Referenced stories go back through this same method with the COMPACT projection, so
        // their own users, styles and references are saved too. The recursion ends at the first
        // level whose stories carry no attached referenced stories.
        if (!referencedStories.isEmpty()) {
            save(referencedStories.values(), StoryProjections.COMPACT);
        }
    }

    /**
     * Stories are saved before the feed, so the ids the feed records point at rows already
     * written. The ids keep the order of getData, and that order is what findByEndpoint parses
     * back.
     */
    public void save(String endpoint, CursorableList<Story> cursorableList, Projection<Story> projection) {
        // Save the list of stories
        save(cursorableList.getData(), projection);

        // Map the list to ids
        List<Long> ids = new ArrayList<>(cursorableList.getData().size());
        for (Story s : cursorableList.getData()) {
            ids.add(s.getId());
        }

        // Save the feed for the endpoint
        feedQueries.save(endpoint, ids, cursorableList.getSafeCursor());
    }

    /**
     * Single-story join: one lookup per related object, and one findByIdsMap call for all
     * referenced stories. Each setter runs only when a row is found; otherwise the story keeps
     * whatever value it already had. As a result, a missing user row clears nothing, and get's
     * null check catches only stories that had no user attached before.
     */
    public void join(Story story) {
        // Required join
        User user = userQueries.get(story.getUserId(), UserProjections.COMPACT);
        if (user != null) {
            story.setUser(user);
        }

        // Optional joins, if the references exist in the db
        Long aTid = story.getAttributionTopicId();
        if (aTid != null) {
            Topic attributionTopic = topicQueries.get(aTid, TopicProjections.FULL);
            if (attributionTopic != null) {
                story.setAttributionTopic(attributionTopic);
            }
        }

        Long aCid = story.getAttributionCollectionId();
        if (aCid != null) {
            StoryCollection collection = collectionQueries.get(aCid, StoryCollectionProjections.COMPACT);
            if (collection != null) {
                story.setAttributionCollection(collection);
            }
        }

        Long styleId = story.getStyleId();
        if (styleId != null) {
            Style style = styleQueries.get(styleId, StyleProjections.FULL);
            if (style != null) {
                story.setStyle(style);
            }
        }

        if (story.getElements() != null) {
            // A set, so a story referenced by several elements is looked up once. The second loop
            // matches each element back by its story id. Elements whose referenced story is not in
            // the database keep their current value.
            Set<Long> referencedStoryIds = new HashSet<>();
            for (Element e : story.getElements()) {
                if (e instanceof StoryReferenceElement) {
                    referencedStoryIds.add(((StoryReferenceElement) e).getStoryId());
                }
            }

            if (!referencedStoryIds.isEmpty()) {
                Map<Long, Story> referencedStoriesById = findByIdsMap(referencedStoryIds, StoryProjections.COMPACT);
                for (Element e : story.getElements()) {
                    if (e instanceof StoryReferenceElement) {
                        StoryReferenceElement sre = (StoryReferenceElement) e;
                        Story referencedStory = referencedStoriesById.get(sre.getStoryId());
                        if (referencedStory != null) {
                            sre.setReferencedStory(referencedStory);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void join(List<Story> stories) {
        Set<Long> userIds = new HashSet<>(stories.size());
        Set<Long> collectionIds = new HashSet<>(stories.size());
        Set<Long> topicIds = new HashSet<>(stories.size());
        Set<Long> styleIds = new HashSet<>(stories.size());
        Set<Long> referencedStoryIds = new HashSet<>();
        for (Story story : stories) {
            userIds.add(story.getUserId());
            if (story.getAttributionCollectionId() != null) {
                collectionIds.add(story.getAttributionCollectionId());
            }
            if (story.getAttributionTopicId() != null) {
                topicIds.add(story.getAttributionTopicId());
            }
            if (story.getStyleId() != null) {
                styleIds.add(story.getStyleId());
            }
            if (story.getElements() != null) {
                for (Element e : story.getElements()) {
                    if (e instanceof StoryReferenceElement) {
                        referencedStoryIds.add(((StoryReferenceElement) e).getStoryId());
                    }
                }
            }
        }

        Map<Long, User> usersById = userQueries.findByIdsMap(userIds, UserProjections.COMPACT);
        Map<Long, StoryCollection> collectionsById = collectionQueries.findByIdsMap(collectionIds, StoryCollectionProjections.COMPACT);
        Map<Long, Topic> topicsById = topicQueries.findByIdsMap(topicIds, TopicProjections.FULL);
        Map<Long, Style> stylesById = styleQueries.findByIdsMap(styleIds, StyleProjections.FULL);

        // The referenced-story lookup runs only when some element references a story; otherwise an
        // empty map makes every lookup below miss.
        Map<Long, Story> referencedStoriesById = ! referencedStoryIds.isEmpty() ? findByIdsMap(referencedStoryIds, StoryProjections.COMPACT) : Collections.<Long, Story>emptyMap();

        Iterator<Story> it = stories.iterator();
        while (it.hasNext()) {
            Story story = it.next();

            // Required join
            User user = usersById.get(story.getUserId());
            if (user != null) {
                story.setUser(user);
            } else {
                // Removing through the iterator keeps the loop valid. Calling stories.remove here
                // would make the next it.next() throw ConcurrentModificationException.
                it.remove();
            }

            // Optional join
            Long aCid = story.getAttributionCollectionId();
            if (aCid != null) {
                StoryCollection collection = collectionsById.get(aCid);
                if (collection != null) {
                    story.setAttributionCollection(collection);
                }
            }

            // Optional join
            Long aTid = story.getAttributionTopicId();
            if (aTid != null) {
                Topic topic = topicsById.get(aTid);
                if (topic != null) {
                    story.setAttributionTopic(topic);
                }
            }

            // Optional join
            Long styleId = story.getStyleId();
            if (styleId != null) {
                Style style = stylesById.get(styleId);
                if (style != null) {
                    story.setStyle(style);
                }
            }

            if (story.getElements() != null) {
                for (Element e : story.getElements()) {
                    if (e instanceof StoryReferenceElement) {
                        StoryReferenceElement sre = (StoryReferenceElement) e;
                        Story referencedStory = referencedStoriesById.get(sre.getStoryId());
                        if (referencedStory != null) {
                            sre.setReferencedStory(referencedStory);
                        }
                    }
                }
            }
        }
    }
}
