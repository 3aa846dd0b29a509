/*
 * Binds EndPageFragment's views and dimensions from an inflated layout and wires its click
 * handlers. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target. The avatar, username and follow button also get debounced click
 * listeners that call onUsernameClick or onFollowClick. Dimension resources are read as whole
 * pixels. unbind reverses this by nulling the target's view fields and removing the three
 * listeners, and it may run only once.
 */
package com.zenmelio.steller.ui.player.view.endpage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowCounts;

public class EndPageFragment_ViewBinding implements Unbinder {
  private EndPageFragment target;

  /**
   * Views that carry click listeners, kept so that unbind can remove those listeners.
   */
  private View view7f0900cd;

  private View view7f0900d5;

  private View view7f0900d0;

  @UiThread
  public EndPageFragment_ViewBinding(final EndPageFragment target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and the method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.end_page_avatar, "field 'avatarView' and method 'onUsernameClick'");
    target.avatarView = Utils.castView(view, R.id.end_page_avatar, "field 'avatarView'", AvatarImageView.class);
    view7f0900cd = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsernameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_page_username_tv, "field 'username' and method 'onUsernameClick'");
    target.username = Utils.castView(view, R.id.end_page_username_tv, "field 'username'", TextView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsernameClick();
      }
    });
    target.userBio = Utils.findRequiredViewAsType(source, R.id.end_page_user_bio_tv, "field 'userBio'", TextView.class);
    target.followCounts = Utils.findRequiredViewAsType(source, R.id.end_page_follow_counts, "field 'followCounts'", FollowCounts.class);
    view = Utils.findRequiredView(source, R.id.end_page_follow_count_follow_button, "field 'followButton' and method 'onFollowClick'");
    target.followButton = Utils.castView(view, R.id.end_page_follow_count_follow_button, "field 'followButton'", FollowButton.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    target.suggestedStoriesContainer = Utils.findRequiredViewAsType(source, R.id.end_page_suggested_stories_feed, "field 'suggestedStoriesContainer'", ViewGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.end_page_content, "field 'content'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for these integer fields.
    target.followButtonHeight = res.getDimensionPixelSize(R.dimen.follow_button_height);
    target.itemMargin = res.getDimensionPixelSize(R.dimen.end_page_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndPageFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.username = null;
    target.userBio = null;
    target.followCounts = null;
    target.followButton = null;
    target.suggestedStoriesContainer = null;
    target.content = null;

    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
