package com.zenmelio.steller.ui.authoring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.player.pager.StoryPager;

/**
 * Finds PreviewFragment's views in an inflated layout, stores them in the fragment's fields and
 * wires the back and publish buttons to its click handlers; unbind reverses all of it.
 */
public class PreviewFragment_ViewBinding implements Unbinder {
  private PreviewFragment target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view7f090049;

  /**
   * Kept so unbind can detach the publish button's click listener.
   */
  private View view7f0901c4;

  @UiThread
  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, and the quoted text names the
    // field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.preview_root, "field 'root'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.pageNumberText = Utils.findRequiredViewAsType(source, R.id.page_number_text, "field 'pageNumberText'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", StoryPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    view7f090049 = view;
    // The debouncing listener drops further clicks that arrive while one is still being handled,
    // so a double tap triggers a single back request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_btn, "method 'onClickPublish'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPublish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment target = this.target;
    // A second unbind fails instead of silently running against views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its layout is gone.
    target.root = null;
    target.topBar = null;
    target.pageNumberText = null;
    target.bottomBar = null;
    target.pager = null;

    // Removing the listeners breaks the reference from each button back to the fragment through
    // the anonymous listener.
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
