/*
 * A per-user hub that broadcasts entity changes over RxJava subjects, with one stream per entity
 * type. Writers call the notify, deleted and createdStory methods. Readers subscribe through the
 * observe methods, which buffer events when a subscriber falls behind. The id variants pass on
 * only changes for that one id. Publishing a story or collection also publishes its owner as a
 * compact user change. The apply methods merge an incoming change into an instance the caller
 * already holds.
 */
package com.zenmelio.steller.data.db;

import com.google.common.collect.ImmutableSet;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.collection.StoryCollectionProjections;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryProjections;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

@UserScope
public class ChangeBus {

    /**
     * Projections complete enough to merge into a held collection. apply ignores changes made with
     * any other projection.
     */
    private static final Set<Projection<StoryCollection>> STORY_COLLECTION_UPDATE_PROJECTIONS = ImmutableSet.of(
            StoryCollectionProjections.COMPACT,
            StoryCollectionProjections.FULL
    );

    /**
     * Story projections that apply accepts as a merge source.
     */
    private static final Set<Projection<Story>> STORY_UPDATE_PROJECTIONS = ImmutableSet.of(
            StoryProjections.COMPACT,
            StoryProjections.FULL
    );

    /**
     * PublishSubject delivers only to subscribers present at emission time and replays nothing, so
     * late subscribers miss earlier changes.
     */
    private final PublishSubject<Change<StoryCollection>> collections = PublishSubject.create();
    private final PublishSubject<Change<Draft>> drafts = PublishSubject.create();
    private final PublishSubject<Change<Story>> stories = PublishSubject.create();
    private final PublishSubject<Change<User>> users = PublishSubject.create();
    private final PublishSubject<Change<Style>> styles = PublishSubject.create();
    private final PublishSubject<Change<Topic>> topics = PublishSubject.create();
    /**
     * Carries bare Story objects rather than Change, so there is no projection or deletion flag on
     * this stream.
     */
    private final PublishSubject<Story> createdStories = PublishSubject.create();

    @Inject
    public ChangeBus() {

    }

    public void notify(Draft draft, Projection<Draft> projection) {
        drafts.onNext(new Change<>(draft, projection));
    }

    public void deletedDraft(long id) {
        drafts.onNext(new Change<>(id));
    }

    /**
     * Also emits the story's user as a COMPACT user change, so user observers see the author
     * refresh. This step is skipped when the story has no user.
     */
    public void notify(Story story, Projection<Story> projection) {
        stories.onNext(new Change<>(story, projection));
        if (story.getUser() != null) {
            users.onNext(new Change<>(story.getUser(), UserProjections.COMPACT));
        }
    }

    /**
     * The deletion still reaches observeStory(id) subscribers, because the filter matches on
     * Change.getId.
     */
    public void deletedStory(long id) {
        stories.onNext(new Change<>(id));
    }

    public void createdStory(Story story) {
        createdStories.onNext(story);
    }

    /**
     * Mirrors the story notify method: the collection's owner is re-published as a compact user
     * change.
     */
    public void notify(StoryCollection collection, Projection<StoryCollection> projection) {
        collections.onNext(new Change<>(collection, projection));
        if (collection.getUser() != null) {
            users.onNext(new Change<>(collection.getUser(), UserProjections.COMPACT));
        }
    }

    public void deletedCollection(long id) {
        collections.onNext(new Change<>(id));
    }

    public void notify(User user, Projection<User> projection) {
        users.onNext(new Change<>(user, projection));
    }

    public void notify(Topic topic, Projection<Topic> projection) {
        topics.onNext(new Change<>(topic, projection));
    }

    public void notify(Style style, Projection<Style> projection) {
        styles.onNext(new Change<>(style, projection));
    }

    /**
     * Each observe method applies the no-argument onBackpressureBuffer, which queues events for
     * slow subscribers without a limit instead of failing.
     */
    public Observable<Change<Draft>> observeDrafts() {
        return drafts.onBackpressureBuffer();
    }

    public Observable<Change<Story>> observeStories() {
        return stories.onBackpressureBuffer();
    }
    /**
     * Filters before buffering. For example, observeStory(5) drops a change for id 7, so only
     * matching events are queued.
     */
    public Observable<Change<Story>> observeStory(long id) {
        return stories.filter(c -> c.getId() == id).onBackpressureBuffer();
    }

    public Observable<Story> observeCreatedStories() {
        return createdStories.onBackpressureBuffer();
    }

    public Observable<Change<StoryCollection>> observeStoryCollections() {
        return collections.onBackpressureBuffer();
    }

    public Observable<Change<StoryCollection>> observeStoryCollection(long id) {
        return collections.filter(c -> c.getId() == id).onBackpressureBuffer();
    }

    public Observable<Change<User>> observeUsers() {
        return users.onBackpressureBuffer();
    }
    public Observable<Change<User>> observeUser(long id) { return users.filter(c -> c.getId() == id).onBackpressureBuffer(); }

    public Observable<Change<Topic>> observeTopics() { return topics.onBackpressureBuffer(); }

    /**
     * Returns true only when three things hold: the change carries a different instance, it came
     * from COMPACT or FULL, and the held story is COMPACT. In that case compact fields are copied
     * from the update into story. A held story with any other projection is left untouched. A
     * deletion has a null projection, which the set does not contain, so it returns false.
     */
    public boolean apply(Story story, Projection<Story> projection, Change<Story> change) {
        Story update = change.getEntity();
        if (story != update && STORY_UPDATE_PROJECTIONS.contains(change.getProjection())) {
            if (projection == StoryProjections.COMPACT) {
                ModelMapper.INSTANCE.updateCompactStory(update, story);
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the story version, this updates a held collection of any projection. COMPACT gets the
     * compact copy and every other projection the full copy. Deletions and identical instances
     * return false.
     */
    public boolean apply(StoryCollection col, Projection<StoryCollection> projection, Change<StoryCollection> change) {
        StoryCollection update = change.getEntity();
        if (col != update && STORY_COLLECTION_UPDATE_PROJECTIONS.contains(change.getProjection())) {
            if (projection == StoryCollectionProjections.COMPACT) {
                ModelMapper.INSTANCE.updateCompactStoryCollection(update, col);
            } else {
                ModelMapper.INSTANCE.updateFullStoryCollection(update, col);
            }
            return true;
        }
        return false;
    }
}
