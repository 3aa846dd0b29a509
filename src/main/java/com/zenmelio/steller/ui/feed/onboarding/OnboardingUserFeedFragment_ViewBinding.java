/*
 * Binds views through the parent feed binding first, then reads the featured-user item spacing
 * from the source view's resources and stores it in pixels on the fragment's feedSpacing field.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.feed.FeedFragment_ViewBinding;

public class OnboardingUserFeedFragment_ViewBinding extends FeedFragment_ViewBinding {
  @UiThread
  public OnboardingUserFeedFragment_ViewBinding(OnboardingUserFeedFragment target, View source) {
    super(target, source);

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize rounds the dimension to a whole pixel count for the current screen
    // density.
    target.feedSpacing = res.getDimensionPixelSize(R.dimen.featured_user_feed_item_spacing);
  }
}
