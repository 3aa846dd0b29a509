/*
 * Connects the fragment's layout to its fields and click methods. The constructor looks up each
 * required view in source and assigns the four view fields. It also gives each of eight clickable
 * views a DebouncingOnClickListener that calls the matching fragment method. Those eight views are
 * kept in fields so unbind can remove the listeners. unbind then nulls the fragment's view fields
 * and the kept views, and it can succeed only once for each binding.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class UserSettingsListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to detect that the bindings are already
   * cleared.
   */
  private UserSettingsListFragment target;

  /**
   * Holds the liked_stories_tv view so unbind can remove its listener. Each view* field below
   * holds the view looked up just before it is assigned in the constructor.
   */
  private View view2131296563;

  private View view2131296496;

  private View view2131296886;

  private View view2131296549;

  private View view2131296624;

  private View view2131296359;

  private View view2131296262;

  private View view2131296790;

  @UiThread
  public UserSettingsListFragment_ViewBinding(final UserSettingsListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.facebookDescription = Utils.findRequiredViewAsType(source, R.id.facebook_description_tv, "field 'facebookDescription'", TextView.class);
    target.twitterDescription = Utils.findRequiredViewAsType(source, R.id.twitter_description_tv, "field 'twitterDescription'", TextView.class);
    target.instagramDescription = Utils.findRequiredViewAsType(source, R.id.instagram_description_tv, "field 'instagramDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liked_stories_tv, "method 'onLikedStoriesClick'");
    view2131296563 = view;
    // The debouncing listener filters rapid repeat taps before calling doClick, so a double tap
    // does not trigger navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikedStoriesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_row, "method 'onFacebookClick'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_row, "method 'onTwitterClick'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_row, "method 'onInstagramClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_tv, "method 'onNotificationsClick'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_tv, "method 'onChangePasswordClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onAboutClick'");
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    // The fragment method only opens the confirmation dialog. Sign-out itself waits for the
    // dialog's positive button.
    view = Utils.findRequiredView(source, R.id.sign_out_btn, "method 'onSignOutClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingsListFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the state check above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.facebookDescription = null;
    target.twitterDescription = null;
    target.instagramDescription = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbinding.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
