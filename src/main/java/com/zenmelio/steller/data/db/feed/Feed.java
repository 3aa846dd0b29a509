package com.zenmelio.steller.data.db.feed;

import com.zenmelio.common.data.db.Identifiable;

/**
 * One stored page of a feed: the comma-separated ids of its items under the endpoint that
 * served them, with the paging cursors.
 */
public class Feed implements Identifiable {

    private long id;
    private String endpoint;
    private String ids;
    private String after;
    private String before;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }
}
