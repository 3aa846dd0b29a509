/*
 * Connects CollectionTitleView's nameView and attributionView to views found under a source view,
 * and routes clicks on the attribution view to onAttributionClicked. The constructor does the
 * lookups and click wiring, and unbind undoes them. Unbind may run only once, because a second
 * call finds target null and throws.
 */
package com.zenmelio.steller.ui.collection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class CollectionTitleView_ViewBinding implements Unbinder {
  private CollectionTitleView target;

  private View view2131296320;

  @UiThread
  public CollectionTitleView_ViewBinding(CollectionTitleView target) {
    // The single-argument form searches the title view itself for its children.
    this(target, target);
  }

  @UiThread
  public CollectionTitleView_ViewBinding(final CollectionTitleView target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameView'", TextView.class);
    // Kept as a plain View so that unbind can later clear its click listener.
    view = Utils.findRequiredView(source, R.id.attribution_tv, "field 'attributionView' and method 'onAttributionClicked'");
    target.attributionView = Utils.castView(view, R.id.attribution_tv, "field 'attributionView'", TextView.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttributionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast instead of touching the fields
    // again.
    this.target = null;

    target.nameView = null;
    target.attributionView = null;

    // Removing the listener drops its reference to target, so the attribution view no longer calls
    // into the title view.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
