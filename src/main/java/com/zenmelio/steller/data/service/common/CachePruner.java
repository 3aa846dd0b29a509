/*
 * Deletes cached database rows that cannot be reached from a fixed set of root feeds, all inside
 * the callable handed to Transactions.observe. prune first indexes every stored Feed by endpoint,
 * then retainFeaturedFeeds and retainAuthUserFeeds start a depth-bounded walk in which each retain
 * method adds its ids to a retained set, reads their associations or paged feeds through
 * retainFeed, and passes the ids it finds to other retain methods at depth + 1. deleteOrphans then
 * hands each retained set to the matching query helper's prune. The feed map, retained sets and
 * depth maps are instance fields that nothing here clears, so a second prune on the same instance
 * starts from the first run's contents.
 */
package com.zenmelio.steller.data.service.common;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.Transactions;
import com.zenmelio.common.utils.Longs;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.db.UserDb;
import com.zenmelio.steller.data.db.collection.CollectionQueries;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.collection.StoryCollectionProjections;
import com.zenmelio.steller.data.db.feed.Feed;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryProjections;
import com.zenmelio.steller.data.db.story.StoryQueries;
import com.zenmelio.steller.data.db.template.TemplateQueries;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.db.theme.ThemeProjections;
import com.zenmelio.steller.data.db.theme.ThemeQueries;
import com.zenmelio.steller.data.db.topic.TopicQueries;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.data.db.user.FeaturedUserProjections;
import com.zenmelio.steller.data.db.user.FeaturedUserQueries;
import com.zenmelio.steller.data.db.user.UserQueries;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * Prunes old data from the database.
 *
 * The approach is to select the set of main global feeds (e.g. featured stories) and user feeds of the auth
 * user (e.g. storyline) and then recursively traverse each referenced entity collecting every other referenced
 * entity or feed. This can also be thought of as a BFS the tree of feeds is depth 3 with the total number of
 * objects unlimited. To avoid circularity (e.g. a user has many stories, each story has many collections, and
 * all users are transitive via those collections), the traversal must both track the visited nodes and impose
 * a maximum recursive depth.
 */
@UserScope
public class CachePruner {
    private static final Logger logger = LoggerFactory.getLogger(CachePruner.class);
    /**
     * Depths run from 0 to 3: every retain method returns when depth exceeds 3, and retainFeed
     * returns an empty set once depth + 1 exceeds 3, so entities reached at depth 3 are retained
     * but their feeds are not walked.
     */
    private static final int MAX_DEPTH = 3;

    private final SQLiteDatabase database;
    private final long authUserId;

    private final CollectionQueries collectionQueries;
    private final FeaturedUserQueries featuredUserQueries;
    private final FeedQueries feedQueries;
    private final StoryQueries storyQueries;
    private final TemplateQueries templateQueries;
    private final ThemeQueries themeQueries;
    private final TopicQueries topicQueries;
    private final UserQueries userQueries;

    /**
     * Keyed by endpoint string, because retainFeed builds endpoint strings from cursors and can
     * only follow pages whose endpoint is already stored here.
     */
    private final Map<String, Feed> feeds = new HashMap<>();

    /**
     * Every id added to these sets survives deleteOrphans; rows of each type whose id is absent
     * from its set are handed to that type's prune.
     */
    private final Set<Long> retainedCollectionIds = new HashSet<>();
    private final Set<Long> retainedFeaturedUserIds = new HashSet<>();
    private final Set<Long> retainedFeedIds = new HashSet<>();
    private final Set<Long> retainedStoryIds = new HashSet<>();
    private final Set<Long> retainedTemplateIds = new HashSet<>();
    private final Set<Long> retainedThemeIds = new HashSet<>();
    private final Set<Long> retainedTopicIds = new HashSet<>();
    private final Set<Long> retainedUserIds = new HashSet<>();

    /**
     * Shallowest depth at which each collection, story and user id was expanded. An id reached
     * again at a shallower depth is expanded once more, since it then has more depth left for its
     * feeds. Featured users, templates, themes and topics have no map and are expanded only on
     * their first visit.
     */
    private final Map<Long, Integer> collectionDepths = new HashMap<>();
    private final Map<Long, Integer> feedDepths = new HashMap<>();
    private final Map<Long, Integer> storyDepths = new HashMap<>();
    private final Map<Long, Integer> userDepths = new HashMap<>();

    @Inject
    public CachePruner(@Named("auth-user-id") long authUserId,
                       @UserDb SQLiteDatabase database,
                       CollectionQueries collectionQueries,
                       FeaturedUserQueries featuredUserQueries,
                       FeedQueries feedQueries,
                       StoryQueries storyQueries,
                       TemplateQueries templateQueries,
                       ThemeQueries themeQueries,
                       TopicQueries topicQueries,
                       UserQueries userQueries) {
        this.authUserId = authUserId;
        this.database = database;
        this.collectionQueries = collectionQueries;
        this.feedQueries = feedQueries;
        this.featuredUserQueries = featuredUserQueries;
        this.storyQueries = storyQueries;
        this.templateQueries = templateQueries;
        this.themeQueries = themeQueries;
        this.topicQueries = topicQueries;
        this.userQueries = userQueries;
    }

    public Observable<Void> prune() {
        return Transactions.observe(database, () -> {
            logger.info("Pruning");

            // Loads all feeds once before the walk; retainFeed reads only this map, so a feed
            // missing here ends that walk.
            for (Feed feed : feedQueries.all()) {
                feeds.put(feed.getEndpoint(), feed);
            }

            // Select the set of root feeds to protect.
            retainFeaturedFeeds(0);
            retainAuthUserFeeds(0);

            // Delete the orphans of everything that wasn't touched by the traversal.
            deleteOrphans();

            // Void result for Observable<Void>; the work is the side effects above.
            return null;
        });
    }

    private void deleteOrphans() {
        int deletedCollectionCount = collectionQueries.prune(retainedCollectionIds);
        int deletedFeaturedUserCount = featuredUserQueries.prune(retainedFeaturedUserIds);
        int deletedFeedCount = feedQueries.prune(retainedFeedIds);
        int deletedStoryCount = storyQueries.prune(retainedStoryIds);
        int deletedTemplateCount = templateQueries.prune(retainedTemplateIds);
        int deletedThemeCount = themeQueries.prune(retainedThemeIds);
        int deletedTopicCount = topicQueries.prune(retainedTopicIds);
        int deletedUserCount = userQueries.prune(retainedUserIds);

        logger.info("Pruned {} collections, {} featured users, {} feeds, {} stories, {} templates, {} themes, {} topics, and {} users",
                deletedCollectionCount, deletedFeaturedUserCount, deletedFeedCount, deletedStoryCount,
                deletedTemplateCount, deletedThemeCount, deletedTopicCount, deletedUserCount);
    }

    private void retainFeaturedFeeds(int depth) {
        // Root feeds and the ids on their pages are both handled at depth 0, so featured stories
        // are expanded with the full depth budget. The topic and theme endpoints ignore the
        // cursor, so retainFeed stops after their single page.
        retainStories(retainFeed(Feeds::featuredStories, depth), depth);
        retainTopics(retainFeed(cursor -> Feeds.featuredTopics(), depth), depth);
        retainThemes(retainFeed(cursor -> Feeds.featuredThemes(), depth), depth);
    }

    private void retainAuthUserFeeds(int depth) {
        // Each of the authenticated user's feeds is a root at depth 0, like the featured feeds;
        // ids already reached from those are skipped or only re-expanded under the depth rules.
        retainStories(retainFeed(cursor -> Feeds.storyline(authUserId, cursor), depth), depth);

        retainStories(retainFeed(cursor -> Feeds.storiesByUser(authUserId, cursor), depth), depth);
        retainStories(retainFeed(cursor -> Feeds.storiesLikedByUser(authUserId, cursor), depth), depth);

        retainCollections(retainFeed(cursor -> Feeds.collectionsByUser(authUserId, cursor), depth), depth);
        retainUsers(retainFeed(cursor -> Feeds.followersByUser(authUserId, cursor), depth), depth);
        retainUsers(retainFeed(cursor -> Feeds.following(authUserId, cursor), depth), depth);
    }

    private void retainFeaturedUsers(Set<Long> featuredUserIds, int depth) {
        if (depth > MAX_DEPTH) return;

        // Uses the plain visited set, not a depth map, so a featured user first reached deep is
        // never expanded again from a shallower path.
        featuredUserIds.removeAll(retainedFeaturedUserIds);
        if (featuredUserIds.isEmpty()) return;
        retainedFeaturedUserIds.addAll(featuredUserIds);

        // Only the user id and story ids of each featured user are followed, both one level
        // deeper.
        List<FeaturedUser> featuredUsers =
                featuredUserQueries.findByIdsUnordered(featuredUserIds, FeaturedUserProjections.FULL);

        Set<Long> userIds = new HashSet<>();
        Set<Long> storyIds = new HashSet<>();

        for (FeaturedUser featuredUser : featuredUsers) {
            userIds.add(featuredUser.getUserId());
            storyIds.addAll(featuredUser.getStoryIds());
        }

        retainUsers(userIds, depth + 1);
        retainStories(storyIds, depth + 1);
    }

    private void retainCollections(Set<Long> collectionIds, int depth) {
        if (depth > MAX_DEPTH) return;

        // Removes ids already expanded at this depth or shallower; this mutates the caller's set,
        // which is always a fresh local or retainFeed result.
        keepShallower(collectionIds, collectionDepths, depth);
        if (collectionIds.isEmpty()) return;
        retainedCollectionIds.addAll(collectionIds);

        List<StoryCollection> collections =
                collectionQueries.findByIdsUnordered(collectionIds, StoryCollectionProjections.ASSOCIATIONS);

        Set<Long> userIds = new HashSet<>();
        Set<Long> storyIds = new HashSet<>();

        for (StoryCollection collection : collections) {
            userIds.add(collection.getUserId());
            // The collection's story feed is walked at the collection's own depth, while the
            // stories found are expanded at depth + 1.
            storyIds.addAll(retainFeed(cursor -> Feeds.storiesByCollection(collection.getId(), cursor), depth));
        }

        retainUsers(userIds, depth + 1);
        retainStories(storyIds, depth + 1);
    }

    private void retainStories(Set<Long> storyIds, int depth) {
        if (depth > MAX_DEPTH) return;

        keepShallower(storyIds, storyDepths, depth);
        if (storyIds.isEmpty()) return;
        retainedStoryIds.addAll(storyIds);

        List<Story> stories = storyQueries.findByIdsUnordered(storyIds, StoryProjections.ASSOCIATIONS);

        Set<Long> collectionIds = new HashSet<>();
        Set<Long> userIds = new HashSet<>();

        for (Story story : stories) {
            // Each story's collections feed is walked at the story's depth; the collections and
            // the author are then expanded one level deeper.
            collectionIds.addAll(retainFeed(cursor -> Feeds.collectionsByStory(story.getId(), cursor), depth));
            userIds.add(story.getUserId());
        }

        retainCollections(collectionIds, depth + 1);
        retainUsers(userIds, depth + 1);
    }

    private void retainTopics(Set<Long> topicIds, int depth) {
        if (depth > MAX_DEPTH) return;

        topicIds.removeAll(retainedTopicIds);
        if (topicIds.isEmpty()) return;
        retainedTopicIds.addAll(topicIds);

        Set<Long> storyIds = new HashSet<>();
        Set<Long> collectionIds = new HashSet<>();
        Set<Long> featuredUserIds = new HashSet<>();

        for (Long topicId : topicIds) {
            collectionIds.addAll(retainFeed(cursor -> Feeds.collectionsByTopic(topicId, cursor), depth));
            storyIds.addAll(retainFeed(cursor -> Feeds.storiesByTopic(topicId, cursor), depth));
            // The top-authors endpoint ignores the cursor, so only one page is read, and its ids
            // are treated as featured user ids.
            featuredUserIds.addAll(retainFeed(cursor -> Feeds.topTopicAuthors(topicId), depth));
        }

        retainStories(storyIds, depth + 1);
        retainCollections(collectionIds, depth + 1);
        retainFeaturedUsers(featuredUserIds, depth + 1);
    }

    private void retainTemplates(Set<Long> templateIds, int depth) {
        if (depth > MAX_DEPTH) return;

        // Templates are leaves: they are only recorded as retained and reference nothing else.
        templateIds.removeAll(retainedTemplateIds);
        if (templateIds.isEmpty()) return;
        retainedTemplateIds.addAll(templateIds);

        // Leaf
    }

    private void retainThemes(Set<Long> themeIds, int depth) {
        if (depth > MAX_DEPTH) return;

        themeIds.removeAll(retainedThemeIds);
        if (themeIds.isEmpty()) return;
        retainedThemeIds.addAll(themeIds);

        List<Theme> themes = themeQueries.findByIdsUnordered(themeIds, ThemeProjections.ASSOCIATIONS);

        Set<Long> storyIds = new HashSet<>();
        Set<Long> templateIds = new HashSet<>();

        for (Theme theme : themes) {
            // The example story is optional; a null id is skipped rather than added to the set.
            if (theme.getExampleStoryId() != null) {
                storyIds.add(theme.getExampleStoryId());
            }
            // templatesByTheme ignores the cursor, so each theme contributes at most one page of
            // template ids.
            templateIds.addAll(retainFeed(cursor -> Feeds.templatesByTheme(theme.getId()), depth));
        }

        retainStories(storyIds, depth + 1);
        retainTemplates(templateIds, depth + 1);
    }

    private void retainUsers(Set<Long> userIds, int depth) {
        if (depth > MAX_DEPTH) return;

        // Followers and followings make the user graph cyclic; keepShallower and MAX_DEPTH
        // together end the walk, for example a user at depth 1 reaching its follower at depth 2,
        // whose own feeds reach the first user at depth 3, where it is dropped because it was
        // recorded at depth 1.
        keepShallower(userIds, userDepths, depth);
        if (userIds.isEmpty()) return;
        retainedUserIds.addAll(userIds);

        Set<Long> collectionIds = new HashSet<>();
        Set<Long> storyIds = new HashSet<>();
        Set<Long> relatedUserIds = new HashSet<>();

        for (Long userId : userIds) {
            collectionIds.addAll(retainFeed(cursor -> Feeds.collectionsByUser(userId, cursor), depth));
            relatedUserIds.addAll(retainFeed(cursor -> Feeds.followersByUser(userId, cursor), depth));
            relatedUserIds.addAll(retainFeed(cursor -> Feeds.following(userId, cursor), depth));
            storyIds.addAll(retainFeed(cursor -> Feeds.storiesByUser(userId, cursor), depth));
            storyIds.addAll(retainFeed(cursor -> Feeds.storiesLikedByUser(userId, cursor), depth));
        }

        retainCollections(collectionIds, depth + 1);
        retainStories(storyIds, depth + 1);
        // Self-recursion for related users at depth + 1; at depth 3 retainFeed already returned
        // empty sets, so this call adds nothing.
        retainUsers(relatedUserIds, depth + 1);
    }

    /**
     * Drops ids already visited at this depth or shallower, and records the depth of the rest.
     */
    private static void keepShallower(Set<Long> ids, Map<Long, Integer> depths, int depth) {
        // An explicit iterator is needed so entries can be removed while the set is being walked.
        Iterator<Long> it = ids.iterator();
        while (it.hasNext()) {
            Long id = it.next();
            Integer seen = depths.get(id);
            // Example: story 7 first reached at depth 2 is recorded as 2 and expanded. Reached
            // again at depth 1, 2 > 1, so it stays, is recorded as 1 and is expanded again, this
            // time walking its collections feed. Reached later at depth 3, 1 <= 3, so it is
            // dropped.
            if (seen != null && seen <= depth) it.remove();
            else depths.put(id, depth);
        }
    }

    /**
     * Walks the pages of a feed, adding each feed to the retained set and accumulating the ids.
     */
    private Set<Long> retainFeed(Func1<String, String> endpointForCursor, int depth) {
        // At depth 3 no feed is walked: the ids it would yield would be handled at depth 4, which
        // every retain method rejects.
        if (depth + 1 > MAX_DEPTH) return Collections.emptySet();

        Set<Long> ids = new HashSet<>();
        // A null cursor asks endpointForCursor for the first page.
        String cursor = null;
        while (true) {
            final String endpoint = endpointForCursor.call(cursor);
            final Feed feed = feeds.get(endpoint);
            // A page that was never stored ends paging, but ids from earlier pages are still
            // returned.
            if (feed == null) break;
            // Stops on a page already walked at this depth or shallower. This ends cursor cycles and
            // endpoints that ignore the cursor, such as featured topics, after one page. When another
            // path already walked the same feed at this depth or shallower, nothing is returned,
            // since those ids were handled then.
            Integer walked = feedDepths.get(feed.getId());
            if (walked != null && walked <= depth) break;
            // The feed is retained even when its ids lead nowhere, so its row survives the feed
            // prune.
            feedDepths.put(feed.getId(), depth);
            retainedFeedIds.add(feed.getId());

            // A feed row stores its page of ids as one comma-separated string.
            ids.addAll(Longs.parseCommaSeparatedList(feed.getIds()));
            // When the page has no after cursor, the next call passes null again as on the first
            // page; if that yields the first page's endpoint, it is found in feedDepths at this
            // depth and the loop stops.
            cursor = feed.getAfter();
        }

        return ids;
    }
}
