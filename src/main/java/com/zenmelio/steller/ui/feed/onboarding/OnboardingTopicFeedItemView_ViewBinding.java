/*
 * Wires an OnboardingTopicFeedItemView to its child views and its follow-button click, and undoes
 * that wiring in unbind. The constructor fills tile, name and followButton from the given source
 * view and routes debounced clicks on the follow button to onClickFollowButton.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButton;

public class OnboardingTopicFeedItemView_ViewBinding implements Unbinder {
  private OnboardingTopicFeedItemView target;

  private View view2131296514;

  @UiThread
  public OnboardingTopicFeedItemView_ViewBinding(OnboardingTopicFeedItemView target) {
    // Uses the item view itself as the source to search.
    this(target, target);
  }

  @UiThread
  public OnboardingTopicFeedItemView_ViewBinding(final OnboardingTopicFeedItemView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these views fails here.
    target.tile = Utils.findRequiredViewAsType(source, R.id.tile_img, "field 'tile'", FixedAspectImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followButton' and method 'onClickFollowButton'");
    target.followButton = Utils.castView(view, R.id.follow_btn, "field 'followButton'", FollowTopicButton.class);
    // Kept so unbind can remove the click listener later.
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollowButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingTopicFeedItemView target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tile = null;
    target.name = null;
    target.followButton = null;

    // Clearing the listener stops later clicks from reaching a target whose fields are now null.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
