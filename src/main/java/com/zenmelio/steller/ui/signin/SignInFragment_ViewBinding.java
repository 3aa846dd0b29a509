/*
 * Looks up the sign-in fragment's toolbar, text fields and forgot-password link by id. It wires
 * clicks on the link and the sign-in button, and touches on the link, to the fragment's handlers.
 * The parent binding is set up first in the constructor and released last in unbind. Views that
 * carry listeners are kept in fields so that unbind can detach them.
 */
package com.zenmelio.steller.ui.signin;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.FormEditText;

public class SignInFragment_ViewBinding extends AuthFragment_ViewBinding {
  private SignInFragment target;

  private View forgotPasswordView;

  private View signInButtonView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username'", FormEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'password'", FormEditText.class);
    // One lookup serves the field, the click handler and the touch handler, and the description
    // names all three in the failure raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "field 'forgotPassword', method 'onForgotPasswordInClick', and method 'onForgotPasswordInTouch'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password_tv, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgotPasswordInClick();
      }
    });
    // The touch handler returns false, so the click listener set just above still receives the
    // tap.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onForgotPasswordInTouch(event);
      }
    });
    // The sign-in button is never stored on the fragment; only this binding keeps it, so that its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "method 'onSignIn'");
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignIn();
      }
    });
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.username = null;
    target.password = null;
    target.forgotPassword = null;

    // Removing the listeners means the views no longer reach the fragment after unbinding.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView.setOnTouchListener(null);
    forgotPasswordView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
