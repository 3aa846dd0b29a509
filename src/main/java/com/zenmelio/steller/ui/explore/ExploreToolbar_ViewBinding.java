/*
 * Connects an ExploreToolbar to its child views. The constructor looks up each required view in
 * source, assigns the toolbar's fields, and routes clicks, editor actions, focus changes and text
 * changes to the toolbar's handlers. The view fields here keep the views that received listeners,
 * so that unbind can detach exactly those listeners and the text watcher and then clear the
 * toolbar's fields. unbind works once; a second call throws IllegalStateException.
 */
package com.zenmelio.steller.ui.explore;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ExploreToolbar_ViewBinding implements Unbinder {
  private ExploreToolbar target;

  private View view2131296751;

  private View view2131296755;

  private TextWatcher view2131296764TextWatcher;

  private View view2131296764;

  private View view2131296758;

  @UiThread
  public ExploreToolbar_ViewBinding(ExploreToolbar target) {
    // Using the toolbar as source makes every lookup search the toolbar's own view tree.
    this(target, target);
  }

  @UiThread
  public ExploreToolbar_ViewBinding(final ExploreToolbar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found; the description string names the field and
    // methods that need the view, for that error's message.
    view = Utils.findRequiredView(source, R.id.search_box_collapsed, "field 'collapsedView' and method 'onCollapsedClick'");
    target.collapsedView = view;
    view2131296751 = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until the main thread
    // re-enables it, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapsedClick();
      }
    });
    target.expandedView = Utils.findRequiredView(source, R.id.search_box_expanded, "field 'expandedView'");
    view = Utils.findRequiredView(source, R.id.search_clear_btn, "field 'searchClearButton' and method 'onSearchClearClick'");
    // castView throws if the view is not a FrameLayout, the type of the field.
    target.searchClearButton = Utils.castView(view, R.id.search_clear_btn, "field 'searchClearButton'", FrameLayout.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView', method 'onSearchAction', method 'onFocusChanged', and method 'onQueryChanged'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", EditText.class);
    view2131296764 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the returned boolean tells the TextView whether the
        // action was consumed.
        return target.onSearchAction(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    // The watcher is kept in a field because removeTextChangedListener in unbind needs the same
    // instance.
    view2131296764TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; the before and after callbacks do nothing.
        target.onQueryChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296764TextWatcher);
    view = Utils.findRequiredView(source, R.id.search_exit_btn, "method 'onExitClick'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
    // Reads the platform's short animation time, the value named by the BindInt annotation on the
    // field.
    target.animationDuration = source.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreToolbar target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws instead of
    // working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsedView = null;
    target.expandedView = null;
    target.searchClearButton = null;
    target.searchView = null;

    // Detaching the listeners stops these views from calling into the toolbar after unbinding.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    ((TextView) view2131296764).setOnEditorActionListener(null);
    view2131296764.setOnFocusChangeListener(null);
    ((TextView) view2131296764).removeTextChangedListener(view2131296764TextWatcher);
    view2131296764TextWatcher = null;
    view2131296764 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
  }
}
