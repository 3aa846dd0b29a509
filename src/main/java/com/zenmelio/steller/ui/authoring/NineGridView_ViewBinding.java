/*
 * Copies the two grid colours from resources into a NineGridView's fields. The single-argument and
 * View-based constructors both pass a Context to the third one. Only int colours are stored, so
 * unbind has nothing to release.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zenmelio.steller.R;

public class NineGridView_ViewBinding implements Unbinder {
  @UiThread
  public NineGridView_ViewBinding(NineGridView target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public NineGridView_ViewBinding(NineGridView target, View source) {
    // Uses only the source view's Context; the view itself is never read.
    this(target, source.getContext());
  }

  @UiThread
  public NineGridView_ViewBinding(NineGridView target, Context context) {
    target.editGridBlack = ContextCompat.getColor(context, R.color.edit_grid_black);
    target.editGridWhite = ContextCompat.getColor(context, R.color.edit_grid_white);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
