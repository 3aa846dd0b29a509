/*
 * Connects a ShareItemView to its icon and description children and routes taps on both to
 * onShareClick. The constructor finds each required view, casts it into the target's field and
 * keeps the raw view so that unbind can detach its click listener. unbind clears both fields and
 * both listeners and may run only once.
 */
package com.zenmelio.steller.ui.sharing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ShareItemView_ViewBinding implements Unbinder {
  private ShareItemView target;

  private View iconView;

  private View descriptionView;

  @UiThread
  public ShareItemView_ViewBinding(ShareItemView target) {
    // Uses the target itself as the root in which to search for the children.
    this(target, target);
  }

  @UiThread
  public ShareItemView_ViewBinding(final ShareItemView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_thumb_img, "field 'icon' and method 'onShareClick'");
    target.icon = Utils.castView(view, R.id.share_thumb_img, "field 'icon'", ImageView.class);
    iconView = view;
    // A debouncing listener, so taps in quick succession trigger onShareClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_description_tv, "field 'description' and method 'onShareClick'");
    target.description = Utils.castView(view, R.id.share_description_tv, "field 'description'", TextView.class);
    descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareItemView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.description = null;

    iconView.setOnClickListener(null);
    iconView = null;
    descriptionView.setOnClickListener(null);
    descriptionView = null;
  }
}
