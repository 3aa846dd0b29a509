/*
 * Wires PermissionSettingsDialog's settings and not-now buttons to onClickSettings and
 * onClickNotNow through debouncing click listeners, and keeps references to both views so unbind
 * can detach them.
 */
package com.zenmelio.steller.ui.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class PermissionSettingsDialog_ViewBinding implements Unbinder {
  private PermissionSettingsDialog target;

  private View permissionSettingsSettingsBtn;

  private View permissionSettingsNotNowBtn;

  @UiThread
  public PermissionSettingsDialog_ViewBinding(PermissionSettingsDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set.
    // Otherwise findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionSettingsDialog_ViewBinding(final PermissionSettingsDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.permission_settings_settings_btn, "method 'onClickSettings'");
    permissionSettingsSettingsBtn = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onClickSettings only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_settings_not_now_btn, "method 'onClickNotNow'");
    permissionSettingsNotNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because the first call cleared target. Clearing both listeners
    // and view references afterwards lets the dialog and its views be released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    permissionSettingsSettingsBtn.setOnClickListener(null);
    permissionSettingsSettingsBtn = null;
    permissionSettingsNotNowBtn.setOnClickListener(null);
    permissionSettingsNotNowBtn = null;
  }
}
