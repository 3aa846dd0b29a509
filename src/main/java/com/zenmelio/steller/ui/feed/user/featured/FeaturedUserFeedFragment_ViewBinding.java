/*
 * After the base feed binding binds its views, reads the featured-user item spacing dimension as
 * whole pixels into the fragment's feedSpacing field.
 */
package com.zenmelio.steller.ui.feed.user.featured;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.feed.FeedFragment_ViewBinding;

public class FeaturedUserFeedFragment_ViewBinding extends FeedFragment_ViewBinding {
    @UiThread
    public FeaturedUserFeedFragment_ViewBinding(FeaturedUserFeedFragment fragment, View view) {
        super(fragment, view);
        Resources res = view.getContext().getResources();
        fragment.feedSpacing = res.getDimensionPixelSize(R.dimen.featured_user_feed_item_spacing);
    }
}
