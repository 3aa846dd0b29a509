/*
 * A ButterKnife binding for the header view. Its only work is reading the medium_animation integer
 * resource into mediumAnimationDuration. Each of the three constructors ends in the Context one;
 * the View overload uses the source view's context.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenmelio.steller.R;

public class EditableHeaderElementView_ViewBinding implements Unbinder {
  @UiThread
  public EditableHeaderElementView_ViewBinding(EditableHeaderElementView target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public EditableHeaderElementView_ViewBinding(EditableHeaderElementView target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public EditableHeaderElementView_ViewBinding(EditableHeaderElementView target,
      Context context) {
    target.mediumAnimationDuration = context.getResources().getInteger(R.integer.medium_animation);
  }

  /**
   * There is nothing to release, since only a primitive field was bound.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
