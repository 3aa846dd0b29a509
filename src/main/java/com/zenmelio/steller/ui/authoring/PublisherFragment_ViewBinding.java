/*
 * Binds a PublisherFragment to its layout with ButterKnife. The constructor finds each required
 * view by id, casts it into the fragment's fields, and wires a long-click on the cover and a
 * debounced click on the publish button to fragment methods. unbind undoes this once by clearing
 * the fields and detaching both listeners; a second call throws.
 */
package com.zenmelio.steller.ui.authoring;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class PublisherFragment_ViewBinding implements Unbinder {
  private PublisherFragment target;

  /**
   * Kept only so unbind can detach the long-click listener from the cover image.
   */
  private View view7f0901c5;

  private View view7f0901c9;

  @UiThread
  public PublisherFragment_ViewBinding(final PublisherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // binding stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.publish_cover_img, "field 'cover' and method 'onCoverLongClick'");
    target.cover = Utils.castView(view, R.id.publish_cover_img, "field 'cover'", ImageView.class);
    view7f0901c5 = view;
    // Whatever onCoverLongClick returns decides whether the long press counts as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onCoverLongClick();
      }
    });
    target.coverProgressBar = Utils.findRequiredViewAsType(source, R.id.publish_cover_progress, "field 'coverProgressBar'", ProgressBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.publish_status_tv, "field 'status'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.publish_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.publish_story_btn, "field 'publishButton' and method 'onClickPublishStory'");
    target.publishButton = Utils.castView(view, R.id.publish_story_btn, "field 'publishButton'", Button.class);
    view7f0901c9 = view;
    // The debouncing listener turns a burst of rapid taps into a single onClickPublishStory call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublishStory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherFragment target = this.target;
    // Clearing target before anything else makes unbind one-shot, so a repeat call fails here
    // instead of on null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.coverProgressBar = null;
    target.status = null;
    target.progressBar = null;
    target.publishButton = null;

    // Both listeners capture target, so they are detached here to drop their hold on the fragment.
    view7f0901c5.setOnLongClickListener(null);
    view7f0901c5 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
