/*
 * Contract a presenter uses to read and set a collection follow button's state; it has only
 * followed and unfollowed, with no pending state.
 */
package com.zenmelio.steller.ui.common.view.follow;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.collection.StoryCollection;

public interface FollowCollectionButton {

    public static final int STATE_FOLLOWED = R.attr.state_followed;
    public static final int STATE_UNFOLLOWED = R.attr.state_unfollowed;

    StoryCollection getCollection();

    int getState();

    void setCollection(StoryCollection collection);

    void invalidateState();

    void setState(int state);
}
