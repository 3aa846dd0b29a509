package com.zenmelio.steller.data.db.template;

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

/**
 * Queries for database operations on templates.
 */
@UserScope
public class TemplateQueries extends BaseQueries<Template> {

    private final FeedQueries feedQueries;

    @Inject
    public TemplateQueries(@UserDb SQLiteDatabase db,
                           FeedQueries feedQueries) {

        super(db, Tables.TEMPLATE.getName(), TemplateTable.INSTANCE.ID);
        this.feedQueries = feedQueries;
    }

    /**
     * Finds the feed and returns its data or null if not found.
     */
    public CursorableList<Template> findByEndpoint(String endpoint,
                                                     Projection<Template> projection) {
        // No feed row for the endpoint gives null rather than an empty list, so callers must check
        // for null.
        final Feed feed = feedQueries.findByEndpoint(endpoint);
        if (feed == null) return null;

        // The feed keeps its template ids as one comma-separated string.
        final List<Long> ids = Longs.parseCommaSeparatedList(feed.getIds());
        final List<Template> templates = findByIds(ids, projection);
        return new CursorableList<Template>(templates,
                new CursorableList.Cursor(feed.getBefore(), feed.getAfter())
        );
    }

    /**
     * Saves the models of a feed and the feed itself.
     * @param endpoint the feed endpoint
     * @param data the feed data with the models and cursor
     * @param projection the projection to convert models to content values
     */
    public void save(String endpoint, CursorableList<Template> data,
                     Projection<Template> projection) {
        // Templates are written before the feed row that lists their ids.
        save(data.getData(), projection);

        // Ids are taken in the order of data.getData(), and the feed stores that order.
        final List<Long> ids = new ArrayList<>(data.getData().size());
        for (Template model : data.getData()) ids.add(model.getId());
        feedQueries.save(endpoint, ids, data.getSafeCursor());
    }
}
