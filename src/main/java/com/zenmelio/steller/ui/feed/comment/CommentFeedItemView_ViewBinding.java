/*
 * Binds CommentFeedItemView's child views and click handlers. Each required child is looked up in
 * the source view, cast, and stored in the target's field, and the clickable ones get a debounced
 * listener that calls the matching handler. The root source view gets the toggle-select handler.
 * Every view given a listener is also kept in a field so unbind can detach it; unbind may be
 * called once, and it clears the target's fields and these listeners.
 */
package com.zenmelio.steller.ui.feed.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;

public class CommentFeedItemView_ViewBinding implements Unbinder {
  private CommentFeedItemView target;

  private View view7f0b0094;

  private View view7f0b009b;

  private View view7f0b00de;

  private View view7f0b00a5;

  private View view7f0b00a7;

  private View view7f0b009d;

  @UiThread
  public CommentFeedItemView_ViewBinding(CommentFeedItemView target) {
    // Uses the target itself as the view to search, which suits a view binding its own children.
    this(target, target);
  }

  @UiThread
  public CommentFeedItemView_ViewBinding(final CommentFeedItemView target, View source) {
    this.target = target;

    View view;
    // Fails if the view is missing from the layout; the description names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.comment_feed_item_avatar_img, "field 'avatarView' and method 'onUserClick'");
    target.avatarView = Utils.castView(view, R.id.comment_feed_item_avatar_img, "field 'avatarView'", AvatarImageView.class);
    view7f0b0094 = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap calls onUserClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_feed_item_username_tv, "field 'username' and method 'onUserClick'");
    target.username = Utils.castView(view, R.id.comment_feed_item_username_tv, "field 'username'", TextView.class);
    view7f0b009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_feed_item_comment_tv, "field 'text' and method 'onTextClicked'");
    target.text = Utils.castView(view, R.id.comment_feed_item_comment_tv, "field 'text'", TextView.class);
    view7f0b00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClicked();
      }
    });
    // The timestamp has no click handler, so only the field is set and no reference is kept.
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.comment_feed_item_timestamp_tv, "field 'timestamp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_feed_item_error_img, "field 'errorImage' and method 'onErrorClick'");
    target.errorImage = Utils.castView(view, R.id.comment_feed_item_error_img, "field 'errorImage'", ImageView.class);
    view7f0b00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_feed_item_error_tv, "field 'errorText' and method 'onErrorClick'");
    target.errorText = Utils.castView(view, R.id.comment_feed_item_error_tv, "field 'errorText'", TextView.class);
    view7f0b00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    // The root view takes the toggle-select handler, so a tap anywhere on the row that a child
    // does not consume toggles selection.
    view7f0b009d = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFeedItemView target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.username = null;
    target.text = null;
    target.timestamp = null;
    target.errorImage = null;
    target.errorText = null;

    // Listeners are removed so the views stop calling into the target after unbinding.
    view7f0b0094.setOnClickListener(null);
    view7f0b0094 = null;
    view7f0b009b.setOnClickListener(null);
    view7f0b009b = null;
    view7f0b00de.setOnClickListener(null);
    view7f0b00de = null;
    view7f0b00a5.setOnClickListener(null);
    view7f0b00a5 = null;
    view7f0b00a7.setOnClickListener(null);
    view7f0b00a7 = null;
    view7f0b009d.setOnClickListener(null);
    view7f0b009d = null;
  }
}
