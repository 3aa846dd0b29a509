/*
 * Binds CropFragment's view fields and its cancel and save buttons to views in the inflated
 * layout, and undoes that in unbind. The constructor fails if a required id is missing or has the
 * wrong type. The two button views are kept so unbind can remove their listeners. unbind nulls
 * every bound field, which is what the fragment's mediaFrame null checks guard against.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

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
    target.mediaFrame = Utils.findRequiredViewAsType(source, R.id.crop_media, "field 'mediaFrame'", FrameLayout.class);
    target.aspectBar = Utils.findRequiredViewAsType(source, R.id.aspect_bar, "field 'aspectBar'", LinearLayout.class);
    target.frameRecycler = Utils.findRequiredViewAsType(source, R.id.frame_recycler, "field 'frameRecycler'", RecyclerView.class);
    target.buttonBar = Utils.findRequiredView(source, R.id.button_bar, "field 'buttonBar'");
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    view2131296352 = view;
    // A debouncing listener, so a rapid second tap is ignored instead of calling onCancelClick
    // twice.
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
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaFrame = null;
    target.aspectBar = null;
    target.frameRecycler = null;
    target.buttonBar = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
  }
}
