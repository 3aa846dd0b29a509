/*
 * Butter Knife binding that finds the navigation toolbar by id and assigns it to HomeFragment,
 * then clears that field on unbind.
 */
package com.zenmelio.steller.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.navigation.NavigationToolbarView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks main_nav_bar or that view is not a
    // NavigationToolbarView.
    target.navToolbarView = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'navToolbarView'", NavigationToolbarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Because the first unbind nulls target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navToolbarView = null;
  }
}
