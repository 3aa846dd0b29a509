/*
 * Binds SettingsAccountFragment's toolbar, description, switch and progress bar from the inflated
 * layout, and routes switch clicks to onLinkClick. unbind clears all of these. Each instance
 * serves exactly one bind and one unbind.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class SettingsAccountFragment_ViewBinding implements Unbinder {
  private SettingsAccountFragment target;

  /**
   * Keeps the switch view so unbind can still remove its click listener after the fragment's field
   * is nulled.
   */
  private View viewLinkSwitch;

  @UiThread
  public SettingsAccountFragment_ViewBinding(final SettingsAccountFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.account_description_tv, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_switch, "field 'linkSwitch' and method 'onLinkClick'");
    target.linkSwitch = Utils.castView(view, R.id.link_switch, "field 'linkSwitch'", Switch.class);
    viewLinkSwitch = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back. A
    // quick double tap therefore calls onLinkClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAccountFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.description = null;
    target.linkSwitch = null;
    target.progressBar = null;

    // Removing the listener drops its hold on the fragment, so the switch no longer calls into it.
    viewLinkSwitch.setOnClickListener(null);
    viewLinkSwitch = null;
  }
}
