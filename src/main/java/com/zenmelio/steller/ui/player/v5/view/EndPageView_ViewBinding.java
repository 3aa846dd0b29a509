/*
 * Connects the EndPageView fields to the views inside a given source view, and unbind clears those
 * fields again.
 */
package com.zenmelio.steller.ui.player.v5.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;

public class EndPageView_ViewBinding implements Unbinder {
  private EndPageView target;

  @UiThread
  public EndPageView_ViewBinding(EndPageView target) {
    // The view itself is the source, so the ids are searched among its own children.
    this(target, target);
  }

  @UiThread
  public EndPageView_ViewBinding(EndPageView target, View source) {
    this.target = target;

    // Throws if the id is absent, and the message names the field that could not be filled.
    target.userView = Utils.findRequiredView(source, R.id.user_layout, "field 'userView'");
    // The AsType lookups also check that the found view has the declared class.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'avatar'", AvatarImageView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameText'", TextView.class);
    target.displayNameText = Utils.findRequiredViewAsType(source, R.id.display_name_tv, "field 'displayNameText'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButton'", FollowButton.class);
    target.suggestedRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggested_rv, "field 'suggestedRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndPageView target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userView = null;
    target.avatar = null;
    target.usernameText = null;
    target.displayNameText = null;
    target.followButton = null;
    target.suggestedRecyclerView = null;
  }
}
