/*
 * Shows a user's follower and following totals in abbreviated form and reports taps on either
 * total to an optional listener. The constructor inflates the layout and binds it, setUser fills
 * in the numbers, and the binding connects the two click methods to their containers.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.utils.AbbreviatedNumberFormat;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.user.User;

public class FollowCounts extends RelativeLayout {

    @BindView(R.id.follower_count_tv)
    TextView followerCount;

    @BindView(R.id.following_count_tv)
    TextView followingCount;

    private Listener listener;

    public FollowCounts(Context context) {
        this(context, null, 0);
    }

    public FollowCounts(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowCounts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_follow_counts, this);
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The view is hidden only when both totals are zero, e.g. 0 followers and 3 following stays
     * visible; the texts are still updated while hidden. user must not be null.
     */
    public void setUser(User user) {
        if (user.getFollowers() == 0 && user.getFollowing() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        followerCount.setText(AbbreviatedNumberFormat.format(user.getFollowers(), 4));
        followingCount.setText(AbbreviatedNumberFormat.format(user.getFollowing(), 4));
    }

    @OnClick(R.id.follower_container)
    public void onFollowersClick() {
        // Taps that come before setListener, or after it is given null, are dropped.
        if (listener != null) {
            listener.onFollowersClick();
        }
    }

    @OnClick(R.id.following_container)
    public void onFollowingClick() {
        if (listener != null) {
            listener.onFollowingClick();
        }
    }

    public interface Listener {
        void onFollowersClick();
        void onFollowingClick();
    }
}
