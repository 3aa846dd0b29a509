/*
 * Binds an EditCollectionActivity's view fields and click handlers, and later releases them. The
 * constructor looks up each view by id under a root view, sets the matching field on the activity,
 * and attaches a click listener to the header edit, cancel and save buttons that calls the
 * activity's handler for that button. It also resolves one color into the activity. unbind()
 * reverses this by nulling the fields and removing the listeners, and it may run only once per
 * binding.
 */
package com.zenmelio.steller.ui.collection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.FormEditText;
import com.zenmelio.steller.ui.common.view.croppable.FillCropView;

public class EditCollectionActivity_ViewBinding implements Unbinder {
  private EditCollectionActivity target;

  /**
   * Held only so unbind can remove the header button's click listener; view7f0900ba and
   * view7f0900bb do the same for the cancel and save buttons.
   */
  private View view7f0900bc;

  private View view7f0900ba;

  private View view7f0900bb;

  @UiThread
  public EditCollectionActivity_ViewBinding(EditCollectionActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCollectionActivity_ViewBinding(final EditCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.headerPictureView = Utils.findRequiredViewAsType(source, R.id.collection_header_picture_view, "field 'headerPictureView'", FillCropView.class);
    // Fetched first as a plain View because the same instance is then cast into the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.edit_header_button, "field 'editHeaderButton' and method 'onClickEditHeader'");
    target.editHeaderButton = Utils.castView(view, R.id.edit_header_button, "field 'editHeaderButton'", ImageButton.class);
    view7f0900bc = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap runs onClickEditHeader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditHeader();
      }
    });
    target.collectionName = Utils.findRequiredViewAsType(source, R.id.collection_name_tv, "field 'collectionName'", FormEditText.class);
    target.collectionDescription = Utils.findRequiredViewAsType(source, R.id.collection_description_tv, "field 'collectionDescription'", FormEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_collection_cancel_btn, "field 'cancelButton' and method 'onClickCancel'");
    target.cancelButton = Utils.castView(view, R.id.edit_collection_cancel_btn, "field 'cancelButton'", Button.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_collection_save_btn, "field 'saveButton' and method 'onClickSave'");
    target.saveButton = Utils.castView(view, R.id.edit_collection_save_btn, "field 'saveButton'", Button.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });

    // Read from the root view's context once at bind time; unbind leaves this int alone because it
    // holds no view.
    target.midGrayColor = ContextCompat.getColor(source.getContext(), R.color.mid_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCollectionActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding no longer refers to the activity.
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.headerPictureView = null;
    target.editHeaderButton = null;
    target.collectionName = null;
    target.collectionDescription = null;
    target.cancelButton = null;
    target.saveButton = null;

    // Removing the listeners drops their references to the activity from views that may outlive
    // it.
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
