package com.zenmelio.steller.ui.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * The row shown in user search while there is no query. A click anywhere on it asks the listener
 * to open find friends.
 */
public class FindFriendsItemView extends LinearLayout {

    private Listener listener;

    public FindFriendsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void onClick() {
        listener.onClickFindFriends(this);
    }

    public interface Listener {
        void onClickFindFriends(FindFriendsItemView view);
    }
}
