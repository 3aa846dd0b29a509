/*
 * Binds the registration layout to a RegistrationFragment. The constructor looks up each view by
 * id, casts it into the fragment's fields and attaches the switch and button listeners that call
 * the fragment's handlers. It keeps the two listener views so that unbind can detach them. Unbind
 * sets every field to null and may run only once per binding.
 */
package com.zenmelio.steller.ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.FormEditText;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  private View receiveEmailViewRef;

  private View registerViewRef;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailField'", FormEditText.class);
    target.nameField = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameField'", FormEditText.class);
    target.usernameField = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameField'", FormEditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'passwordField'", FormEditText.class);
    View view;
    // The switch is looked up once and serves both the field and the listener; the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.receive_email_btn, "field 'receiveEmailField' and method 'onReceiveEmailCheckedChanged'");
    target.receiveEmailField = Utils.castView(view, R.id.receive_email_btn, "field 'receiveEmailField'", SwitchCompat.class);
    receiveEmailViewRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onReceiveEmailCheckedChanged(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerButton' and method 'onRegisterClick'");
    target.registerButton = Utils.castView(view, R.id.register_btn, "field 'registerButton'", Button.class);
    registerViewRef = view;
    // The debouncing listener drops repeated clicks in quick succession, guarding onRegisterClick
    // against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.emailField = null;
    target.nameField = null;
    target.usernameField = null;
    target.passwordField = null;
    target.receiveEmailField = null;
    target.registerButton = null;

    ((CompoundButton) receiveEmailViewRef).setOnCheckedChangeListener(null);
    receiveEmailViewRef = null;
    registerViewRef.setOnClickListener(null);
    registerViewRef = null;
  }
}
