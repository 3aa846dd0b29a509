/*
 * Looks up the sign-up fragment's guest and sign-in links and the email button by id. Clicks on
 * all three are wired to the fragment's handlers, and touches on the two links to its fade
 * handlers. The parent binding is set up first and released last. Each view with listeners is kept
 * so unbind can detach them.
 */
package com.zenmelio.steller.ui.signin;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class SignUpFragment_ViewBinding extends AuthFragment_ViewBinding {
  private SignUpFragment target;

  private View browseAsGuestView;

  private View signInNowView;

  private View emailButtonView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves the field and both handlers, and the description names all three if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.browse_as_guest_tv, "field 'browseAsGuest', method 'onBrowseClick', and method 'onBrowseTouch'");
    target.browseAsGuest = Utils.castView(view, R.id.browse_as_guest_tv, "field 'browseAsGuest'", TextView.class);
    browseAsGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBrowseClick();
      }
    });
    // The touch handler returns false, so the click registered above still runs after the fade.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onBrowseTouch(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_now_tv, "field 'signInNow', method 'onSignInClick', and method 'onSignInTouch'");
    target.signInNow = Utils.castView(view, R.id.sign_in_now_tv, "field 'signInNow'", TextView.class);
    signInNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignInClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onSignInTouch(event);
      }
    });
    // The email button is never stored on the fragment; only this binding keeps it, for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.email_btn, "method 'onSignUp'");
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // Calling unbind twice fails because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseAsGuest = null;
    target.signInNow = null;

    // Clearing every listener cuts the views' references to the fragment before the parent
    // unbinds.
    browseAsGuestView.setOnClickListener(null);
    browseAsGuestView.setOnTouchListener(null);
    browseAsGuestView = null;
    signInNowView.setOnClickListener(null);
    signInNowView.setOnTouchListener(null);
    signInNowView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;

    super.unbind();
  }
}
