/*
 * Copies the integer resource medium_animation into the target view's mediumAnimationDuration
 * field. The two other constructors pass on the context of the target or of the source view, and
 * unbind has nothing to undo because only a primitive value was assigned.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenmelio.steller.R;

public class EditableMediaElementView_ViewBinding implements Unbinder {
  @UiThread
  public EditableMediaElementView_ViewBinding(EditableMediaElementView target) {
    this(target, target.getContext());
  }

  /**
   * @deprecated Use {@link #EditableMediaElementView_ViewBinding(EditableMediaElementView,
   *             Context)} for a plain View
   */
  @Deprecated
  @UiThread
  public EditableMediaElementView_ViewBinding(EditableMediaElementView target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public EditableMediaElementView_ViewBinding(EditableMediaElementView target, Context context) {
    target.mediumAnimationDuration = context.getResources().getInteger(R.integer.medium_animation);
  }

  /**
   * Nothing is held that needs releasing, since the constructor stores only an int and keeps no
   * view references.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
