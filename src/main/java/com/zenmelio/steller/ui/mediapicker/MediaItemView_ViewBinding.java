/*
 * Binds MediaItemView's four views and its selected-border drawable by resource id from a source
 * view, then releases the views on unbind. Construction throws if a required view is missing or
 * has the wrong type. unbind may be called once; a second call throws because target has already
 * been cleared.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class MediaItemView_ViewBinding implements Unbinder {
  private MediaItemView target;

  @UiThread
  public MediaItemView_ViewBinding(MediaItemView target) {
    // Uses the target as its own view source.
    this(target, target);
  }

  @UiThread
  public MediaItemView_ViewBinding(MediaItemView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.thumb_img, "field 'image'", ImageView.class);
    target.selectedPosition = Utils.findRequiredViewAsType(source, R.id.selected_position_tv, "field 'selectedPosition'", TextView.class);
    target.videoMetadata = Utils.findRequiredViewAsType(source, R.id.video_meta_frame, "field 'videoMetadata'", FrameLayout.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.video_duration_tv, "field 'duration'", TextView.class);
    target.selectedBorder = ContextCompat.getDrawable(source.getContext(), R.drawable.shape_picker_border_selected);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail at the null check above.
    this.target = null;

    target.image = null;
    target.selectedPosition = null;
    target.videoMetadata = null;
    target.duration = null;
  }
}
