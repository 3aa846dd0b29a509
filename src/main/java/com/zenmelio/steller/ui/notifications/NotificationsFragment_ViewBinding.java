/*
 * Binds and clears the fragment's toolbar view. The constructor finds the main_nav_bar view under
 * the given root and assigns it to navToolbarView. unbind sets that field back to null.
 */
package com.zenmelio.steller.ui.notifications;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.navigation.NavigationToolbarView;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a NavigationToolbarView, and the message names the
    // field.
    target.navToolbarView = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'navToolbarView'", NavigationToolbarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navToolbarView = null;
  }
}
