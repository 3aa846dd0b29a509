/*
 * Connects the player fragment's fields and click methods to views looked up by id in source, and
 * disconnects them on unbind. The constructor assigns every field and attaches a debounced click
 * listener to each clickable view, keeping each such view in its own field here. unbind nulls the
 * target's fields and then detaches those listeners. Both run on the UI thread, and the binding
 * can be unbound only once.
 */
package com.zenmelio.steller.ui.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;

public class PlayerFragment_ViewBinding implements Unbinder {
  private PlayerFragment target;
  /**
   * One reference per view with a click listener. They are held because unbind nulls the target's
   * fields before clearing listeners, and the share button is kept in no target field at all.
   */
  private View view_player_page_number_text;
  private View view_player_author_name;
  private View view_player_like_button;
  private View view_player_like_count;
  private View view_player_comment_button;
  private View view_player_comment_count;
  private View view_player_collections_button;
  private View view_player_collections_count;
  private View view_back_btn;
  private View view_player_share_button;
  private View view_canonical_pin;

  @UiThread
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    View view;
    // Views used only as fields, such as the root, the bars and the page pin, get no listener.
    target.root = Utils.findRequiredViewAsType(source, R.id.player_root, "field 'root'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.player_top_bar, "field 'topBar'", RelativeLayout.class);
    target.ivPagePin = Utils.findRequiredViewAsType(source, R.id.player_page_pin, "field 'ivPagePin'", ImageView.class);
    target.tvPagePinTitle = Utils.findRequiredViewAsType(source, R.id.player_page_pin_title, "field 'tvPagePinTitle'", TextView.class);
    // The page number text is both a field and a click target. The same pattern repeats for each
    // clickable field below: a lookup, a cast, a saved reference and a listener.
    view = Utils.findRequiredView(source, R.id.player_page_number_text, "field 'pageNumberText' and method 'onPageNumberClick'");
    target.pageNumberText = Utils.castView(view, R.id.player_page_number_text, "field 'pageNumberText'", TextView.class);
    view_player_page_number_text = view;
    // Debouncing drops a second click that arrives before the listener re-enables on the next
    // main-thread pass, so a quick double tap calls onPageNumberClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageNumberClick();
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.player_bottom_bar, "field 'bottomBar'", LinearLayout.class);
    // Tapping the author's name calls onAuthorNameClick; the avatar bound next has no listener
    // here.
    view = Utils.findRequiredView(source, R.id.player_author_name, "field 'authorNameText' and method 'onAuthorNameClick'");
    target.authorNameText = Utils.castView(view, R.id.player_author_name, "field 'authorNameText'", TextView.class);
    view_player_author_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorNameClick();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarImageView.class);
    // The like, comment and collections buttons are ImageButtons, each with its own handler.
    view = Utils.findRequiredView(source, R.id.player_like_button, "field 'likeButton' and method 'onLikeClick'");
    target.likeButton = Utils.castView(view, R.id.player_like_button, "field 'likeButton'", ImageButton.class);
    view_player_like_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_comment_button, "field 'commentButton' and method 'onCommentsClick'");
    target.commentButton = Utils.castView(view, R.id.player_comment_button, "field 'commentButton'", ImageButton.class);
    view_player_comment_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_collections_button, "field 'collectionsButton' and method 'onCollectionsClick'");
    target.collectionsButton = Utils.castView(view, R.id.player_collections_button, "field 'collectionsButton'", ImageButton.class);
    view_player_collections_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionsClick();
      }
    });
    // The count texts sit beside the buttons. The like and collections counts get handlers of
    // their own, distinct from their buttons' handlers.
    view = Utils.findRequiredView(source, R.id.player_like_count, "field 'likeCountText' and method 'onLikeCountClick'");
    target.likeCountText = Utils.castView(view, R.id.player_like_count, "field 'likeCountText'", TextView.class);
    view_player_like_count = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeCountClick();
      }
    });
    // The comment count calls onCommentsClick, the same method as the comment button, so a tap on
    // either runs the same code.
    view = Utils.findRequiredView(source, R.id.player_comment_count, "field 'commentCountText' and method 'onCommentsClick'");
    target.commentCountText = Utils.castView(view, R.id.player_comment_count, "field 'commentCountText'", TextView.class);
    view_player_comment_count = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_collections_count, "field 'collectionCountText' and method 'onCollectionsCountClick'");
    target.collectionCountText = Utils.castView(view, R.id.player_collections_count, "field 'collectionCountText'", TextView.class);
    view_player_collections_count = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionsCountClick();
      }
    });
    // The canonical pin is cast to PinView, a type in this package, and a tap on it calls
    // onLocationClick.
    view = Utils.findRequiredView(source, R.id.canonical_pin, "field 'canonicalPinView' and method 'onLocationClick'");
    target.canonicalPinView = Utils.castView(view, R.id.canonical_pin, "field 'canonicalPinView'", PinView.class);
    view_canonical_pin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    // The back button is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackClicked'");
    target.backBtn = view;
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The browse and end-page containers are plain fields with no listener.
    target.browseContainer = Utils.findRequiredViewAsType(source, R.id.player_browse_container, "field 'browseContainer'", RelativeLayout.class);
    target.endPageContainer = Utils.findRequiredViewAsType(source, R.id.end_page_container, "field 'endPageContainer'", FrameLayout.class);
    // No target field is assigned for the share button; only its click is bound.
    view = Utils.findRequiredView(source, R.id.player_share_button, "method 'onShareClick'");
    view_player_share_button = view;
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
    // Copying target to a local and nulling the field first makes any later unbind throw
    // IllegalStateException rather than run twice.
    PlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.topBar = null;
    target.ivPagePin = null;
    target.tvPagePinTitle = null;
    target.pageNumberText = null;
    target.bottomBar = null;
    target.authorNameText = null;
    target.ivAvatar = null;
    target.likeButton = null;
    target.commentButton = null;
    target.collectionsButton = null;
    target.likeCountText = null;
    target.commentCountText = null;
    target.collectionCountText = null;
    target.canonicalPinView = null;
    target.backBtn = null;
    target.browseContainer = null;
    target.endPageContainer = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer reach it once unbound.
    view_player_page_number_text.setOnClickListener(null);
    view_player_page_number_text = null;
    view_player_author_name.setOnClickListener(null);
    view_player_author_name = null;
    view_player_like_button.setOnClickListener(null);
    view_player_like_button = null;
    view_player_like_count.setOnClickListener(null);
    view_player_like_count = null;
    view_player_comment_button.setOnClickListener(null);
    view_player_comment_button = null;
    view_player_comment_count.setOnClickListener(null);
    view_player_comment_count = null;
    view_player_collections_button.setOnClickListener(null);
    view_player_collections_button = null;
    view_player_collections_count.setOnClickListener(null);
    view_player_collections_count = null;
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_player_share_button.setOnClickListener(null);
    view_player_share_button = null;
    view_canonical_pin.setOnClickListener(null);
    view_canonical_pin = null;
  }
}
