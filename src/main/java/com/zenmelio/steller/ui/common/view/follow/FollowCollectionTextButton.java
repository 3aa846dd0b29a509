/*
 * Shows a follow toggle for a story collection as an icon plus label inside a frame, driven by one
 * custom drawable state. setCollection derives that state from the collection's followed flags,
 * setState overrides it directly, and both call refreshDrawableState. That call makes the
 * framework run onCreateDrawableState to merge the state in, then drawableStateChanged to swap the
 * text, text colour and icon, while the background selector reacts to the same merged state.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.ui.common.Drawables;

public class FollowCollectionTextButton extends FrameLayout implements FollowCollectionButton {

    private static final int STATE_COUNT = 2;

    @BindColor(R.color.blue)
    int unfollowedColor;

    @BindDrawable(R.drawable.ic_check_18dp)
    Drawable followedIcon;

    @BindDrawable(R.drawable.ic_add_18dp)
    Drawable unfollowedIcon;

    @BindString(R.string.following)
    String followedText;

    @BindString(R.string.follow)
    String unfollowedText;

    @BindView(R.id.icon_text_button_img)
    ImageView image;

    @BindView(R.id.icon_text_button_tv)
    TextView text;

    private StoryCollection collection;

    /**
     * Holds R.attr.state_followed or R.attr.state_unfollowed once set, and stays 0 until
     * setCollection or setState runs; 0 matches neither branch in drawableStateChanged.
     */
    private int state;

    public FollowCollectionTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowCollectionTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come first, because the bind looks up the image and text views among
        // the children just added.
        inflate(getContext(), R.layout.icon_text_button, this);
        ButterKnife.bind(this);

        // mutate() gives each icon its own state, so the tint does not spread to other users of
        // the same drawable resource.
        followedIcon.mutate();
        Drawables.setTint(followedIcon, Color.WHITE);
        unfollowedIcon.mutate();
        Drawables.setTint(unfollowedIcon, unfollowedColor);

        setBackgroundResource(R.drawable.selector_follow_btn_bg);
        setClickable(true);
        setFocusable(true);
        setPadding(0, 0, 0, 0);
    }

    @Override
    public StoryCollection getCollection() {
        return collection;
    }

    @Override
    public void setCollection(StoryCollection collection) {
        this.collection = collection;
        invalidateState();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        refreshDrawableState();
    }

    @Override
    public void invalidateState() {
        // Either kind of follow counts as followed; collection must already be set or this throws
        // a NullPointerException.
        if (collection.isExplicitlyFollowed() || collection.isImplicitlyFollowed()) {
            this.state = R.attr.state_followed;
        } else {
            this.state = R.attr.state_unfollowed;
        }
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Any other state value leaves the label and icon as they were.
        if (state == R.attr.state_followed) {
            text.setText(followedText);
            text.setTextColor(Color.WHITE);
            image.setImageDrawable(followedIcon);
        } else if (state == R.attr.state_unfollowed) {
            text.setText(unfollowedText);
            text.setTextColor(unfollowedColor);
            image.setImageDrawable(unfollowedIcon);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The array gets STATE_COUNT extra slots, and mergeDrawableStates copies the current state
        // into the first free one.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + STATE_COUNT);
        mergeDrawableStates(drawableState, new int[] { state });
        return drawableState;
    }
}
