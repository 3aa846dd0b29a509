/*
 * Ties RepublishFragment's view fields and the done button's click to an inflated layout. The
 * constructor looks up each id in the source view and sends clicks to onClickDone through
 * ButterKnife's debouncing listener. unbind clears the fields and the listener, so the fragment no
 * longer holds the views.
 */
package com.zenmelio.steller.ui.collection;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class RepublishFragment_ViewBinding implements Unbinder {
  private RepublishFragment target;

  /**
   * Keeps the done button view so that unbind can remove its listener.
   */
  private View view7f0900b5;

  @UiThread
  public RepublishFragment_ViewBinding(final RepublishFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.overlay = Utils.findRequiredView(source, R.id.feed_overlay, "field 'overlay'");
    // One lookup serves both the field and the click handler, and the description names both in
    // the error thrown when the id is missing.
    View view = Utils.findRequiredView(source, R.id.done_btn, "field 'doneButton' and method 'onClickDone'");
    target.doneButton = Utils.castView(view, R.id.done_btn, "field 'doneButton'", Button.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepublishFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.overlay = null;
    target.doneButton = null;

    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
