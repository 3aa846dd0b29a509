/*
 * Image button that shows whether a StoryCollection is followed by merging a followed or
 * unfollowed attribute into its drawable state, so state-list images can switch between the two.
 * setCollection derives the state from the collection's flags, setState sets it directly, and both
 * refresh the drawable state.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.zenmelio.steller.data.db.collection.StoryCollection;

public class FollowCollectionImageButton extends ImageButton
        implements FollowCollectionButton {

    /**
     * Extra drawable-state slots reserved for the follow attributes.
     */
    private static final int STATE_COUNT = 2;

    private int state;
    private StoryCollection collection;

    public FollowCollectionImageButton(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr applies no default style attribute, unlike ImageButton's own
        // two-argument constructor.
        this(context, attrs, 0);
    }

    public FollowCollectionImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this);
    }

    @Override
    public StoryCollection getCollection() {
        return collection;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setCollection(StoryCollection collection) {
        this.collection = collection;
        invalidateState();
    }

    @Override
    public void invalidateState() {
        // An implicit follow also counts as followed. The collection must be set first, or this
        // throws NullPointerException.
        if (collection.isExplicitlyFollowed() || collection.isImplicitlyFollowed()) {
            state = STATE_FOLLOWED;
        } else {
            state = STATE_UNFOLLOWED;
        }

        refreshDrawableState();
    }

    @Override
    public void setState(int state) {
        this.state = state;
        refreshDrawableState();
    }

    /**
     * Public here; the framework calls this on refresh, and the extra slots hold the merged follow
     * state.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + STATE_COUNT);
        mergeDrawableStates(drawableState, new int[] { state });
        return drawableState;
    }
}
