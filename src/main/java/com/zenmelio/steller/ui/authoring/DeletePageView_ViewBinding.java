/*
 * Butter Knife binding for DeletePageView. It finds the two delete buttons and the root layout
 * under the given source view, casts each one to its field type, and gives each a debounced click
 * listener. Both buttons call onClickDelete and the root calls onClickCancel. unbind clears the
 * three fields and their listeners, and throws if it is called a second time.
 */
package com.zenmelio.steller.ui.authoring;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class DeletePageView_ViewBinding implements Unbinder {
  private DeletePageView target;

  private View view2131296736;

  private View view2131296423;

  private View view2131296424;

  @UiThread
  public DeletePageView_ViewBinding(DeletePageView target) {
    // The view itself is used as the search root, which matches DeletePageView binding its own
    // children with ButterKnife.bind(this).
    this(target, target);
  }

  @UiThread
  public DeletePageView_ViewBinding(final DeletePageView target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and castView throws if the view is not a Button, so the layout
    // must supply these ids with these types.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteButton' and method 'onClickDelete'");
    target.deleteButton = Utils.castView(view, R.id.delete_btn, "field 'deleteButton'", Button.class);
    // Each view is also kept in its own field, because unbind clears the target's fields before it
    // removes the listeners.
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img_btn, "field 'deleteImageButton' and method 'onClickDelete'");
    target.deleteImageButton = Utils.castView(view, R.id.delete_img_btn, "field 'deleteImageButton'", ImageButton.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClickCancel'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletePageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteButton = null;
    target.deleteImageButton = null;
    target.root = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
