/*
 * Connects an AuthFragment to its inflated layout. It looks up the progress bar and the three
 * social sign-in buttons by id, stores the bar in the fragment, and wires each button to the
 * matching fragment method through a debouncing click listener. unbind reverses all of this: it
 * clears the fragment's reference and every listener, and it can run only once.
 */
package com.zenmelio.steller.ui.signin;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class AuthFragment_ViewBinding implements Unbinder {
  private AuthFragment target;

  /**
   * Holds the Facebook button so unbind can detach its listener; the two fields below do the same
   * for the Twitter and Instagram buttons.
   */
  private View view2131296494;

  private View view2131296884;

  private View view2131296547;

  @UiThread
  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent from source, so a layout missing any of
    // these views fails at bind time instead of at first use.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.facebook_btn, "method 'onFacebookSignIn'");
    view2131296494 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a double tap
    // does not start two sign-ins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_btn, "method 'onTwitterSignIn'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_btn, "method 'onInstagramSignIn'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramSignIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFragment target = this.target;
    // target is nulled just below, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
  }
}
