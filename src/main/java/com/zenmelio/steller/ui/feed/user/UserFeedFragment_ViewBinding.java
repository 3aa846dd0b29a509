/*
 * ButterKnife binding for UserFeedFragment: after the base feed binding it finds the required
 * toolbar and reads the three title strings from the view's resources. unbind clears the toolbar,
 * then the base bindings.
 */
package com.zenmelio.steller.ui.feed.user;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.feed.FeedFragment_ViewBinding;

public class UserFeedFragment_ViewBinding  extends FeedFragment_ViewBinding {

    private UserFeedFragment target;

    @UiThread
    public UserFeedFragment_ViewBinding(UserFeedFragment target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // Only view references are cleared in unbind; the strings stay on the fragment.
        Resources res = source.getContext().getResources();
        target.likesTitle = res.getString(R.string.likes);
        target.followersTitle = res.getString(R.string.followers);
        target.followingTitle = res.getString(R.string.following);
    }

    @Override
    public void unbind() {
        UserFeedFragment target = this.target;
        // The target is nulled at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;

        this.target = null;
        super.unbind();
    }
}
