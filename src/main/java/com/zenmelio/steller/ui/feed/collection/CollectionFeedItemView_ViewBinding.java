/*
 * Connects a CollectionFeedItemView to its child views and its root click handler, then undoes
 * that wiring on unbind. Required views (the tile and the name) make the lookup throw if they are
 * missing. The optional views may end up null. Clicks on the root view go through a
 * DebouncingOnClickListener to onClick(). unbind() clears every field and the click listener, and
 * may be called only once.
 */
package com.zenmelio.steller.ui.feed.collection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionImageButton;

public class CollectionFeedItemView_ViewBinding implements Unbinder {
  private CollectionFeedItemView target;

  private View viewSource;

  @UiThread
  public CollectionFeedItemView_ViewBinding(CollectionFeedItemView target) {
    // The one-argument form uses the target as both the owner of the fields and the view tree that
    // is searched.
    this(target, target);
  }

  @UiThread
  public CollectionFeedItemView_ViewBinding(final CollectionFeedItemView target, View source) {
    this.target = target;

    View view;
    target.tile = Utils.findRequiredViewAsType(source, R.id.tile_img, "field 'tile'", FixedAspectImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.attribution = Utils.findOptionalViewAsType(source, R.id.attribution_tv, "field 'attribution'", TextView.class);
    target.followButton = Utils.findOptionalViewAsType(source, R.id.follow_btn, "field 'followButton'", FollowCollectionImageButton.class);
    target.republishButton = Utils.findOptionalViewAsType(source, R.id.republish_btn, "field 'republishButton'", ImageButton.class);
    // The root view is kept in viewSource so that unbind() can detach the click listener it sets
    // here.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFeedItemView target = this.target;
    // A second unbind() fails fast, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tile = null;
    target.name = null;
    target.attribution = null;
    target.followButton = null;
    target.republishButton = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
