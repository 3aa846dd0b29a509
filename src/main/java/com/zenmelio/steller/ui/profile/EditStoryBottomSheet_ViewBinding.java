/*
 * Wires EditStoryBottomSheet's three buttons to its click methods. The constructor looks up each
 * required view under source, keeps it in a field, and sets a debouncing click listener that calls
 * the matching method on target. unbind undoes this by clearing target and removing each listener,
 * and it may run only once per binding.
 */
package com.zenmelio.steller.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class EditStoryBottomSheet_ViewBinding implements Unbinder {
  private EditStoryBottomSheet target;

  private View view7f0900a7;

  private View view7f0900b9;

  private View view7f090060;

  @UiThread
  public EditStoryBottomSheet_ViewBinding(EditStoryBottomSheet target) {
    // Uses the sheet itself as the view tree to search, since the sheet holds its own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public EditStoryBottomSheet_ViewBinding(final EditStoryBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, when the id is missing. A layout
    // without any one of the three buttons therefore fails as soon as it is bound.
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onDeleteClick'");
    view7f0900a7 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap
    // does not call the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onEditClick'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a binding that was already cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the sheet reachable.
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
