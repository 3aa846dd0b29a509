/*
 * Callbacks a feed host implements to react to taps on a story feed item; the view-based methods
 * receive the tapped StoryFeedItemView so the host can read its story, while the others pass the
 * tapped entity, pin or rate-us view.
 */
package com.zenmelio.steller.ui.feed.story;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.common.model.Pin;

public interface StoryFeedItemListener {
    void onCoverClick(StoryFeedItemView view);
    void onAuthorClick(StoryFeedItemView view);
    void onTitleClick(StoryFeedItemView view);
    void onLikesClick(StoryFeedItemView view);
    void onLikeClick(StoryFeedItemView view);
    void onCommentsClick(StoryFeedItemView view);
    void onSnippetEntityClick(Entities.Entity entity);

    void onRateStellerClick(RateUsView rateUsView);
    void onRateDismissClick(RateUsView view);

    void onAttributionTopicClick(StoryFeedItemView view);
    void onAttributionCollectionClick(StoryFeedItemView view);
    void onEditClick(StoryFeedItemView view);
    void onLocationClicked(Pin location);
}
