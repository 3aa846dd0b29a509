/*
 * Binds a ConfirmRemoveUpdateBottomSheet to its layout. The constructor looks up remove_btn,
 * update_btn and cancel_btn under source and stores the first two in the sheet's fields. It keeps
 * each view so that unbind can reach it, and gives each one a debounced click listener that calls
 * the matching sheet method. unbind clears the fields and the listeners and may run only once.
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

public class ConfirmRemoveUpdateBottomSheet_ViewBinding implements Unbinder {
  private ConfirmRemoveUpdateBottomSheet target;

  private View viewRemove;

  private View viewUpdate;

  private View viewCancel;

  @UiThread
  public ConfirmRemoveUpdateBottomSheet_ViewBinding(final ConfirmRemoveUpdateBottomSheet target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks remove_btn. castView likewise fails if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.remove_btn, "field 'removeButton' and method 'onRemoveClick'");
    target.removeButton = Utils.castView(view, R.id.remove_btn, "field 'removeButton'", TextView.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateButton' and method 'onUpdateClick'");
    target.updateButton = Utils.castView(view, R.id.update_btn, "field 'updateButton'", TextView.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    // Cancel has no field on the sheet, so it is only looked up and given a listener.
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
    // target is copied to a local and nulled before cleanup, so a second call throws at once.
    ConfirmRemoveUpdateBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeButton = null;
    target.updateButton = null;

    // Removing the listeners stops the views from calling back into the sheet after unbind.
    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
