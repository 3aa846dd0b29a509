/*
 * Binds DraftFeedFragment's create-story button with ButterKnife, after the base feed bindings are
 * made. It finds the required view, stores it in the fragment's field and routes debounced clicks
 * to onClickCreateStory. unbind reverses this: it clears the field and the click listener, then
 * hands off to the base unbind. A second unbind throws.
 */
package com.zenmelio.steller.ui.feed.draft;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.feed.FeedFragment_ViewBinding;

public class DraftFeedFragment_ViewBinding extends FeedFragment_ViewBinding {
  private DraftFeedFragment target;

  private View view2131296410;

  @UiThread
  public DraftFeedFragment_ViewBinding(final DraftFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_story_btn, "field 'createStoryButton' and method 'onClickCreateStory'");
    target.createStoryButton = Utils.castView(view, R.id.create_story_btn, "field 'createStoryButton'", ImageButton.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateStory();
      }
    });
  }

  @Override
  public void unbind() {
    DraftFeedFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createStoryButton = null;

    // Removing the listener stops the anonymous click handler, which captures target, from keeping
    // the fragment reachable through the view.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    super.unbind();
  }
}
