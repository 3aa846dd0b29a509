/*
 * Binds a NavigationToolbarView to its child views. It looks up the back button and title by id,
 * casting each to its expected type, and reads the spacing dimension in pixels. It also installs a
 * debouncing click listener that calls the view's onClick. unbind reverses this once, clearing the
 * view fields and the click listener but leaving the spacing value in place.
 */
package com.zenmelio.steller.ui.common.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class NavigationToolbarView_ViewBinding implements Unbinder {
  private NavigationToolbarView target;

  /**
   * Kept separately so unbind can remove the click listener after target.backButton has been
   * cleared.
   */
  private View backButtonView;

  @UiThread
  public NavigationToolbarView_ViewBinding(NavigationToolbarView target) {
    // The single-argument form uses the target itself as the root that child views are searched
    // under.
    this(target, target);
  }

  @UiThread
  public NavigationToolbarView_ViewBinding(final NavigationToolbarView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, when the id is missing or the view has the
    // wrong type, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_btn, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.spacing = res.getDimensionPixelSize(R.dimen.nav_title_spacing);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationToolbarView target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.title = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
