/*
 * Connects a FeaturedUserFeedItemView to its child views and click handlers. The constructor looks
 * up each required child by id, casts it to the field type and stores it on the target. It also
 * sets debouncing click listeners that call the view's follow, user and story handlers. It keeps
 * its own reference to every view it gave a listener, so unbind can remove those listeners and
 * null the target's fields. unbind may run only once; a second call throws.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.CoverImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;

public class FeaturedUserFeedItemView_ViewBinding implements Unbinder {
  private FeaturedUserFeedItemView target;

  private View followButtonView;

  private View itemView;

  private View storyView1;

  private View storyView2;

  private View storyView3;

  @UiThread
  public FeaturedUserFeedItemView_ViewBinding(FeaturedUserFeedItemView target) {
    // The view is used as its own search root, which matches the item view binding itself after
    // inflation.
    this(target, target);
  }

  @UiThread
  public FeaturedUserFeedItemView_ViewBinding(final FeaturedUserFeedItemView target, View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.user_feed_item_avatar, "field 'avatarView'", AvatarImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_feed_item_username, "field 'username'", TextView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.user_feed_item_display_name, "field 'displayName'", TextView.class);
    // findRequiredView throws if the id is not in the layout; the description string appears only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.featured_user_follow_btn, "field 'followButton' and method 'onFollowClick'");
    target.followButton = Utils.castView(view, R.id.featured_user_follow_btn, "field 'followButton'", FollowButton.class);
    followButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    // The row root gets the user click listener, and child views with their own listeners take
    // their own taps.
    view = source;
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feed_item_story_1, "method 'onStoryClick'");
    storyView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a CoverImageView before passing it on, so
        // onStoryClick gets the exact cover that was tapped.
        target.onStoryClick(Utils.castParam(p0, "doClick", 0, "onStoryClick", 0, CoverImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feed_item_story_2, "method 'onStoryClick'");
    storyView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoryClick(Utils.castParam(p0, "doClick", 0, "onStoryClick", 0, CoverImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feed_item_story_3, "method 'onStoryClick'");
    storyView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoryClick(Utils.castParam(p0, "doClick", 0, "onStoryClick", 0, CoverImageView.class));
      }
    });
    // The same three ids are looked up again to build the cover list in slot order, so list index
    // i matches story slot i in show.
    target.storyCovers = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.user_feed_item_story_1, "field 'storyCovers'", CoverImageView.class), Utils.findRequiredViewAsType(source, R.id.user_feed_item_story_2, "field 'storyCovers'", CoverImageView.class), Utils.findRequiredViewAsType(source, R.id.user_feed_item_story_3, "field 'storyCovers'", CoverImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedUserFeedItemView target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails here instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.username = null;
    target.displayName = null;
    target.followButton = null;
    target.storyCovers = null;

    // Removing the listeners keeps the views from holding callbacks into the target after
    // unbinding.
    followButtonView.setOnClickListener(null);
    followButtonView = null;
    itemView.setOnClickListener(null);
    itemView = null;
    storyView1.setOnClickListener(null);
    storyView1 = null;
    storyView2.setOnClickListener(null);
    storyView2 = null;
    storyView3.setOnClickListener(null);
    storyView3 = null;
  }
}
