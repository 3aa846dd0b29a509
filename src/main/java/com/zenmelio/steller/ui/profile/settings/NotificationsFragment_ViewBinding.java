/*
 * Looks up the toolbar, the email-notifications LinearLayout and the change-settings-online
 * TextView in a NotificationsFragment's view and stores them in the fragment's fields. unbind
 * nulls those fields again. The constructor uses the required-view lookup, so a missing id or a
 * mismatched view type fails right there.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailNotifications = Utils.findRequiredViewAsType(source, R.id.email_notifications, "field 'emailNotifications'", LinearLayout.class);
    target.changeSettingsOnline = Utils.findRequiredViewAsType(source, R.id.change_settings_online_tv, "field 'changeSettingsOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    // unbind works once only; a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the fragment once
    // unbinding starts.
    this.target = null;

    target.toolbar = null;
    target.emailNotifications = null;
    target.changeSettingsOnline = null;
  }
}
