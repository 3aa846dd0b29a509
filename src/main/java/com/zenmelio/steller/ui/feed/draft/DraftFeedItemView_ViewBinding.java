/*
 * Binds DraftFeedItemView's children with ButterKnife. It finds the cover image and the draft
 * ribbon, and keeps the cover and edit-button views so their debounced click listeners can call
 * onCoverClick and onEditClick. It also reads ribbonPadding from the dimension resources. unbind
 * clears the fields and both click listeners; a second call throws, because target is nulled
 * first.
 */
package com.zenmelio.steller.ui.feed.draft;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class DraftFeedItemView_ViewBinding implements Unbinder {
  private DraftFeedItemView target;

  private View view2131296409;

  private View view2131296441;

  @UiThread
  public DraftFeedItemView_ViewBinding(DraftFeedItemView target) {
    // The single-argument form searches for children inside the view itself, which is what
    // ButterKnife.bind(this) in DraftFeedItemView relies on.
    this(target, target);
  }

  @UiThread
  public DraftFeedItemView_ViewBinding(final DraftFeedItemView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'cover' and method 'onCoverClick'");
    target.cover = Utils.castView(view, R.id.cover_img, "field 'cover'", ImageView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverClick();
      }
    });
    target.draftRibbon = Utils.findRequiredViewAsType(source, R.id.draft_ribbon, "field 'draftRibbon'", TextView.class);
    // The edit button has no field of its own; it is kept in view2131296441 only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onEditClick'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });

    Context context = source.getContext();
    // getDimension returns pixels as a float, the unit onLayout combines with the measured text
    // width and view height.
    target.ribbonPadding = context.getResources().getDimension(R.dimen.ribbon_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftFeedItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.draftRibbon = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
