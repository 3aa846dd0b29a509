/*
 * Event holding a list of loaded feed items and a flag. The references are final, but the list is
 * stored exactly as passed to the constructor.
 */
package com.zenmelio.steller.ui.feed.event;

import java.util.List;

public class LoadEvent<T> implements Event<T> {
    private final List<T> items;
    /**
     * Returned unchanged by isTruncate; what truncation means is decided by whoever handles the
     * event.
     */
    private final boolean truncate;

    public LoadEvent(List<T> items, boolean truncate) {
        this.items = items;
        this.truncate = truncate;
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isTruncate() {
        return truncate;
    }
}
