/*
 * Runs theme reads and writes against the user database, using BaseQueries over the theme table
 * keyed by "id". An endpoint's result list is kept as a feed record in FeedQueries, which holds
 * the ordered theme ids and a paging cursor; findByEndpoint turns that record back into themes.
 * Saving also writes each theme's attached example story through StoryQueries. Reading a single
 * theme or joining a list attaches stories again by exampleStoryId.
 */
package com.zenmelio.steller.data.db.theme;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@UserScope
public class ThemeQueries extends BaseQueries<Theme> {
    private final FeedQueries feedQueries;
    private final StoryQueries storyQueries;

    @Inject
    public ThemeQueries(@UserDb SQLiteDatabase database,
                        FeedQueries feedQueries,
                        StoryQueries storyQueries) {
        super(database, Tables.THEME.getName(), "id");
        this.feedQueries = feedQueries;
        this.storyQueries = storyQueries;
    }

    /**
     * Returns null when nothing is stored for the endpoint, so a cached empty list and no cache
     * stay distinct. The feed holds the ids as text, for example "5,9", which is parsed to 5 and 9
     * before the lookup.
     */
    public CursorableList<Theme> findByEndpoint(String endpoint, Projection<Theme> projection) {
        Feed feed = feedQueries.findByEndpoint(endpoint);
        if (feed == null) {
            return null;
        }
        List<Theme> themes = findByIds(Longs.parseCommaSeparatedList(feed.getIds()), projection);
        return new CursorableList<>(themes, new CursorableList.Cursor(feed.getBefore(), feed.getAfter()));
    }

    @Override
    public Theme get(long id, Projection<Theme> projection) {
        // Only a found theme is joined; a missing id returns null without touching stories.
        Theme theme = super.get(id, projection);
        if (theme != null) {
            join(theme);
        }
        return theme;
    }

    @Override
    public void save(Theme model, Projection<Theme> projection) {
        super.save(model, projection);
        // Writes the attached example story after the theme row, using the compact story
        // projection.
        storyQueries.save(model.getExampleStory(), StoryProjections.COMPACT);
    }

    @Override
    public void save(Collection<Theme> models, Projection<Theme> projection) {
        super.save(models, projection);
        // Keyed by example story id, so themes that share one story save it once; two themes both
        // pointing at story 7 give one map entry.
        Map<Long, Story> storyIds = new HashMap<>(models.size());
        for (Theme theme : models) {
            if (theme.getExampleStory() != null) {
                storyIds.put(theme.getExampleStoryId(), theme.getExampleStory());
            }
        }
        storyQueries.save(storyIds.values(), StoryProjections.COMPACT);
    }

    /**
     * Saves the themes first, then records their ids in list order with the list's cursor, which
     * findByEndpoint uses to restore the same order and paging.
     */
    public void save(String endpoint, CursorableList<Theme> list, Projection<Theme> projection) {
        save(list.getData(), projection);
        List<Long> ids = new ArrayList<>(list.getData().size());
        for (Theme theme : list.getData()) {
            ids.add(theme.getId());
        }
        feedQueries.save(endpoint, ids, list.getSafeCursor());
    }

    public void join(Theme model) {
        // Leaves exampleStory as it was when there is no id or no stored story with that id.
        if (model.getExampleStoryId() != null) {
            Story story = storyQueries.get(model.getExampleStoryId(),
                    StoryProjections.COMPACT);
            if (story != null) {
                model.setExampleStory(story);
            }
        }
    }

    @Override
    public void join(List<Theme> models) {
        // Collects the distinct story ids so all stories load in one batched lookup rather than
        // one query per theme.
        Set<Long> storyIds = new HashSet<>(models.size());
        for (Theme theme : models) {
            if (theme.getExampleStoryId() != null) {
                storyIds.add(theme.getExampleStoryId());
            }
        }
        Map<Long, Story> stories = storyQueries.findByIdsMap(
                storyIds, StoryProjections.COMPACT);
        for (Theme theme : models) {
            Story story = stories.get(theme.getExampleStoryId());
            if (story != null) {
                theme.setExampleStory(story);
            }
        }
    }
}
