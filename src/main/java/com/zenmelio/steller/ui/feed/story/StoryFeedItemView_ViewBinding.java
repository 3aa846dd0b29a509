/*
 * Binds StoryFeedItemView's child views to its fields and attaches debouncing click listeners that
 * call its handler methods; unbind clears the fields and the listeners. Only the cover is
 * required; every other view is found with findViewById or an optional lookup, so when the layout
 * lacks it no listener is attached. Each clickable view is also stored in a private field so
 * unbind can detach its listener, and unbind may be called only once.
 */
package com.zenmelio.steller.ui.feed.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.CoverImageView;

public class StoryFeedItemView_ViewBinding implements Unbinder {
  private StoryFeedItemView target;

  /**
   * Clickable views remembered for unbind; every one except coverView stays null when its view is
   * absent.
   */
  private View coverView;

  private View titleView;

  private View likesView;

  private View likesImageView;

  private View likesFullView;

  private View commentsView;

  private View editView;

  @UiThread
  public StoryFeedItemView_ViewBinding(StoryFeedItemView target) {
    // Used when the item view is also the root searched for its children.
    this(target, target);
  }

  @UiThread
  public StoryFeedItemView_ViewBinding(final StoryFeedItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when cover_img is missing, so every layout used with
    // StoryFeedItemView must include it.
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'cover' and method 'onCoverClick'");
    target.cover = Utils.castView(view, R.id.cover_img, "field 'cover'", CoverImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverClick();
      }
    });
    target.rankView = Utils.findOptionalViewAsType(source, R.id.rank_tv, "field 'rankView'", TextView.class);
    // A plain findViewById lets the title be absent; the stored reference and the listener are set
    // only when the view exists.
    view = source.findViewById(R.id.title_tv);
    target.titleView = Utils.castView(view, R.id.title_tv, "field 'titleView'", TextView.class);
    if (view != null) {
      titleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTitleClick();
        }
      });
    }
    target.snippetView = Utils.findOptionalViewAsType(source, R.id.snippet_tv, "field 'snippetView'", TextView.class);
    target.authorView = Utils.findOptionalViewAsType(source, R.id.author_tv, "field 'authorView'", TextView.class);
    // The whole likes row reports onLikesClick, separately from the like icons handled below.
    view = source.findViewById(R.id.likes);
    target.likes = Utils.castView(view, R.id.likes, "field 'likes'", LinearLayout.class);
    if (view != null) {
      likesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLikesClick();
        }
      });
    }
    // Both like icons call onLikeClick, so a tap on either reaches the same handler.
    view = source.findViewById(R.id.likes_img);
    target.likesImage = Utils.castView(view, R.id.likes_img, "field 'likesImage'", ImageView.class);
    if (view != null) {
      likesImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLikeClick();
        }
      });
    }
    view = source.findViewById(R.id.likes_full_img);
    target.likesFullImage = Utils.castView(view, R.id.likes_full_img, "field 'likesFullImage'", ImageView.class);
    if (view != null) {
      likesFullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLikeClick();
        }
      });
    }
    target.likesCount = Utils.findOptionalViewAsType(source, R.id.likes_tv, "field 'likesCount'", TextView.class);
    view = source.findViewById(R.id.comments);
    target.comments = Utils.castView(view, R.id.comments, "field 'comments'", LinearLayout.class);
    if (view != null) {
      commentsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCommentsClick();
        }
      });
    }
    // The comments icons and count get fields only; no listeners are attached to them here.
    target.commentsImage = Utils.findOptionalViewAsType(source, R.id.comments_img, "field 'commentsImage'", ImageView.class);
    target.commentsFullImage = Utils.findOptionalViewAsType(source, R.id.comments_full_img, "field 'commentsFullImage'", ImageView.class);
    target.commentsCount = Utils.findOptionalViewAsType(source, R.id.comments_tv, "field 'commentsCount'", TextView.class);
    target.attributionImage = Utils.findOptionalViewAsType(source, R.id.attribution_img, "field 'attributionImage'", ImageView.class);
    target.inCollectionText = Utils.findOptionalViewAsType(source, R.id.in_tv, "field 'inCollectionText'", TextView.class);
    target.attributionText = Utils.findOptionalViewAsType(source, R.id.attribution_tv, "field 'attributionText'", TextView.class);
    // Kept as a plain View because StoryFeedItemView uses it only as a null check that decides
    // whether attribution is rendered.
    target.attributionContainer = source.findViewById(R.id.attribution_container);
    // edit_btn has no field on the target; the stored reference exists only so unbind can detach
    // its listener.
    view = source.findViewById(R.id.edit_btn);
    if (view != null) {
      editView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEditClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryFeedItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    // After these fields are nulled, calling show on the item view would fail on the cover access,
    // so it must not be shown again.
    target.cover = null;
    target.rankView = null;
    target.titleView = null;
    target.snippetView = null;
    target.authorView = null;
    target.likes = null;
    target.likesImage = null;
    target.likesFullImage = null;
    target.likesCount = null;
    target.comments = null;
    target.commentsImage = null;
    target.commentsFullImage = null;
    target.commentsCount = null;
    target.attributionImage = null;
    target.inCollectionText = null;
    target.attributionText = null;
    target.attributionContainer = null;

    // The cover listener is cleared without a check because the required lookup guarantees it was
    // set; the rest are guarded because their views may not exist.
    coverView.setOnClickListener(null);
    coverView = null;
    if (titleView != null) {
      titleView.setOnClickListener(null);
      titleView = null;
    }
    if (likesView != null) {
      likesView.setOnClickListener(null);
      likesView = null;
    }
    if (likesImageView != null) {
      likesImageView.setOnClickListener(null);
      likesImageView = null;
    }
    if (likesFullView != null) {
      likesFullView.setOnClickListener(null);
      likesFullView = null;
    }
    if (commentsView != null) {
      commentsView.setOnClickListener(null);
      commentsView = null;
    }
    if (editView != null) {
      editView.setOnClickListener(null);
      editView = null;
    }
  }
}
