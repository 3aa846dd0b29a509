/*
 * Connects CollectionFragment's annotated fields to views in the inflated layout, wires three
 * click handlers, and undoes all of it in unbind. The constructor looks up each required view,
 * casts it to the field's type, and keeps the three clickable views in view2131296329,
 * view2131296369 and view2131296367 so unbind can detach their listeners. unbind works once; a
 * second call throws because target is already null.
 */
package com.zenmelio.steller.ui.collection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.IconTextButton;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionTextButton;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  private View view2131296329;

  private View view2131296369;

  private View view2131296367;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup; the quoted text names the field and method in the failure message when the
    // view is missing or of another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.collection_header, "field 'header'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.collection_header_title, "field 'titleView'", CollectionTitleView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.collection_toolbar, "field 'toolbar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButton' and method 'onUpClick'");
    target.backButton = Utils.castView(view, R.id.back_btn, "field 'backButton'", ImageButton.class);
    view2131296329 = view;
    // DebouncingOnClickListener calls doClick for a click and suppresses rapid repeat clicks, so
    // the fragment's onUpClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpClick();
      }
    });
    target.toolbarBackground = Utils.findRequiredViewAsType(source, R.id.toolbar_background, "field 'toolbarBackground'", ImageView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.collection_header_img, "field 'headerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection_follow_btn, "field 'followButton' and method 'onFollowClick'");
    target.followButton = Utils.castView(view, R.id.collection_follow_btn, "field 'followButton'", FollowCollectionTextButton.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_edit_btn, "field 'editButton' and method 'onEditClick'");
    target.editButton = Utils.castView(view, R.id.collection_edit_btn, "field 'editButton'", IconTextButton.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // Guards against a second unbind; target is cleared on the next line, so any later call trips
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.titleView = null;
    target.toolbar = null;
    target.backButton = null;
    target.toolbarBackground = null;
    target.headerImage = null;
    target.followButton = null;
    target.editButton = null;

    // Listeners are detached from the kept views so they no longer reference the fragment after
    // unbind.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
