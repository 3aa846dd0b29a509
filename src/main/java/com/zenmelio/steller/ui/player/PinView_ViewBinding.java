/*
 * ButterKnife binding for PinView: the constructor looks up the required name and image views and
 * assigns them to the target's fields. unbind clears them.
 */
package com.zenmelio.steller.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class PinView_ViewBinding implements Unbinder {
  private PinView target;

  @UiThread
  public PinView_ViewBinding(PinView target) {
    // PinView is its own root, so it is both the target and the view searched for children.
    this(target, target);
  }

  @UiThread
  public PinView_ViewBinding(PinView target, View source) {
    this.target = target;

    target.tvPinName = Utils.findRequiredViewAsType(source, R.id.tvPinName, "field 'tvPinName'", TextView.class);
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinName = null;
    target.ivPin = null;
  }
}
