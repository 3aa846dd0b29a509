/*
 * Binds the player fragment's views from an inflated root view and ties their clicks to the
 * fragment's handler methods, and unbind reverses both. The constructor looks up each view by id.
 * It stores seven typed views in the fragment's fields, including the recycler view, and sets a
 * click listener on seven views that calls the matching fragment method. The class keeps its own
 * plain View references so unbind can still detach every listener after it has cleared the
 * fragment's fields.
 */
package com.zenmelio.steller.ui.player.v5;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class PlayerFragment_ViewBinding implements Unbinder {
  private PlayerFragment target;

  /**
   * Kept separately from the fragment's typed fields so unbind can remove this view's click
   * listener after those fields are nulled.
   */
  private View likeButtonView;

  private View likeCountView;

  private View commentButtonView;

  private View commentCountView;

  private View collectionsButtonView;

  private View collectionsCountView;

  private View shareButtonView;

  @UiThread
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    View view;
    // The recycler view only gets a field and no listener, so unbind just clears the field for it.
    target.playerRecyclerView = Utils.findRequiredViewAsType(source, R.id.player_rv, "field 'playerRecyclerView'", RecyclerView.class);
    // Each clickable view is found once and then cast to the field's type. The description names
    // both the field and the handler so a missing id or wrong type reports which binding failed.
    view = Utils.findRequiredView(source, R.id.player_like_button, "field 'likeButton' and method 'onLikeClick'");
    target.likeButton = Utils.castView(view, R.id.player_like_button, "field 'likeButton'", ImageButton.class);
    likeButtonView = view;
    // The debouncing listener calls doClick rather than onClick, so rapid repeated taps do not
    // each reach the fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_like_count, "field 'likeCountText' and method 'onLikeCountClick'");
    target.likeCountText = Utils.castView(view, R.id.player_like_count, "field 'likeCountText'", TextView.class);
    likeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_comment_button, "field 'commentButton' and method 'onCommentsClick'");
    target.commentButton = Utils.castView(view, R.id.player_comment_button, "field 'commentButton'", ImageButton.class);
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClick();
      }
    });
    // The comment count and the comment button both call onCommentsClick, so tapping either one
    // opens the same screen.
    view = Utils.findRequiredView(source, R.id.player_comment_count, "field 'commentCountText' and method 'onCommentsClick'");
    target.commentCountText = Utils.castView(view, R.id.player_comment_count, "field 'commentCountText'", TextView.class);
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_collections_button, "field 'collectionsButton' and method 'onCollectionsClick'");
    target.collectionsButton = Utils.castView(view, R.id.player_collections_button, "field 'collectionsButton'", ImageButton.class);
    collectionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_collections_count, "field 'collectionCountText' and method 'onCollectionsCountClick'");
    target.collectionCountText = Utils.castView(view, R.id.player_collections_count, "field 'collectionCountText'", TextView.class);
    collectionsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionsCountClick();
      }
    });
    // The share button is bound only for its click: the fragment gets no field for it, and
    // shareButtonView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.player_share_button, "method 'onShareClick'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    // The target is read into a local and the field is nulled before anything else, so a second
    // unbind throws here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerRecyclerView = null;
    target.likeButton = null;
    target.likeCountText = null;
    target.commentButton = null;
    target.commentCountText = null;
    target.collectionsButton = null;
    target.collectionCountText = null;

    // Removing each listener drops the anonymous listener, which holds the captured fragment, from
    // the view.
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    likeCountView.setOnClickListener(null);
    likeCountView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
    commentCountView.setOnClickListener(null);
    commentCountView = null;
    collectionsButtonView.setOnClickListener(null);
    collectionsButtonView = null;
    collectionsCountView.setOnClickListener(null);
    collectionsCountView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
