/*
 * Binds pageContainer and the selected border drawable onto a TemplateFeedItemView. The
 * one-argument constructor uses the view itself as the place to search for its children. unbind
 * clears only pageContainer and throws IllegalStateException if it is called twice.
 */
package com.zenmelio.steller.ui.feed.template;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class TemplateFeedItemView_ViewBinding implements Unbinder {
  private TemplateFeedItemView target;

  @UiThread
  public TemplateFeedItemView_ViewBinding(TemplateFeedItemView target) {
    this(target, target);
  }

  @UiThread
  public TemplateFeedItemView_ViewBinding(TemplateFeedItemView target, View source) {
    this.target = target;

    target.pageContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'pageContainer'", FrameLayout.class);

    Context context = source.getContext();
    // The drawable is resolved through ContextCompat with the source view's context, so it follows
    // that context's theme and resources.
    target.selectedBorder = ContextCompat.getDrawable(context, R.drawable.shape_picker_border_selected);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateFeedItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageContainer = null;
  }
}
