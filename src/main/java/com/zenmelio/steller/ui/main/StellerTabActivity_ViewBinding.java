/*
 * Binds the activity's tabToolbarView field to the view with id tab_toolbar, searching from the
 * window's decor view by default. A missing or wrongly typed view fails at bind time. unbind
 * clears the field and the target, and calling it a second time throws.
 */
package com.zenmelio.steller.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class StellerTabActivity_ViewBinding implements Unbinder {
  private StellerTabActivity target;

  @UiThread
  public StellerTabActivity_ViewBinding(StellerTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StellerTabActivity_ViewBinding(StellerTabActivity target, View source) {
    this.target = target;
    target.tabToolbarView = Utils.findRequiredViewAsType(source, R.id.tab_toolbar, "field 'tabToolbarView'", TabToolbarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StellerTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabToolbarView = null;
  }
}
