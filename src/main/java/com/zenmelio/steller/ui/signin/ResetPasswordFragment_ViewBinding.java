/*
 * Binds ResetPasswordFragment's annotated fields to views in an inflated layout and attaches the
 * reset button's click handler; unbind reverses all of it. The constructor looks up each view by
 * id, failing if a required view is missing or has the wrong type. It also keeps the button so
 * that unbind can detach its listener.
 */
package com.zenmelio.steller.ui.signin;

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

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  private View resetButtonView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username'", FormEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reset_password_btn, "field 'resetButton' and method 'onResetPassword'");
    target.resetButton = Utils.castView(view, R.id.reset_password_btn, "field 'resetButton'", Button.class);
    resetButtonView = view;
    // Clicks go through a debouncing listener, so rapid repeated taps don't each reach
    // onResetPassword.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.username = null;
    target.resetButton = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
