/*
 * Binds a ReorderFragment.PageViewHolder to its item view. The constructor looks up four required
 * child views by id, casts them and stores them in the holder's fields. It reads the short
 * animation duration from resources and sends clicks on both the show-delete button and its
 * container to the holder's onShowDeleteClick. unbind reverses this exactly once. The binding
 * keeps its own references to the two clicked views so it can still detach their listeners after
 * the holder's fields are nulled.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.TouchEnabledFrame;

public class ReorderFragment$PageViewHolder_ViewBinding implements Unbinder {
  private ReorderFragment.PageViewHolder target;

  private View showDeleteButtonView;

  private View showDeleteFrameView;

  @UiThread
  public ReorderFragment$PageViewHolder_ViewBinding(final ReorderFragment.PageViewHolder target,
      View source) {
    this.target = target;

    target.pageFrame = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'pageFrame'", FrameLayout.class);
    View view;
    // The button and its surrounding container share one handler, so a tap on either counts; the
    // message text names both the field and the method in any lookup failure.
    view = Utils.findRequiredView(source, R.id.show_delete_btn, "field 'showDeleteButton' and method 'onShowDeleteClick'");
    target.showDeleteButton = Utils.castView(view, R.id.show_delete_btn, "field 'showDeleteButton'", ImageButton.class);
    showDeleteButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not call
    // onShowDeleteClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_delete_container, "field 'showDeleteFrame' and method 'onShowDeleteClick'");
    target.showDeleteFrame = Utils.castView(view, R.id.show_delete_container, "field 'showDeleteFrame'", TouchEnabledFrame.class);
    showDeleteFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDeleteClick();
      }
    });
    target.deletePageView = Utils.findRequiredViewAsType(source, R.id.delete_page, "field 'deletePageView'", DeletePageView.class);

    // The duration comes from the view's own context, so it follows that context's resource
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.shortAnimDuration = res.getInteger(R.integer.short_animation);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReorderFragment.PageViewHolder target = this.target;
    // A second unbind fails fast instead of working on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageFrame = null;
    target.showDeleteButton = null;
    target.showDeleteFrame = null;
    target.deletePageView = null;

    // Listeners are detached through the saved views because the holder's fields were nulled just
    // above.
    showDeleteButtonView.setOnClickListener(null);
    showDeleteButtonView = null;
    showDeleteFrameView.setOnClickListener(null);
    showDeleteFrameView = null;
  }
}
