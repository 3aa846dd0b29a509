/*
 * Connects FindFriendsSocialFragment's annotated fields to views in an inflated layout and routes
 * link-button clicks to onConnectClick. The constructor does every lookup immediately and fails if
 * a required view is missing or has the wrong type. unbind reverses each assignment, so the
 * fragment no longer holds view references.
 */
package com.zenmelio.steller.ui.friends;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class FindFriendsSocialFragment_ViewBinding implements Unbinder {
  private FindFriendsSocialFragment target;

  private View view2131296572;

  @UiThread
  public FindFriendsSocialFragment_ViewBinding(final FindFriendsSocialFragment target,
      View source) {
    this.target = target;

    View view;
    target.connectView = Utils.findRequiredView(source, R.id.connect_view, "field 'connectView'");
    target.permissionTextView = Utils.findRequiredViewAsType(source, R.id.permission_tv, "field 'permissionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_btn, "field 'connectButton' and method 'onConnectClick'");
    target.connectButton = Utils.castView(view, R.id.link_btn, "field 'connectButton'", Button.class);
    // The button is kept separately so unbind can detach its listener after the fragment's
    // connectButton field has been nulled.
    view2131296572 = view;
    // A debouncing listener keeps rapid repeated taps from calling onConnectClick several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
    target.feedFrame = Utils.findRequiredViewAsType(source, R.id.feed_frame, "field 'feedFrame'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendsSocialFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectView = null;
    target.permissionTextView = null;
    target.connectButton = null;
    target.feedFrame = null;
    target.progressBar = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
