/*
 * Connects a FindFriendsFragment to its inflated view. The constructor finds the toolbar, tabs and
 * pager by id and adds a page listener that forwards each selected page to updateIconTint. It also
 * reads the tint colors and icon drawables from the view's context. unbind clears the view fields
 * and removes the listener, and throws if called a second time. Colors and drawables are left on
 * the fragment.
 */
package com.zenmelio.steller.ui.friends;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmelio.steller.R;

public class FindFriendsFragment_ViewBinding implements Unbinder {
  private FindFriendsFragment target;

  private View pagerView;

  private ViewPager.OnPageChangeListener pagerPageChangeListener;

  @UiThread
  public FindFriendsFragment_ViewBinding(final FindFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The pager is kept in pagerView so that unbind removes the same listener instance it added. A
    // missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.pager, "field 'pager' and method 'updateIconTint'");
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    pagerView = view;
    pagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.updateIconTint(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pagerPageChangeListener);
    Context context = source.getContext();
    target.zenmelioBlue = ContextCompat.getColor(context, R.color.blue);
    target.facebookBlue = ContextCompat.getColor(context, R.color.facebookBlue);
    target.twitterBlue = ContextCompat.getColor(context, R.color.twitterBlue);
    target.instagramGray = ContextCompat.getColor(context, R.color.mid_gray);
    target.person = ContextCompat.getDrawable(context, R.drawable.ic_person_18dp);
    target.twitter = ContextCompat.getDrawable(context, R.drawable.ic_twitter_18dp);
    target.facebook = ContextCompat.getDrawable(context, R.drawable.ic_facebook_18dp);
    target.instagram = ContextCompat.getDrawable(context, R.drawable.ic_instagram_18dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind finds null
    // and throws instead of touching the views again.
    FindFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.pager = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pagerPageChangeListener);
    pagerPageChangeListener = null;
    pagerView = null;
  }
}
