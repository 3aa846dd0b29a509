/*
 * Connects a LoaderFragment to its inflated view. It assigns the root, cover image and progress
 * bar fields, routes cancel-button clicks to onCancelClick and reads the page margin in pixels.
 * unbind clears the view fields and the click listener once, and throws if called again.
 */
package com.zenmelio.steller.ui.authoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class LoaderFragment_ViewBinding implements Unbinder {
  private LoaderFragment target;

  private View cancelButtonView;

  /**
   * The source is the fragment's inflated layout, since the fragment itself is not a view.
   */
  @UiThread
  public LoaderFragment_ViewBinding(final LoaderFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.loader_root, "field 'root'", LinearLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.loader_cover_img, "field 'coverImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loader_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // getDimensionPixelSize yields whole pixels, so pageMargin is ready for layout arithmetic.
    // Being a primitive, it is left as is on unbind.
    target.pageMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.authoring_page_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.coverImage = null;
    target.progressBar = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
