/*
 * Stores users in the USER table keyed by "id", and records which users an endpoint returned, and
 * in what order, through FeedQueries. Saving writes the users and then a feed of their ids with
 * the list's paging cursor. Loading reverses that: it looks up the endpoint's feed, parses its ids
 * and fetches those users.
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class UserQueries extends BaseQueries<User> {
    private final FeedQueries feedQueries;

    @Inject
    public UserQueries(@UserDb SQLiteDatabase database,
                       FeedQueries feedQueries) {
        super(database, Tables.USER.getName(), "id");
        this.feedQueries = feedQueries;
    }

    /**
     * Users are written before the feed entry; the feed stores the ids in the list's order
     * together with getSafeCursor().
     */
    public void save(String endpoint, CursorableList<User> userList, Projection<User> projection) {
        // Save users
        save(userList.getData(), projection);

        // Save feed
        final List<Long> ids = new ArrayList<>(userList.getData().size());
        for (User user : userList.getData()) {
            ids.add(user.getId());
        }
        feedQueries.save(endpoint, ids, userList.getSafeCursor());
    }

    /**
     * Returns null when the endpoint has no feed. Otherwise the feed's comma-separated ids, such
     * as "3,7" giving 3 and 7, are loaded with the given projection and wrapped with the feed's
     * before and after cursor.
     */
    public CursorableList<User> findByEndpoint(String endpoint, Projection<User> projection) {
        final Feed feed = feedQueries.findByEndpoint(endpoint);
        if (feed == null) {
            return null;
        }
        final List<User> users = findByIds(Longs.parseCommaSeparatedList(feed.getIds()), projection);
        return new CursorableList<>(users, new CursorableList.Cursor(feed.getBefore(), feed.getAfter()));
    }
}
