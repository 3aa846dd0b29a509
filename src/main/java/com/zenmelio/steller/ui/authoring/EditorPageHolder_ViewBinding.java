/*
 * Fills EditorPageHolder's wiggle, fling velocity and animation duration fields from the given
 * context's resources, converting the two dimensions to whole pixels. Binding only copies values,
 * so unbind has nothing to release. The deprecated overload uses the view's context.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenmelio.steller.R;

public class EditorPageHolder_ViewBinding implements Unbinder {
  @UiThread
  public EditorPageHolder_ViewBinding(EditorPageHolder target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public EditorPageHolder_ViewBinding(EditorPageHolder target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public EditorPageHolder_ViewBinding(EditorPageHolder target, Context context) {
    Resources res = context.getResources();
    target.pageDeleteWiggle = res.getDimensionPixelSize(R.dimen.authoring_page_delete_wiggle);
    target.minFlingVelocity = res.getDimensionPixelSize(R.dimen.authoring_page_delete_fling_velocity);
    target.mediumAnimDuration = res.getInteger(R.integer.medium_animation);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
