/*
 * Reads and writes featured users in the user database and links each one to its User and Story
 * rows, which live in their own tables. A save writes the featured row first, then the linked
 * users and stories through UserQueries and StoryQueries with their COMPACT projections. A read
 * loads the rows, and join then fills in the user and stories by id. An endpoint list is kept as a
 * feed entry holding the ordered ids and a paging cursor, which findByEndpoint turns back into a
 * CursorableList.
 */
package com.zenmelio.steller.data.db.user;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.db.BaseQueries;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.utils.Longs;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.Tables;
import com.zenmelio.steller.data.db.UserDb;
import com.zenmelio.steller.data.db.feed.Feed;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryProjections;
import com.zenmelio.steller.data.db.story.StoryQueries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@UserScope
public class FeaturedUserQueries extends BaseQueries<FeaturedUser> {

    private final FeedQueries feedQueries;
    private final StoryQueries storyQueries;
    private final UserQueries userQueries;

    @Inject
    public FeaturedUserQueries(@UserDb SQLiteDatabase database,
                               FeedQueries feedQueries,
                               StoryQueries storyQueries,
                               UserQueries userQueries) {
        // USER_ID is given to the base class as the key column for this table.
        super(database, Tables.FEATURED_USER.getName(), FeaturedUserTable.INSTANCE.USER_ID);
        this.feedQueries = feedQueries;
        this.storyQueries = storyQueries;
        this.userQueries = userQueries;
    }

    public CursorableList<FeaturedUser> findByEndpoint(String endpoint, Projection<FeaturedUser> projection) {
        Feed feed = feedQueries.findByEndpoint(endpoint);
        if (feed == null) {
            // Null means no feed has been stored for this endpoint, which is not the same as a
            // stored feed with no ids.
            return null;
        }
        // The feed keeps its ids as one string that Longs.parseCommaSeparatedList splits. Its
        // before and after values become the list's paging cursor.
        List<FeaturedUser> featuredUsers = findByIds(Longs.parseCommaSeparatedList(feed.getIds()), projection);
        return new CursorableList<>(featuredUsers, new CursorableList.Cursor(feed.getBefore(), feed.getAfter()));
    }

    @Override
    public FeaturedUser get(long id, Projection<FeaturedUser> projection) {
        FeaturedUser featuredUser = super.get(id, projection);
        if (featuredUser != null) {
            join(featuredUser);
            // A featured user whose User row cannot be found is reported as absent rather than
            // returned half-filled.
            if (featuredUser.getUser() == null) {
                return null;
            }
        }
        return featuredUser;
    }

    @Override
    public void save(FeaturedUser featuredUser, Projection<FeaturedUser> projection) {
        super.save(featuredUser, projection);
        userQueries.save(featuredUser.getUser(), UserProjections.COMPACT);
        storyQueries.save(featuredUser.getStories(), StoryProjections.COMPACT);
    }

    @Override
    public void save(Collection<FeaturedUser> values, Projection<FeaturedUser> projection) {
        super.save(values, projection);

        // Keying the maps by id collapses duplicates. If two featured users both list story 7, it
        // is saved once, and a later entry replaces an earlier one with the same id.
        Map<Long, User> users = new HashMap<>(values.size());
        Map<Long, Story> stories = new HashMap<>();
        for (FeaturedUser value : values) {
            users.put(value.getUserId(), value.getUser());
            for (Story story : value.getStories()) {
                stories.put(story.getId(), story);
            }
        }

        userQueries.save(users.values(), UserProjections.COMPACT);
        storyQueries.save(stories.values(), StoryProjections.COMPACT);
    }

    public void save(String endpoint, CursorableList<FeaturedUser> list, Projection<FeaturedUser> projection) {
        save(list.getData(), projection);

        // Ids are collected in list order so the feed keeps the order the caller gave, and
        // getSafeCursor supplies the paging cursor.
        List<Long> ids = new ArrayList<>(list.getData().size());
        for (FeaturedUser featuredUser : list.getData()) {
            ids.add(featuredUser.getId());
        }
        feedQueries.save(endpoint, ids, list.getSafeCursor());
    }

    public void join(FeaturedUser featuredUser) {
        User user = userQueries.get(featuredUser.getUserId(), UserProjections.COMPACT);
        // If the user lookup finds nothing, any User already set on the object is kept rather than
        // cleared.
        if (user != null) {
            featuredUser.setUser(user);
        }
        featuredUser.setStories(storyQueries.findByIds(featuredUser.getStoryIds(), StoryProjections.COMPACT));
    }

    @Override
    public void join(List<FeaturedUser> featuredUsers) {
        // Ids from all entries are gathered first so that users and stories are each fetched in
        // one batch instead of once per entry.
        Set<Long> userIds = new HashSet<>(featuredUsers.size());
        Set<Long> storyIds = new HashSet<>();
        for (FeaturedUser featuredUser : featuredUsers) {
            userIds.add(featuredUser.getUserId());
            storyIds.addAll(featuredUser.getStoryIds());
        }

        Map<Long, User> users = userQueries.findByIdsMap(userIds, UserProjections.COMPACT);
        Map<Long, Story> stories = storyQueries.findByIdsMap(storyIds, StoryProjections.COMPACT);
        // Removal goes through the iterator, so the caller's list must support remove and shrinks
        // in place.
        Iterator<FeaturedUser> iterator = featuredUsers.iterator();
        while (iterator.hasNext()) {
            FeaturedUser featuredUser = iterator.next();
            User user = users.get(featuredUser.getUserId());
            if (user != null) {
                featuredUser.setUser(user);
            } else {
                // drop entries whose user is missing
                iterator.remove();
            }
            // Stories follow the order of getStoryIds, and ids with no stored story are skipped.
            // For ids [3, 5, 9] where only 3 and 9 are found, the result is [story 3, story 9].
            List<Story> featuredStories = new ArrayList<>(featuredUser.getStoryIds().size());
            for (Long storyId : featuredUser.getStoryIds()) {
                Story story = stories.get(storyId);
                if (story != null) {
                    featuredStories.add(story);
                }
            }
            featuredUser.setStories(featuredStories);
        }
    }
}
