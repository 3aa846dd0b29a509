/*
 * Binds ShareProfileFragment to its layout: the constructor looks up the toolbar, share image and
 * share button in the source view and throws if any is missing or of the wrong type. It also
 * routes button clicks to onClickShare. unbind clears those fields and the click listener exactly
 * once; a second call throws IllegalStateException.
 */
package com.zenmelio.steller.ui.profile.sharing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ShareProfileFragment_ViewBinding implements Unbinder {
  private ShareProfileFragment target;

  private View buttonView;

  @UiThread
  public ShareProfileFragment_ViewBinding(final ShareProfileFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareButton' and method 'onClickShare'");
    target.shareButton = Utils.castView(view, R.id.share_btn, "field 'shareButton'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap normally calls onClickShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.shareImage = null;
    target.shareButton = null;

    // Removing the listener means the button no longer holds the fragment through the anonymous
    // listener once it is unbound.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
