/*
 * Callbacks from a comment row to its host: user, error and select taps carry the row view, and
 * entity taps carry the entity.
 */
package com.zenmelio.steller.ui.feed.comment;

import com.zenmelio.common.data.model.Entities;

public interface CommentFeedItemListener {
    void onErrorClick(CommentFeedItemView view);
    void onUserClick(CommentFeedItemView view);
    void onToggleSelect(CommentFeedItemView view);
    void onEntityClick(Entities.Entity entity);
}
