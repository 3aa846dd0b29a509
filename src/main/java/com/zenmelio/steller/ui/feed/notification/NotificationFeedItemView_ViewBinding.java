/*
 * Looks up the three child views of a NotificationFeedItemView by id and stores them in its
 * fields, and can later clear those fields again. unbind may be called only once per binding.
 */
package com.zenmelio.steller.ui.feed.notification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class NotificationFeedItemView_ViewBinding implements Unbinder {
  private NotificationFeedItemView target;

  @UiThread
  public NotificationFeedItemView_ViewBinding(NotificationFeedItemView target) {
    // Uses the target itself as the root to search, so its own children must carry the ids.
    this(target, target);
  }

  @UiThread
  public NotificationFeedItemView_ViewBinding(NotificationFeedItemView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // not of the given class.
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.notification_body_text, "field 'bodyText'", TextView.class);
    target.leftPane = Utils.findRequiredViewAsType(source, R.id.notification_pane_left, "field 'leftPane'", NotificationFeedItemPaneView.class);
    target.rightPane = Utils.findRequiredViewAsType(source, R.id.notification_pane_right, "field 'rightPane'", NotificationFeedItemPaneView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFeedItemView target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyText = null;
    target.leftPane = null;
    target.rightPane = null;
  }
}
