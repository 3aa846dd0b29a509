/*
 * Wires the avatar, author name and attribution views of a StoryFeedItemHeaderView to its fields
 * and routes their taps to the view's handler methods; unbind undoes it. The constructor finds
 * each view under the source root, assigns the typed field, keeps the raw view so its listener can
 * be removed later, and attaches a debouncing click listener that calls the target. Unbind may run
 * only once, and a second call throws.
 */
package com.zenmelio.steller.ui.feed.story;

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

public class StoryFeedItemHeaderView_ViewBinding implements Unbinder {
  private StoryFeedItemHeaderView target;

  /**
   * Raw view kept only so unbind can detach its click listener; the two fields below serve the
   * same purpose.
   */
  private View avatarImageView;

  private View headerAuthorView;

  private View attributionView;

  @UiThread
  public StoryFeedItemHeaderView_ViewBinding(StoryFeedItemHeaderView target) {
    // The header view is both the target and the root searched for its children.
    this(target, target);
  }

  @UiThread
  public StoryFeedItemHeaderView_ViewBinding(final StoryFeedItemHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain the avatar, author
    // and attribution text views.
    view = Utils.findRequiredView(source, R.id.avatar_image_view, "method 'onAvatarClick'");
    target.authorAvatar = Utils.castView(view, R.id.avatar_image_view, "field 'authorAvatar'", AvatarImageView.class);
    avatarImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_author_tv, "method 'onAuthorClick'");
    target.authorView = Utils.castView(view, R.id.header_author_tv, "field 'authorView'", TextView.class);
    headerAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorClick();
      }
    });
    // Optional lookups leave the field null when the layout lacks the view, so the header must
    // null-check these two.
    target.attributionImage = Utils.findOptionalViewAsType(source, R.id.attribution_img, "field 'attributionImage'", ImageView.class);
    target.inCollectionText = Utils.findOptionalViewAsType(source, R.id.in_tv, "field 'inCollectionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attribution_tv, "method 'onAttributionClick'");
    target.attributionText = Utils.castView(view, R.id.attribution_tv, "field 'attributionText'", TextView.class);
    attributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttributionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryFeedItemHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    target.authorAvatar = null;
    target.authorView = null;
    target.attributionImage = null;
    target.inCollectionText = null;
    target.attributionText = null;

    // Removing the listeners drops the anonymous classes that capture the target.
    avatarImageView.setOnClickListener(null);
    avatarImageView = null;
    headerAuthorView.setOnClickListener(null);
    headerAuthorView = null;
    attributionView.setOnClickListener(null);
    attributionView = null;
  }
}
