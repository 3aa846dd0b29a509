/*
 * Topic queries on the Topic table keyed by "id", extended with endpoint results kept in a Feed. A
 * Feed stores an endpoint's topic ids as one comma-separated string plus the before/after paging
 * cursor. Saving writes the topic rows and then the Feed; reading looks up the Feed and then loads
 * the rows by those ids.
 */
package com.zenmelio.steller.data.db.topic;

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
public class TopicQueries extends BaseQueries<Topic> {

    private final FeedQueries feedQueries;

    @Inject
    public TopicQueries(@UserDb SQLiteDatabase db, FeedQueries feedQueries) {
        super(db, Tables.TOPIC.getName(), "id");
        this.feedQueries = feedQueries;
    }

    /**
     * @return The topics or null if not found
     */
    public CursorableList<Topic> findByEndpoint(String endpoint, Projection<Topic> projection) {
        // No Feed saved for this endpoint means the endpoint has not been stored, so null is
        // returned, not an empty list.
        Feed feed = feedQueries.findByEndpoint(endpoint);
        if (feed == null) {
            return null;
        }
        // The Feed's id string, such as "4,9,2", is parsed into ids, and those rows are loaded
        // with the caller's projection.
        List<Topic> story = findByIds(Longs.parseCommaSeparatedList(feed.getIds()), projection);
        return new CursorableList<>(story, new CursorableList.Cursor(feed.getBefore(), feed.getAfter()));
    }

    public void save(String endpoint, CursorableList<Topic> topics, Projection<Topic> projection) {
        // Rows are written before the Feed that refers to them.
        save(topics.getData(), projection);

        List<Long> topicIds = new ArrayList<>(topics.getData().size());
        for (Topic story : topics.getData()) {
            topicIds.add(story.getId());
        }
        // The ids keep the order of topics.getData(), so the list read back follows the same
        // order.
        feedQueries.save(endpoint, topicIds, topics.getSafeCursor());
    }

}
