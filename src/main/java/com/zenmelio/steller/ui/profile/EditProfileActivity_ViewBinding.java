/*
 * Binds the views of the EditProfileActivity layout to its fields and wires four click handlers to
 * its methods. The constructor looks up each id under a source view, and the butterknife Utils
 * helpers throw when a view is missing or has the wrong type. The clickable views are kept so
 * unbind can detach their listeners. unbind nulls every bound field and listener and may run only
 * once per binding.
 */
package com.zenmelio.steller.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.AvatarEditView;
import com.zenmelio.steller.ui.common.view.FormEditText;
import com.zenmelio.steller.ui.common.view.LockableScrollView;
import com.zenmelio.steller.ui.common.view.croppable.FillCropView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View editHeaderButtonView;

  private View avatarEditViewView;

  private View cancelButtonView;

  private View saveButtonView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.editContainer = Utils.findRequiredViewAsType(source, R.id.profile_edit_container, "field 'editContainer'", ViewGroup.class);
    target.headerPictureView = Utils.findRequiredViewAsType(source, R.id.header_picture_view, "field 'headerPictureView'", FillCropView.class);
    // A clickable view is first found as a plain View so its listener can be set and the view kept
    // for unbind. It is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.edit_header_button, "field 'editHeaderButton' and method 'onClickEditHeader'");
    target.editHeaderButton = Utils.castView(view, R.id.edit_header_button, "field 'editHeaderButton'", ImageButton.class);
    editHeaderButtonView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap calls
    // onClickEditHeader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEditHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_edit_view, "field 'avatarEditView' and method 'onClickEditAvatar'");
    target.avatarEditView = Utils.castView(view, R.id.avatar_edit_view, "field 'avatarEditView'", AvatarEditView.class);
    avatarEditViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEditAvatar();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name'", FormEditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username'", FormEditText.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website_tv, "field 'website'", FormEditText.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.bio_tv, "field 'bio'", FormEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_profile_cancel_btn, "field 'cancelButton' and method 'onClickCancel'");
    target.cancelButton = Utils.castView(view, R.id.edit_profile_cancel_btn, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_save_btn, "field 'saveButton' and method 'onClickSave'");
    target.saveButton = Utils.castView(view, R.id.edit_profile_save_btn, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSave();
      }
    });
    // The scroll view and media picker container are bound without listeners, so unbind only nulls
    // them.
    target.profileEditScrollView = Utils.findRequiredViewAsType(source, R.id.profile_edit_sv, "field 'profileEditScrollView'", LockableScrollView.class);
    target.mediaPickerContainer = Utils.findRequiredViewAsType(source, R.id.edit_profile_media_picker_container, "field 'mediaPickerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // The first call clears target, so a repeated call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.editContainer = null;
    target.headerPictureView = null;
    target.editHeaderButton = null;
    target.avatarEditView = null;
    target.name = null;
    target.username = null;
    target.website = null;
    target.bio = null;
    target.cancelButton = null;
    target.saveButton = null;
    target.profileEditScrollView = null;
    target.mediaPickerContainer = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    editHeaderButtonView.setOnClickListener(null);
    editHeaderButtonView = null;
    avatarEditViewView.setOnClickListener(null);
    avatarEditViewView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
