/*
 * Binds ProfileFragment's views and handlers. The constructor finds each required view under
 * source and stores it in the fragment's field, cast to that field's type. For each clickable view
 * it also keeps the view in its own field and attaches a debouncing click listener that calls the
 * fragment's handler. The feed pager instead gets an OnPageChangeListener that reports only page
 * selections. unbind runs once after the constructor: it nulls the fragment's fields, then removes
 * every listener through the view fields kept here.
 */
package com.zenmelio.steller.ui.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.IconTextButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowCounts;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View view7f0901ba;

  private View view7f090049;

  private View view7f090207;

  private View view7f090208;

  private View view7f0901a9;

  private View view7f0901b2;

  /**
   * The exact listener object is kept because removeOnPageChangeListener can only remove the same
   * instance that was added.
   */
  private ViewPager.OnPageChangeListener view7f0901b2OnPageChangeListener;

  private View view7f0901b3;

  private View view7f0901ae;

  private View view7f0901b7;

  private View view7f0901bf;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a ProfileFrameLayout, so the
    // layout's root must be that class.
    target.root = Utils.findRequiredViewAsType(source, R.id.profile_root, "field 'root'", ProfileFrameLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.profile_header, "field 'header'", RelativeLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.profile_header_img, "field 'headerImage'", ImageView.class);
    // The view is fetched once as a plain View for the listener and then cast for the field. The
    // description names both uses, so an error points at either the field or the handler.
    view = Utils.findRequiredView(source, R.id.profile_header_name_tv, "field 'name' and method 'onUsernameClick'");
    target.name = Utils.castView(view, R.id.profile_header_name_tv, "field 'name'", TextView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUsernameClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'toolbar'", FrameLayout.class);
    // Kept as a plain View with no cast, so any view type is accepted for toolbarBackground.
    target.toolbarBackground = Utils.findRequiredView(source, R.id.toolbar_background, "field 'toolbarBackground'");
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButton' and method 'onUpClick'");
    target.backButton = Utils.castView(view, R.id.back_btn, "field 'backButton'", ImageButton.class);
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_btn, "field 'settingsButton' and method 'onClickSettings'");
    target.settingsButton = Utils.castView(view, R.id.settings_btn, "field 'settingsButton'", ImageButton.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareButton' and method 'onClickShare'");
    target.shareButton = Utils.castView(view, R.id.share_btn, "field 'shareButton'", ImageButton.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShare();
      }
    });
    // The avatar shares onUsernameClick with the name text and the dropdown image, so three
    // separate views lead to one handler.
    view = Utils.findRequiredView(source, R.id.profile_avatar, "field 'avatar' and method 'onUsernameClick'");
    target.avatar = Utils.castView(view, R.id.profile_avatar, "field 'avatar'", AvatarImageView.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUsernameClick();
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.profile_tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_feed_pager, "field 'feedPager' and method 'onPageChanged'");
    target.feedPager = Utils.castView(view, R.id.profile_feed_pager, "field 'feedPager'", ViewPager.class);
    view7f0901b2 = view;
    // Only onPageSelected does anything; the scroll callbacks are empty. A swipe from page 0 to
    // page 1 reports onPageChanged(1) once and nothing while dragging.
    view7f0901b2OnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChanged(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view7f0901b2OnPageChangeListener);
    // disabledTabs and privateAccountPlaceholder are bound as fields only, with no handler
    // attached.
    target.disabledTabs = Utils.findRequiredViewAsType(source, R.id.profile_disabled_tabs, "field 'disabledTabs'", LinearLayout.class);
    target.privateAccountPlaceholder = Utils.findRequiredViewAsType(source, R.id.profile_private_placeholder, "field 'privateAccountPlaceholder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_follow_btn, "field 'followButton' and method 'onFollowClick'");
    target.followButton = Utils.castView(view, R.id.profile_follow_btn, "field 'followButton'", FollowButton.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_btn, "field 'editButton' and method 'onEditClick'");
    target.editButton = Utils.castView(view, R.id.profile_edit_btn, "field 'editButton'", IconTextButton.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_header_dropdown_img, "field 'dropdownImage' and method 'onUsernameClick'");
    target.dropdownImage = Utils.castView(view, R.id.profile_header_dropdown_img, "field 'dropdownImage'", ImageView.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUsernameClick();
      }
    });
    target.extendedProfile = Utils.findRequiredViewAsType(source, R.id.profile_extended_container, "field 'extendedProfile'", LinearLayout.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.profile_display_name_tv, "field 'displayName'", TextView.class);
    target.followCounts = Utils.findRequiredViewAsType(source, R.id.profile_follow_counts, "field 'followCounts'", FollowCounts.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.profile_bio_tv, "field 'bio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_url_tv, "field 'url' and method 'onUrlClick'");
    target.url = Utils.castView(view, R.id.profile_url_tv, "field 'url'", TextView.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUrlClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so this.target can be cleared first while the fragment's
    // fields are still reachable for nulling.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree.
    target.root = null;
    target.header = null;
    target.headerImage = null;
    target.name = null;
    target.toolbar = null;
    target.toolbarBackground = null;
    target.backButton = null;
    target.settingsButton = null;
    target.shareButton = null;
    target.avatar = null;
    target.tabs = null;
    target.feedPager = null;
    target.disabledTabs = null;
    target.privateAccountPlaceholder = null;
    target.followButton = null;
    target.editButton = null;
    target.dropdownImage = null;
    target.extendedProfile = null;
    target.displayName = null;
    target.followCounts = null;
    target.bio = null;
    target.url = null;

    // Listeners are removed through this class's own view fields, because the fragment's matching
    // fields were nulled just above.
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    ((ViewPager) view7f0901b2).removeOnPageChangeListener(view7f0901b2OnPageChangeListener);
    // The listener object is cleared only after it has been taken off the pager, since removal
    // needs that same instance.
    view7f0901b2OnPageChangeListener = null;
    view7f0901b2 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
