/*
 * Connects an EditorToolbar to the views inside it. It looks up the four buttons by id, stores the
 * add-page button and the button array on the toolbar, and installs click listeners that call the
 * toolbar's handler methods. unbind reverses this once, dropping the stored references and
 * listeners; a second unbind throws.
 */
package com.zenmelio.steller.ui.authoring;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class EditorToolbar_ViewBinding implements Unbinder {
  private EditorToolbar target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them after the toolbar's
   * own fields are cleared.
   */
  private View addPageView;

  private View backButtonView;

  private View layoutsButtonView;

  private View reorderButtonView;

  @UiThread
  public EditorToolbar_ViewBinding(EditorToolbar target) {
    // The toolbar is both target and view tree to search, since it inflated its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public EditorToolbar_ViewBinding(final EditorToolbar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the message names the field
    // and method involved.
    view = Utils.findRequiredView(source, R.id.action_add_page, "field 'addPageButton' and method 'onClickAddPageButton'");
    target.addPageButton = Utils.castView(view, R.id.action_add_page, "field 'addPageButton'", ImageButton.class);
    addPageView = view;
    // DebouncingOnClickListener keeps a burst of taps from invoking the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddPageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClickBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_layouts, "method 'onClickLayoutsButton'");
    layoutsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayoutsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_reorder, "method 'onClickReorderPagesButton'");
    reorderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReorderPagesButton();
      }
    });
    // Array order is back, layouts, add page, reorder. Every lookup is required, so nothing is
    // null and the filtered array always holds four buttons.
    target.buttons = Utils.arrayFilteringNull(
        Utils.<ImageButton>findRequiredViewAsType(source, R.id.back_btn, "field 'buttons'", ImageButton.class), 
        Utils.<ImageButton>findRequiredViewAsType(source, R.id.action_layouts, "field 'buttons'", ImageButton.class), 
        Utils.<ImageButton>findRequiredViewAsType(source, R.id.action_add_page, "field 'buttons'", ImageButton.class), 
        Utils.<ImageButton>findRequiredViewAsType(source, R.id.action_reorder, "field 'buttons'", ImageButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorToolbar target = this.target;
    // Stops a second unbind before it dereferences listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPageButton = null;
    target.buttons = null;

    addPageView.setOnClickListener(null);
    addPageView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    layoutsButtonView.setOnClickListener(null);
    layoutsButtonView = null;
    reorderButtonView.setOnClickListener(null);
    reorderButtonView = null;
  }
}
