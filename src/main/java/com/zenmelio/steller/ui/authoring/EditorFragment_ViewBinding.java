/*
 * Binds EditorFragment's views with Butter Knife. The constructor looks up each required view in
 * source by id and stores it in the fragment's fields. It also attaches debounced click handlers
 * to the save, publish and cancel-delete buttons and reads the page margin dimension. unbind
 * reverses this exactly once, nulling the fields and removing the click listeners.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.LockableViewPager;

public class EditorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditorFragment target;

  /**
   * Save button view, kept so unbind can remove its click listener. The next two fields do the
   * same for the publish and cancel-delete buttons.
   */
  private View view7f0901e6;

  private View view7f0901c4;

  private View view7f090062;

  @UiThread
  public EditorFragment_ViewBinding(final EditorFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent from
    // source.
    target.root = Utils.findRequiredViewAsType(source, R.id.editor_root, "field 'root'", FrameLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.editor_pager, "field 'pager'", LockableViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", EditorToolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.editor_progress, "field 'progressBar'", ProgressBar.class);
    target.overlay = Utils.findRequiredView(source, R.id.editor_overlay, "field 'overlay'");
    // One lookup serves both the saveButton field and the click handler; the view is then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.save_story_btn, "field 'saveButton' and method 'onClickSave'");
    target.saveButton = Utils.castView(view, R.id.save_story_btn, "field 'saveButton'", Button.class);
    view7f0901e6 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onClickSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishButton' and method 'onPublishClick'");
    target.publishButton = Utils.castView(view, R.id.publish_btn, "field 'publishButton'", Button.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_delete_btn, "field 'cancelDeleteButton' and method 'onClickCancelDelete'");
    target.cancelDeleteButton = Utils.castView(view, R.id.cancel_delete_btn, "field 'cancelDeleteButton'", Button.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelDelete();
      }
    });
    target.limitsBar = Utils.findRequiredView(source, R.id.limits_bar, "field 'limitsBar'");
    target.limitsTextView = Utils.findRequiredViewAsType(source, R.id.limits_tv, "field 'limitsTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to a whole number of pixels for the current display.
    target.pageMargin = res.getDimensionPixelSize(R.dimen.authoring_page_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.pager = null;
    target.toolbar = null;
    target.progressBar = null;
    target.overlay = null;
    target.saveButton = null;
    target.publishButton = null;
    target.cancelDeleteButton = null;
    target.limitsBar = null;
    target.limitsTextView = null;

    // The anonymous listeners capture the fragment, so removing them stops the buttons from
    // keeping a reference to it.
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
