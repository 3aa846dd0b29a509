/*
 * Links TopicFeedItemView's tile and name fields to the child views with ids tile_img and name_tv,
 * and routes clicks on the root view to its onTopicClick; unbind reverses all of this.
 */
package com.zenmelio.steller.ui.feed.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.steller.R;

public class TopicFeedItemView_ViewBinding implements Unbinder {
  private TopicFeedItemView target;

  private View viewSource;

  @UiThread
  public TopicFeedItemView_ViewBinding(TopicFeedItemView target) {
    this(target, target);
  }

  @UiThread
  public TopicFeedItemView_ViewBinding(TopicFeedItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the view, and castView throws if the view
    // has another type, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.tile_img, "field 'tile'");
    target.tile = Utils.castView(view, R.id.tile_img, "field 'tile'", FixedAspectImageView.class);
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'name'");
    target.name = Utils.castView(view, R.id.name_tv, "field 'name'", TextView.class);
    viewSource = source;
    // The debouncing listener drops a click that follows another too closely.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFeedItemView target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tile = null;
    target.name = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
