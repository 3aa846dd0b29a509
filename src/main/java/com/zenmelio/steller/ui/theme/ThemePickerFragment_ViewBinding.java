/*
 * Binds ThemePickerFragment's views. The constructor finds next_btn and cancel_btn in the inflated
 * layout, stores next_btn in nextButton, and attaches debounced click listeners that call
 * onClickNext and onClickCancel. unbind reverses all of this.
 */
package com.zenmelio.steller.ui.theme;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ThemePickerFragment_ViewBinding implements Unbinder {
  private ThemePickerFragment target;

  private View view7f090160;

  private View view7f090060;

  @UiThread
  public ThemePickerFragment_ViewBinding(final ThemePickerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextButton' and method 'onClickNext'");
    target.nextButton = Utils.castView(view, R.id.next_btn, "field 'nextButton'", Button.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClickCancel'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemePickerFragment target = this.target;
    // unbind may run only once: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;

    // Clearing the listeners stops later clicks from calling into a fragment whose views are gone.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
