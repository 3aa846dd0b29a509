/*
 * Connects an AboutFragment to its inflated view. The constructor looks up the toolbar and build
 * label and stores them in the fragment's fields. It also attaches debouncing click listeners to
 * the three link rows, and each listener calls one of the fragment's handlers. Each clickable view
 * is kept in its own field so that unbind can detach its listener later. unbind clears the
 * fragment's fields and the listeners, and it may run only once.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View view7f0901a8;

  private View view7f090241;

  private View view7f090007;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout mismatch shows up at bind time and not as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buildLabel = Utils.findRequiredViewAsType(source, R.id.build_tv, "field 'buildLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onPrivacyPolicyClick'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_tv, "method 'onTermsOfServiceClick'");
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfServiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.acknowledgements_tv, "method 'onAcknowledgementsClick'");
    view7f090007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcknowledgementsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buildLabel = null;

    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090007.setOnClickListener(null);
    view7f090007 = null;
  }
}
