/*
 * Stores Style rows through the base query class and ties each page of them to an endpoint through
 * FeedQueries, which holds the page's ids and paging cursor. Reading goes from endpoint to feed,
 * to ids, to style rows; saving writes the rows first and then the feed entry.
 */
package com.zenmelio.steller.data.db.style;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class StyleQueries extends BaseQueries<Style> {

    private final FeedQueries feedQueries;

    @Inject
    public StyleQueries(@UserDb SQLiteDatabase database, FeedQueries feedQueries) {
        super(database, Tables.STYLE.getName(), "id");
        this.feedQueries = feedQueries;
    }

    public CursorableList<Style> findByEndpoint(String endpoint, Projection<Style> projection) {
        Feed feed = feedQueries.findByEndpoint(endpoint);
        // When no feed is stored for the endpoint, the result is null rather than an empty list,
        // so callers must check for it.
        if (feed == null) {
            return null;
        }
        // The feed keeps its ids as a single string, which is split into longs before the rows are
        // fetched with the given projection.
        List<Style> styles = findByIds(Longs.parseCommaSeparatedList(feed.getIds()), projection);
        return new CursorableList<>(styles, new CursorableList.Cursor(feed.getBefore(), feed.getAfter()));
    }

    public void save(String endpoint, CursorableList<Style> styles, Projection<Style> projection) {
        save(styles.getData(), projection);
        // Ids are collected in the order the page lists its styles, and that list is what gets
        // handed to the feed.
        List<Long> ids = new ArrayList<>(styles.getData().size());
        for (Style style : styles.getData()) {
            ids.add(style.getId());
        }
        feedQueries.save(endpoint, ids, styles.getSafeCursor());
    }
}
