/*
 * Sets the default background color of a FillCropView from a color resource, using the context of
 * the target or of the given source view. Nothing is held afterwards, so unbind has nothing to
 * undo.
 */
package com.zenmelio.steller.ui.common.view.croppable;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zenmelio.steller.R;

public class FillCropView_ViewBinding implements Unbinder {
  @UiThread
  public FillCropView_ViewBinding(FillCropView target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public FillCropView_ViewBinding(FillCropView target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public FillCropView_ViewBinding(FillCropView target, Context context) {
    target.defaultBackground = ContextCompat.getColor(context, R.color.fill_crop_default_background);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
