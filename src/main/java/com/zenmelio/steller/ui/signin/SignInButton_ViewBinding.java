/*
 * Binds SignInButton's image and label by id and routes touches on the button to its onTouch
 * method; unbind clears both again. The one-argument constructor uses the button as both the
 * target and the view root.
 */
package com.zenmelio.steller.ui.signin;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class SignInButton_ViewBinding implements Unbinder {
  private SignInButton target;

  private View viewSource;

  @UiThread
  public SignInButton_ViewBinding(SignInButton target) {
    this(target, target);
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public SignInButton_ViewBinding(final SignInButton target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.login_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'text'", TextView.class);
    view = source;
    viewSource = view;
    // The listener is set on the root view, so a touch anywhere on the button reaches onTouch, and
    // its return value decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInButton target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;

    viewSource.setOnTouchListener(null);
    viewSource = null;
  }
}
