/*
 * Makes a click anywhere on a FindFriendsItemView call its onClick method. The one-argument
 * constructor uses the item view itself as the click source. unbind clears that listener once and
 * throws if called again.
 */
package com.zenmelio.steller.ui.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class FindFriendsItemView_ViewBinding implements Unbinder {
  private FindFriendsItemView target;

  private View viewSource;

  @UiThread
  public FindFriendsItemView_ViewBinding(FindFriendsItemView target) {
    this(target, target);
  }

  @UiThread
  public FindFriendsItemView_ViewBinding(final FindFriendsItemView target, View source) {
    this.target = target;

    View view;
    view = source;
    viewSource = view;
    // The debouncing listener ignores clicks that arrive while a previous one is still being
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
