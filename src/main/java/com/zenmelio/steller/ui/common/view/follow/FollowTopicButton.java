/*
 * An image button whose drawable state records whether its topic is followed, so a state selector
 * can pick its look. setTopic derives the state from topic.isFollowed(). setState lets a caller
 * flip it before the server answers, and invalidateState restores it from the topic.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.topic.Topic;

public class FollowTopicButton extends ImageButton {

    public static final int STATE_FOLLOWED = R.attr.state_followed;
    public static final int STATE_UNFOLLOWED = R.attr.state_unfollowed;

    /**
     * Slots reserved beyond the superclass's own; the merge fills one of them with currentState.
     */
    private static final int STATE_COUNT = 3;

    private Topic topic;
    private int currentState;

    public FollowTopicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowTopicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Topic getTopic() {
        return topic;
    }

    public int getState() {
        return currentState;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
        invalidateState();
    }

    public void invalidateState() {
        // topic must be set first, or this throws a NullPointerException.
        this.currentState = topic.isFollowed() ?
                STATE_FOLLOWED : STATE_UNFOLLOWED;
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + STATE_COUNT);
        mergeDrawableStates(drawableState, new int[] { currentState });
        return drawableState;
    }

    public void setState(int state) {
        this.currentState = state;
        refreshDrawableState();
    }
}
