/*
 * Wires the SMS and email buttons in a FindFriendsLocalFragment's layout to onClickSmsButton and
 * onClickEmailButton. Each button is kept so that unbind can detach its listener. Both ids must be
 * present in the layout or the lookup throws, and a second unbind throws IllegalStateException.
 */
package com.zenmelio.steller.ui.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class FindFriendsLocalFragment_ViewBinding implements Unbinder {
  private FindFriendsLocalFragment target;

  private View smsButton;

  private View emailButton;

  @UiThread
  public FindFriendsLocalFragment_ViewBinding(final FindFriendsLocalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sms_btn, "method 'onClickSmsButton'");
    smsButton = view;
    // Debouncing keeps a fast double tap from opening two compose screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSmsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_btn, "method 'onClickEmailButton'");
    emailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEmailButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    smsButton.setOnClickListener(null);
    smsButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
  }
}
