/*
 * Fills the resource fields of a ParagraphContainerView from a context: three colors resolved
 * through ContextCompat and three dimensions converted to whole pixel sizes. It binds no views or
 * listeners, so unbind has nothing to release.
 */
package com.zenmelio.steller.ui.player.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zenmelio.steller.R;

public class ParagraphContainerView_ViewBinding implements Unbinder {
  @UiThread
  public ParagraphContainerView_ViewBinding(ParagraphContainerView target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public ParagraphContainerView_ViewBinding(ParagraphContainerView target, View source) {
    // Only the view's context is used; the resources are then read exactly as in the
    // single-argument form.
    this(target, source.getContext());
  }

  @UiThread
  public ParagraphContainerView_ViewBinding(ParagraphContainerView target, Context context) {
    Resources res = context.getResources();
    target.dashedDark = ContextCompat.getColor(context, R.color.dashed_dark);
    target.dashedMedium = ContextCompat.getColor(context, R.color.dashed_medium);
    target.dashedLight = ContextCompat.getColor(context, R.color.dashed_light);
    // getDimensionPixelSize rounds to a whole pixel count, and a nonzero dimension never rounds
    // down to 0.
    target.dashWidth = res.getDimensionPixelSize(R.dimen.dash_width);
    target.dashLength = res.getDimensionPixelSize(R.dimen.dash_length);
    target.dashBlankLength = res.getDimensionPixelSize(R.dimen.dash_blank_length);
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
