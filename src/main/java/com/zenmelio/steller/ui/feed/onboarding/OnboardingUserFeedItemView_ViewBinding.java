/*
 * Binds OnboardingUserFeedItemView's child views to its fields by id and routes follow button
 * clicks to onFollowClick. unbind clears those fields and the click listener. Each required lookup
 * raises an error that quotes the description string if the id is missing or the view has the
 * wrong type. The one-argument constructor uses the item view itself as the source to search.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.feed.story.StoryFeedItemView;

public class OnboardingUserFeedItemView_ViewBinding implements Unbinder {
  private OnboardingUserFeedItemView target;

  /**
   * Holds the follow button view so that unbind can remove its click listener after the target's
   * fields have been cleared.
   */
  private View view2131296497;

  @UiThread
  public OnboardingUserFeedItemView_ViewBinding(OnboardingUserFeedItemView target) {
    this(target, target);
  }

  @UiThread
  public OnboardingUserFeedItemView_ViewBinding(final OnboardingUserFeedItemView target,
      View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.user_feed_item_avatar, "field 'avatarView'", AvatarImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_feed_item_username, "field 'username'", TextView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.user_feed_item_display_name, "field 'displayName'", TextView.class);
    // The view is looked up once as a plain View and then cast. The same instance serves as the
    // field value and as the click target.
    view = Utils.findRequiredView(source, R.id.featured_user_follow_btn, "field 'followButton' and method 'onFollowClick'");
    target.followButton = Utils.castView(view, R.id.featured_user_follow_btn, "field 'followButton'", FollowButton.class);
    view2131296497 = view;
    // The debouncing listener filters rapid repeat clicks before it calls onFollowClick on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowClick();
      }
    });
    // Required lookups do not return null, so this list gets both story views, in the order
    // story_1 then story_2.
    target.storyViews = Utils.listFilteringNull(
        Utils.<StoryFeedItemView>findRequiredViewAsType(source, R.id.user_feed_item_story_1, "field 'storyViews'", StoryFeedItemView.class),
        Utils.<StoryFeedItemView>findRequiredViewAsType(source, R.id.user_feed_item_story_2, "field 'storyViews'", StoryFeedItemView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingUserFeedItemView target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.username = null;
    target.displayName = null;
    target.followButton = null;
    target.storyViews = null;

    // Removing the listener stops the button from holding a reference to the target through the
    // anonymous listener.
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
