package com.zenmelio.common.data.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

/**
 * One page of a feed: its items and the cursors of the pages before and after it. The API sends
 * it as {"data": [...], "cursor": {"before": "...", "after": "..."}}; a null cursor means no page
 * that way.
 */
public class CursorableList<T> {

    private static final Cursor NO_CURSOR = new Cursor(null, null);

    private final List<T> data;
    private final Cursor cursor;

    public CursorableList(List<T> data) {
        this(data, null);
    }

    @JsonCreator
    public CursorableList(@JsonProperty("data") List<T> data, @JsonProperty("cursor") Cursor cursor) {
        this.data = data != null ? data : Collections.<T>emptyList();
        this.cursor = cursor;
    }

    public static <T> CursorableList<T> empty() {
        return new CursorableList<>(Collections.<T>emptyList());
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The cursor, or one with neither before nor after when the list has none.
     */
    @JsonProperty("cursor")
    public Cursor getSafeCursor() {
        return cursor != null ? cursor : NO_CURSOR;
    }

    /**
     * A list of other items under this list's cursor, e.g. the same page mapped to other types.
     */
    public <U> CursorableList<U> copyWithCursor(List<U> data) {
        return new CursorableList<>(data, cursor);
    }

    public static class Cursor {
        private final String before;
        private final String after;

        @JsonCreator
        public Cursor(@JsonProperty("before") String before, @JsonProperty("after") String after) {
            this.before = before;
            this.after = after;
        }

        public String getBefore() {
            return before;
        }

        public String getAfter() {
            return after;
        }
    }
}
