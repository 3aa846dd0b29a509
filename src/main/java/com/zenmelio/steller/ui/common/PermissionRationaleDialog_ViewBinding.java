/*
 * Wires the rationale dialog's continue and not-now buttons to onClickOk and onClickCancel, and
 * keeps references to both views so unbind can detach them.
 */
package com.zenmelio.steller.ui.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class PermissionRationaleDialog_ViewBinding implements Unbinder {
  private PermissionRationaleDialog target;

  private View requestStorageContinueBtn;

  private View requestStorageNotNowBtn;

  @UiThread
  public PermissionRationaleDialog_ViewBinding(PermissionRationaleDialog target) {
    // Looks the buttons up in the dialog window's decor view, so it must run after setContentView.
    // Otherwise findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionRationaleDialog_ViewBinding(final PermissionRationaleDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.request_storage_continue_btn, "method 'onClickOk'");
    requestStorageContinueBtn = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // runs onClickOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.request_storage_not_now_btn, "method 'onClickCancel'");
    requestStorageNotNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first one cleared target. Removing the listeners
    // afterwards stops the views from holding the dialog.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    requestStorageContinueBtn.setOnClickListener(null);
    requestStorageContinueBtn = null;
    requestStorageNotNowBtn.setOnClickListener(null);
    requestStorageNotNowBtn = null;
  }
}
