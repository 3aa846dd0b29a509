/*
 * Wires a ConfirmBottomSheet to its layout. The constructor finds action_btn and cancel_btn under
 * source, stores the action button in the sheet's field and installs click listeners that call the
 * sheet's click methods. unbind reverses all of this and may run only once.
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

public class ConfirmBottomSheet_ViewBinding implements Unbinder {
  private ConfirmBottomSheet target;

  private View viewAction;

  private View viewCancel;

  @UiThread
  public ConfirmBottomSheet_ViewBinding(final ConfirmBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing
    // either button fails at bind time. castView also fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.action_btn, "field 'actionButton' and method 'onActionClick'");
    target.actionButton = Utils.castView(view, R.id.action_btn, "field 'actionButton'", TextView.class);
    viewAction = view;
    // Debounced, so rapid repeat clicks are dropped before they reach the sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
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
    ConfirmBottomSheet target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;

    // Clearing the listeners stops the buttons from calling back into the sheet after unbind.
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
