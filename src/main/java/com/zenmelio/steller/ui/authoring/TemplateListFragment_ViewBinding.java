/*
 * Connects TemplateListFragment's view fields, click handlers and padding to the inflated layout,
 * and undoes that. The constructor looks up each required view, failing if one is missing, assigns
 * the fields, and installs debouncing click listeners that call the fragment's handlers. unbind
 * clears the fields and listeners and may run only once.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class TemplateListFragment_ViewBinding implements Unbinder {
  private TemplateListFragment target;

  private View pageContainerView;

  private View saveButtonView;

  private View cancelButtonView;

  @UiThread
  public TemplateListFragment_ViewBinding(final TemplateListFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.template_list_root, "field 'root'", LinearLayout.class);
    View view;
    // page_container is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.page_container, "field 'pageContainer' and method 'onClickPageContainer'");
    target.pageContainer = Utils.castView(view, R.id.page_container, "field 'pageContainer'", FrameLayout.class);
    pageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPageContainer(clicked);
      }
    });
    target.templateFeedContainer = Utils.findRequiredViewAsType(source, R.id.template_feed_container, "field 'templateFeedContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveButton' and method 'onSaveClick'");
    target.saveButton = Utils.castView(view, R.id.save_btn, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
    // The cancel button has a click handler but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read as a pixel dimension from resources rather than from a view.
    target.padding = res.getDimension(R.dimen.template_feed_item_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateListFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.pageContainer = null;
    target.templateFeedContainer = null;
    target.saveButton = null;

    // Listeners are removed so the views no longer refer to the fragment.
    pageContainerView.setOnClickListener(null);
    pageContainerView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
