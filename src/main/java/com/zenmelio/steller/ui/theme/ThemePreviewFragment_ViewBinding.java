/*
 * Wires a ThemePreviewFragment to its inflated layout. The constructor finds each required view by
 * id and stores it in the fragment's fields. It also forwards pager scroll-state changes and both
 * button clicks to the fragment's handlers, and reads the page margin. unbind reverses this once,
 * clearing the fields and detaching the listeners held here; the fragment calls it from
 * onDestroyView.
 */
package com.zenmelio.steller.ui.theme;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ThemePreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ThemePreviewFragment target;

  /**
   * The pager and button views are kept here, apart from the fragment fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View pagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  private View cancelButtonView;

  private View useButtonView;

  @UiThread
  public ThemePreviewFragment_ViewBinding(final ThemePreviewFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, so a layout change
    // fails at bind time rather than later.
    target.background = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'background'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.pager, "field 'pager' and method 'onPageScrollStateChanged'");
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    pagerView = view;
    // Only scroll-state changes matter to the fragment; the other two callbacks do nothing.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        target.onPageScrollStateChanged(state);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.title = Utils.findRequiredViewAsType(source, R.id.theme_title_tv, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.theme_description_tv, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelButton' and method 'onClickCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_btn, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // fire cancel or use twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_btn, "field 'useButton' and method 'onClickUse'");
    target.useButton = Utils.castView(view, R.id.use_btn, "field 'useButton'", Button.class);
    useButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUse();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved to whole pixels, so the margin arithmetic in onActivityCreated stays in ints.
    target.pageMargin = res.getDimensionPixelSize(R.dimen.authoring_page_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind throws instead of touching stale views.
    this.target = null;

    target.background = null;
    target.root = null;
    target.pager = null;
    target.title = null;
    target.description = null;
    target.cancelButton = null;
    target.useButton = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    pagerView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    useButtonView.setOnClickListener(null);
    useButtonView = null;
  }
}
