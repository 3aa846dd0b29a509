/*
 * Butter Knife binding for CropFragment. The constructor looks up the root layout and the page
 * container by id, and gives the cancel and save buttons debounced listeners that call the
 * fragment's handlers. unbind reverses all of this by clearing the fragment's view fields and both
 * listeners.
 */
package com.zenmelio.steller.ui.authoring;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class CropFragment_ViewBinding implements Unbinder {
  private CropFragment target;

  private View view2131296352;

  private View view2131296738;

  @UiThread
  public CropFragment_ViewBinding(final CropFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when a view is missing or has another type, so the layout
    // must contain all four ids.
    target.root = Utils.findRequiredViewAsType(source, R.id.crop_root, "field 'root'", LinearLayout.class);
    target.pageContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'pageContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    // The button is kept in a field so unbind can detach its listener after the target's fields
    // are cleared.
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of succeeding
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.pageContainer = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
  }
}
