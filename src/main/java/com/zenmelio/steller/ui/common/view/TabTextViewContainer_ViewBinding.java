/*
 * Binds the two text views of a TabTextViewContainer by id and clears them again on unbind.
 */
package com.zenmelio.steller.ui.common.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class TabTextViewContainer_ViewBinding implements Unbinder {
  private TabTextViewContainer target;

  @UiThread
  public TabTextViewContainer_ViewBinding(TabTextViewContainer target) {
    // With no separate source view, the target itself is searched for the child views.
    this(target, target);
  }

  @UiThread
  public TabTextViewContainer_ViewBinding(TabTextViewContainer target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a TextView; the string names the field in
    // that error.
    target.normalTextView = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'normalTextView'", TextView.class);
    target.selectedTextView = Utils.findRequiredViewAsType(source, R.id.selected_tv, "field 'selectedTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTextViewContainer target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTextView = null;
    target.selectedTextView = null;
  }
}
