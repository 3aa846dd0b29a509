/*
 * Binds FollowCounts to its layout: finds the two count texts and attaches click listeners on the
 * follower and following containers that call onFollowersClick and onFollowingClick. The container
 * views are kept in fields so unbind can remove those listeners again.
 */
package com.zenmelio.steller.ui.common.view.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class FollowCounts_ViewBinding implements Unbinder {

    private FollowCounts target;

    /**
     * Held only so unbind can detach the follower container's listener.
     */
    private View view7f090103;

    private View view7f090105;

    @UiThread
    public FollowCounts_ViewBinding(FollowCounts target) {
        this(target, target);
    }

    @UiThread
    public FollowCounts_ViewBinding(FollowCounts target, View source) {
        this.target = target;

        View view;
        target.followerCount = Utils.findRequiredViewAsType(source, R.id.follower_count_tv, "field 'followerCount'", TextView.class);
        target.followingCount = Utils.findRequiredViewAsType(source, R.id.following_count_tv, "field 'followingCount'", TextView.class);

        view = Utils.findRequiredView(source, R.id.follower_container, "method 'onFollowersClick'");
        view7f090103 = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double
        // tap calls onFollowersClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onFollowersClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.following_container, "method 'onFollowingClick'");
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onFollowingClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowCounts target = this.target;
        // Throws on a second call, since the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followerCount = null;
        target.followingCount = null;

        // Removing the listeners stops the containers from calling back into a view whose fields
        // are already null.
        view7f090103.setOnClickListener(null);
        this.view7f090103 = null;
        view7f090105.setOnClickListener(null);
        this.view7f090105 = null;
    }
}
