/*
 * Binds and unbinds the five child views of NotificationFeedItemPaneView for ButterKnife. The
 * constructor finds each id in the source view, checks its type and assigns the matching field.
 * unbind() clears those fields again. If an id is missing from the layout or has another type, the
 * lookup throws, and the field name appears in the message.
 */
package com.zenmelio.steller.ui.feed.notification;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.CoverImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;

public class NotificationFeedItemPaneView_ViewBinding implements Unbinder {
  private NotificationFeedItemPaneView target;

  @UiThread
  public NotificationFeedItemPaneView_ViewBinding(NotificationFeedItemPaneView target) {
    // The one-argument form uses the target as its own source, because the pane's children are
    // inside it.
    this(target, target);
  }

  @UiThread
  public NotificationFeedItemPaneView_ViewBinding(NotificationFeedItemPaneView target,
      View source) {
    this.target = target;

    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.notification_pane_avatar_image_view, "field 'avatarImageView'", AvatarImageView.class);
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.notification_pane_cover_image_view, "field 'coverImageView'", CoverImageView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.notification_follow_button, "field 'followButton'", FollowButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.notification_icon_image_view, "field 'imageView'", ImageView.class);
    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.notification_pane_square_image_view, "field 'squareImageView'", FixedAspectImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFeedItemPaneView target = this.target;
    // A second unbind() throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.coverImageView = null;
    target.followButton = null;
    target.imageView = null;
    target.squareImageView = null;
  }
}
