/*
 * Wires ParagraphEditingFragment's layout into its fields and click handlers, and undoes that
 * wiring in unbind(). The constructor looks up the root, the frame and the three buttons, and
 * fails if any is missing. Each button is kept in a field so unbind can remove its listener.
 */
package com.zenmelio.steller.ui.authoring;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ParagraphEditingFragment_ViewBinding implements Unbinder {
  private ParagraphEditingFragment target;

  /**
   * The previous button's view, kept only so unbind can clear its click listener; the next two
   * fields play the same role for the next and done buttons.
   */
  private View view7f0901a7;

  private View view7f090160;

  private View view7f0900b5;

  @UiThread
  public ParagraphEditingFragment_ViewBinding(final ParagraphEditingFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the view is absent or has the wrong type, so a layout change
    // that drops one of these ids fails at bind time.
    target.root = Utils.findRequiredViewAsType(source, R.id.paragraph_edit_root, "field 'root'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.paragraph_edit_content, "field 'frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.previous_btn, "field 'previousButton' and method 'onClickPrevious'");
    target.previousButton = Utils.castView(view, R.id.previous_btn, "field 'previousButton'", ImageButton.class);
    view7f0901a7 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextButton' and method 'onClickNext'");
    target.nextButton = Utils.castView(view, R.id.next_btn, "field 'nextButton'", ImageButton.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // The done button has no fragment field; it is looked up only to attach onClickDone.
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onClickDone'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParagraphEditingFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.frame = null;
    target.previousButton = null;
    target.nextButton = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
