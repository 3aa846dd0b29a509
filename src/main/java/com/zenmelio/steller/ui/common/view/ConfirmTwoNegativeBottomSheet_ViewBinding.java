/*
 * Wires the bottom sheet's buttons to its fields and click methods, and undoes that on unbind. The
 * constructor finds each button in source and stores the two action buttons on the target. It also
 * keeps its own reference to every clicked view so unbind can detach the listeners. unbind may run
 * only once.
 */
package com.zenmelio.steller.ui.common.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ConfirmTwoNegativeBottomSheet_ViewBinding implements Unbinder {
  private ConfirmTwoNegativeBottomSheet target;

  private View viewAction1;

  private View viewAction2;

  private View viewCancel;

  /**
   * findRequiredView throws if an id is missing from source, so all three buttons must exist in
   * the inflated layout. A debounced listener drops a second click that arrives before it
   * re-enables on the next main-thread pass.
   */
  @UiThread
  public ConfirmTwoNegativeBottomSheet_ViewBinding(final ConfirmTwoNegativeBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action1_btn, "field 'action1Button' and method 'onAction1Click'");
    target.action1Button = Utils.castView(view, R.id.action1_btn, "field 'action1Button'", TextView.class);
    viewAction1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.action2_btn, "field 'action2Button' and method 'onAction2Click'");
    target.action2Button = Utils.castView(view, R.id.action2_btn, "field 'action2Button'", TextView.class);
    viewAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction2Click();
      }
    });
    // The cancel button is assigned to no field on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmTwoNegativeBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action1Button = null;
    target.action2Button = null;

    viewAction1.setOnClickListener(null);
    viewAction1 = null;
    viewAction2.setOnClickListener(null);
    viewAction2 = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
