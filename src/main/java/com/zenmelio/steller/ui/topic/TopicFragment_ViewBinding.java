/*
 * Binds TopicFragment's toolbar, tabs and pager from the inflated root and routes the pager's page
 * selections to onPageChange; unbind undoes all of it. The constructor looks up each view by id
 * and fails if one is missing or has the wrong type. It keeps the pager and listener so unbind can
 * detach exactly that listener. Unbinding is allowed once; a second call throws because target is
 * already cleared.
 */
package com.zenmelio.steller.ui.topic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmelio.steller.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  private View pagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopicToolbarView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.pager, "field 'pager' and method 'onPageChange'");
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    pagerView = view;
    // Only page selection matters to the fragment; scroll and scroll-state callbacks are left
    // empty.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChange(position);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast before any field is touched.
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.pager = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    pagerView = null;
  }
}
