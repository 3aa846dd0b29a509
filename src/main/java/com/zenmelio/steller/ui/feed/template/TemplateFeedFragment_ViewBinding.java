/*
 * Binds the fragment's root layout, its light gray background color and its item spacing from the
 * inflated view, after the superclass binds its own fields. unbind clears root before the
 * superclass bindings and throws if it is called twice.
 */
package com.zenmelio.steller.ui.feed.template;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.feed.FeedFragment_ViewBinding;

public class TemplateFeedFragment_ViewBinding extends FeedFragment_ViewBinding {
  private TemplateFeedFragment target;

  @UiThread
  public TemplateFeedFragment_ViewBinding(TemplateFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.feed_root, "field 'root'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.feedBackgroundColor = ContextCompat.getColor(context, R.color.lightest_gray);

    // getDimensionPixelSize rounds the dimension to whole pixels, which is the integer form the
    // spacing decoration receives.
    target.feedItemSpacing = res.getDimensionPixelSize(R.dimen.template_feed_item_padding);
  }

  @Override
  public void unbind() {
    TemplateFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;

    super.unbind();
  }
}
