/*
 * Binds a ChangePasswordFragment to its inflated view. The constructor fills the toolbar, progress
 * bar, both password fields and the done button, and attaches a debouncing click listener that
 * calls onDoneClick. unbind nulls those fields and detaches the listener, and it throws if called
 * a second time.
 */
package com.zenmelio.steller.ui.profile.settings;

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
import com.zenmelio.steller.ui.common.view.FormEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View view7f09005e;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.newPasswordField = Utils.findRequiredViewAsType(source, R.id.field_password_new, "field 'newPasswordField'", FormEditText.class);
    target.oldPasswordField = Utils.findRequiredViewAsType(source, R.id.field_password_old, "field 'oldPasswordField'", FormEditText.class);
    // The done button is looked up once as a plain View and then cast, so a single lookup serves
    // both the field and the click handler; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.button_done, "field 'doneButton' and method 'onDoneClick'");
    target.doneButton = Utils.castView(view, R.id.button_done, "field 'doneButton'", Button.class);
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind is rejected by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.newPasswordField = null;
    target.oldPasswordField = null;
    target.doneButton = null;

    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
  }
}
