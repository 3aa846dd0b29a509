/*
 * Shows a User's follow status as a button whose drawable state and label reflect one of three
 * follow states. setUser or setState stores the state and calls refreshDrawableState. Android then
 * calls onCreateDrawableState, which merges the state attribute into the drawable state so
 * state-list resources can react, and drawableStateChanged, which rebuilds the label. The mode,
 * read from XML or set by setMode, chooses how the label is built: a tinted icon with text, two
 * icons, or one icon. The user must be set before invalidateState or setMode runs, since both read
 * its follow flags.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.user.User;

public class FollowButton extends AppCompatButton {

    /**
     * Extra drawable-state slots reserved in onCreateDrawableState, one for each follow state
     * attribute.
     */
    private static final int STATE_COUNT = 3;

    /**
     * State values are theme attribute resource ids, so they are nonzero and can be merged
     * straight into the drawable state; 0 in currentState means no state has been assigned yet.
     */
    public static final int STATE_FOLLOWED = R.attr.state_followed;
    public static final int STATE_PENDING = R.attr.state_pending;
    public static final int STATE_UNFOLLOWED = R.attr.state_unfollowed;

    /**
     * Label layouts chosen in drawableStateChanged; MODE_TEXT is also the result when the XML
     * attribute is absent.
     */
    public static final int MODE_TEXT = 0;
    public static final int MODE_IMAGE = 1;
    public static final int MODE_BASIC = 2;

    private int currentState;
    private int currentMode;
    /**
     * Source of truth for invalidateState; setState can move the shown state away from it until
     * the next invalidateState call.
     */
    private User user;

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FollowButton);
            // Index 0 is the first attribute of the FollowButton styleable. When attrs is null
            // this is skipped and currentMode keeps its field default of 0, which is also
            // MODE_TEXT.
            currentMode = a.getInteger(0, MODE_TEXT);
            a.recycle();
        }
    }

    public User getUser() {
        return user;
    }

    public int getState() {
        return currentState;
    }

    public void setUser(User user) {
        this.user = user;
        invalidateState();
    }

    /**
     * Derives the state from the user's flags, with an explicit follow taking priority, so a user
     * who is followed and also has a request sent shows as followed. Throws NullPointerException
     * if no user has been set.
     */
    public void invalidateState() {
        if (user.isExplicitlyFollowed()) {
            currentState = STATE_FOLLOWED;
        } else if (user.isFollowRequestSent()) {
            currentState = STATE_PENDING;
        } else {
            currentState = STATE_UNFOLLOWED;
        }

        // Leads to onCreateDrawableState and then drawableStateChanged, which redraw the label for
        // the new state.
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // The super constructor can reach this before any state is set; with currentState 0 no
        // resource ids would be chosen, so the label is left as it is.
        if (currentState == 0) {
            return;
        }

        int icon = 0;
        int text = 0;
        int color = 0;

        final Resources resources = getContext().getResources();

        // Example: STATE_UNFOLLOWED picks the add icon, the follow string and the blue color
        // resource, while the followed and pending states draw in white.
        switch (currentState) {
            case STATE_FOLLOWED:
                icon = R.drawable.ic_check_18dp;
                text = R.string.following;
                color = Color.WHITE;
                break;

            case STATE_PENDING:
                icon = R.drawable.ic_access_time_18dp;
                text = R.string.pending;
                color = Color.WHITE;
                break;

            case STATE_UNFOLLOWED:
                icon = R.drawable.ic_add_18dp;
                text = R.string.follow;
                color = resources.getColor(R.color.blue);
                break;
        }

        // Text mode tints the icon and the text with the same color, and sets the text as
        // spannable so the inline image span is kept.
        if (currentMode == MODE_TEXT) {
            final String textContent = getContext().getString(text);
            final CharSequence spanText = Spans.prependImage(getDrawable(icon, color), textContent);

            setText(spanText, BufferType.SPANNABLE);
            setTextColor(color);
        } else if (currentMode == MODE_IMAGE) {
            // Image mode shows the state icon followed by a person icon, both tinted alike; no
            // text color is set in this mode.
            final CharSequence spanText = Spans.imageImage(
                    getDrawable(icon, color), getDrawable(R.drawable.ic_person_18dp, color));

            setText(spanText);
        } else if (currentMode == MODE_BASIC) {
            // Basic mode passes the resource id and color straight to Spans.image instead of
            // tinting through getDrawable below.
            final CharSequence spanText = Spans.image(getContext(), icon, color);

            setText(spanText);
        }
    }

    /**
     * The framework calls this while rebuilding the drawable state. The extra slots make room for
     * the follow attribute, which state-list resources on the button can then match.
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserve room for the follow states
        final int[] drawableState = super.onCreateDrawableState(extraSpace + STATE_COUNT);

        // Add the current follow state
        mergeDrawableStates(drawableState, new int[] { currentState });

        return drawableState;
    }

    /**
     * Sets the shown state without touching the user, so a click can update the button before a
     * request finishes; invalidateState restores the state from the user.
     */
    public void setState(int state) {
        currentState = state;
        refreshDrawableState();
    }

    public void setMode(int mode) {
        currentMode = mode;

        // Stays 0 for a mode outside the three constants, and getDimensionPixelSize(0) then throws
        // Resources.NotFoundException.
        int width = 0;

        if (currentMode == MODE_TEXT) {
            width = R.dimen.follow_button_width_text;
        } else if (currentMode == MODE_IMAGE) {
            width = R.dimen.follow_button_width_image;
        } else if (currentMode == MODE_BASIC) {
            width = R.dimen.follow_button_width_basic;
        }

        // getLayoutParams is null until the view has layout params, so call this only after the
        // button is inflated into or added to a parent.
        final ViewGroup.LayoutParams params = getLayoutParams();
        params.width = getContext().getResources().getDimensionPixelSize(width);

        // Rebuilds the label for the new mode; this needs the user to be set.
        invalidateState();
    }

    /**
     * Returns the drawable tinted with color using SRC_IN, which keeps the icon's shape and
     * replaces its colors.
     */
    private Drawable getDrawable(int resId, int color) {
        final Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(resId);

        if (drawable != null) {
            // mutate gives this drawable its own state, so the color filter does not tint other
            // uses of the same resource.
            drawable = drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Inline image spans draw within the drawable's bounds, which start out empty, so they
            // are set to the drawable's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        return drawable;
    }
}
