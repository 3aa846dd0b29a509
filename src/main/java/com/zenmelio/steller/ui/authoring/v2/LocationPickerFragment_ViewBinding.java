/*
 * Connects a LocationPickerFragment to its view tree. The constructor finds the map style toggle,
 * cancel and save views under the given source view and stores the toggle in the fragment. It then
 * attaches click listeners that forward to the fragment's onClickMapStyle, onCancelClick and
 * onSaveClick. unbind may run at most once; it drops the fragment reference, clears the toggle
 * field and detaches every listener.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class LocationPickerFragment_ViewBinding implements Unbinder {
  private LocationPickerFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view7f090149;

  private View view7f090060;

  private View view7f0901e2;

  @UiThread
  public LocationPickerFragment_ViewBinding(final LocationPickerFragment target, View source) {
    this.target = target;

    View view;
    // The string describes this binding in the error Butter Knife raises when the id is not found
    // under source, so a layout lacking this view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.map_style_toggle, "field 'mapStyleToggle' and method 'onClickMapStyle'");
    target.mapStyleToggle = Utils.castView(view, R.id.map_style_toggle, "field 'mapStyleToggle'", ImageButton.class);
    view7f090149 = view;
    // A debouncing listener drops a second tap that arrives before its reset, so a quick double
    // tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMapStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveClick'");
    view7f0901e2 = view;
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
    LocationPickerFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapStyleToggle = null;

    // Removing each listener releases the anonymous listener objects, which hold the fragment,
    // from views that may outlive it.
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
