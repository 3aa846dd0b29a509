/*
 * Connects CloseStoryBottomSheet to its inflated layout. It finds the three buttons by id, fills
 * discardButton and saveButton, and attaches click listeners that call onDiscardClick, onSaveClick
 * and onCancelClick. The found views are kept so unbind can detach the listeners and clear the
 * fields. unbind works only once; a second call throws IllegalStateException.
 */
package com.zenmelio.steller.ui.authoring;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class CloseStoryBottomSheet_ViewBinding implements Unbinder {
  private CloseStoryBottomSheet target;

  private View view2131296434;

  private View view2131296742;

  private View view2131296352;

  @UiThread
  public CloseStoryBottomSheet_ViewBinding(CloseStoryBottomSheet target) {
    // This form searches the sheet's own children, which matches ButterKnife.bind(this) in the
    // sheet's constructor.
    this(target, target);
  }

  @UiThread
  public CloseStoryBottomSheet_ViewBinding(final CloseStoryBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.discard_btn, "field 'discardButton' and method 'onDiscardClick'");
    target.discardButton = Utils.castView(view, R.id.discard_btn, "field 'discardButton'", Button.class);
    view2131296434 = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // quick repeated taps call onDiscardClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDiscardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_story_btn, "field 'saveButton' and method 'onSaveClick'");
    target.saveButton = Utils.castView(view, R.id.save_story_btn, "field 'saveButton'", Button.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
    // cancel_btn is bound only for its click method and has no field on the sheet.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseStoryBottomSheet target = this.target;
    // The target is cleared first so that a second unbind fails at this check instead of working
    // on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discardButton = null;
    target.saveButton = null;

    // Removing each listener drops the anonymous listener's reference to the sheet before the
    // stored views are cleared.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
