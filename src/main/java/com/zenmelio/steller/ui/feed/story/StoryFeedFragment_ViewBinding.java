/*
 * Binds the fragment's create button, toolbar and likes string from a root view after the base
 * binding has handled the shared feed views, and routes the button's click and long click to the
 * fragment's handlers. unbind reverses this only once: it nulls the fragment's fields, detaches
 * both listeners and then lets the base class unbind; a second call throws.
 */
package com.zenmelio.steller.ui.feed.story;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.feed.FeedFragment_ViewBinding;

public class StoryFeedFragment_ViewBinding extends FeedFragment_ViewBinding {
  private StoryFeedFragment target;

  /**
   * Kept so unbind can still detach the listeners after the fragment's field has been cleared.
   */
  private View createStoryButtonView;

  @UiThread
  public StoryFeedFragment_ViewBinding(final StoryFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_story_btn, "field 'createStoryButton', method 'onCreateStoryClick', and method 'onCreateStoryLongClick'");
    target.createStoryButton = Utils.castView(view, R.id.create_story_btn, "field 'createStoryButton'", ImageButton.class);
    createStoryButtonView = view;
    // The debouncing listener drops rapid repeat taps, so onCreateStoryClick does not fire twice
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateStoryClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onCreateStoryLongClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    // Read from resources when binding happens, not bound to a view.
    target.likesTitle = context.getResources().getString(R.string.likes);
  }

  @Override
  public void unbind() {
    StoryFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createStoryButton = null;
    target.toolbar = null;

    createStoryButtonView.setOnClickListener(null);
    createStoryButtonView.setOnLongClickListener(null);
    createStoryButtonView = null;

    super.unbind();
  }
}
