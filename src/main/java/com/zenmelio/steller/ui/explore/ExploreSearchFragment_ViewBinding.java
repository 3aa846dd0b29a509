/*
 * Binds the search fragment's pager and tabs fields to views found by id in source, and clears
 * them on unbind. If either id is missing from source, or names a view of another class, the
 * constructor throws.
 */
package com.zenmelio.steller.ui.explore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmelio.steller.R;

public class ExploreSearchFragment_ViewBinding implements Unbinder {
  private ExploreSearchFragment target;

  @UiThread
  public ExploreSearchFragment_ViewBinding(ExploreSearchFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    ExploreSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
  }
}
