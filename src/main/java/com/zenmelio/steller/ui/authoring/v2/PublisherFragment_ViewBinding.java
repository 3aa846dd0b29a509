/*
 * Binds PublisherFragment's five view fields to views looked up by id in the inflated layout, and
 * sets them back to null on unbind. Each lookup is required: a missing id or a view of the wrong
 * type fails with an exception that names the field. The target reference is held only between
 * construction and unbind.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class PublisherFragment_ViewBinding implements Unbinder {
  private PublisherFragment target;

  @UiThread
  public PublisherFragment_ViewBinding(PublisherFragment target, View source) {
    this.target = target;

    // Each call casts the found view to the given class; the quoted field name appears only in the
    // failure message.
    target.cover = Utils.findRequiredViewAsType(source, R.id.publish_cover_img, "field 'cover'", ImageView.class);
    target.coverProgressBar = Utils.findRequiredViewAsType(source, R.id.publish_cover_progress, "field 'coverProgressBar'", ProgressBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.publish_status_tv, "field 'status'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.publish_progress, "field 'progressBar'", ProgressBar.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publish_story_btn, "field 'publishButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.coverProgressBar = null;
    target.status = null;
    target.progressBar = null;
    target.publishButton = null;
  }
}
