/*
 * Callbacks a DraftFeedItemView uses to report cover and edit taps.
 */
package com.zenmelio.steller.ui.feed.draft;

public interface DraftFeedItemListener {
    void onCoverClick(DraftFeedItemView item);
    void onEditClick(DraftFeedItemView item);
}
