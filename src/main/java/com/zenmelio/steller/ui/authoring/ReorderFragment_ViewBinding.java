/*
 * Binds ReorderFragment to its layout. The constructor finds the recycler, the done, publish and
 * cancel buttons and the instructions text by id, wires debounced clicks to fragment methods, and
 * reads the page margin in pixels from the source view's resources. The back button gets no field
 * and only routes to onDoneClick, like the done button. unbind clears the view fields and detaches
 * all four listeners, and works once; a second call throws.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ReorderFragment_ViewBinding implements Unbinder {
  private ReorderFragment target;

  /**
   * Four saved views, one for each attached click listener, so unbind can remove every listener.
   */
  private View view7f0900b5;

  private View view7f0901c4;

  private View view7f090060;

  private View view7f090049;

  @UiThread
  public ReorderFragment_ViewBinding(final ReorderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing or wrongly typed view throws
    // with the quoted description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.done_btn, "field 'doneButton' and method 'onDoneClick'");
    target.doneButton = Utils.castView(view, R.id.done_btn, "field 'doneButton'", Button.class);
    view7f0900b5 = view;
    // Debouncing turns rapid repeat taps into one onDoneClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishButton' and method 'onPublishClick'");
    target.publishButton = Utils.castView(view, R.id.publish_btn, "field 'publishButton'", Button.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.cancel_btn, "field 'cancelButton'", Button.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    // Back and done share onDoneClick, so both leave reordering the same way.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onDoneClick'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });

    // The margin comes from the source view's context; getDimensionPixelSize turns the dimension
    // into whole pixels.
    Context context = source.getContext();
    target.pageMargin = context.getResources().getDimensionPixelSize(R.dimen.authoring_reordering_page_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReorderFragment target = this.target;
    // A second unbind fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // pageMargin is left as it is, since it holds a number rather than a view.
    target.recyclerView = null;
    target.doneButton = null;
    target.publishButton = null;
    target.cancelButton = null;
    target.instructions = null;

    // Each listener captures target, so detaching them releases the fragment; the views are then
    // dropped as well.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
  }
}
