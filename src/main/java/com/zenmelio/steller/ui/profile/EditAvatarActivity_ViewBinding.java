/*
 * Butter Knife binding that looks up the toolbar, progress bar and crop view by id and stores them
 * in the activity's fields. It fails if any view is missing or has the wrong type. unbind sets the
 * fields back to null and can run only once.
 */
package com.zenmelio.steller.ui.profile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.croppable.FillCropView;

public class EditAvatarActivity_ViewBinding implements Unbinder {
  private EditAvatarActivity target;

  @UiThread
  public EditAvatarActivity_ViewBinding(EditAvatarActivity target) {
    // The single-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAvatarActivity_ViewBinding(EditAvatarActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.avatarPictureView = Utils.findRequiredViewAsType(source, R.id.avatar_picture_view, "field 'avatarPictureView'", FillCropView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAvatarActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.avatarPictureView = null;
  }
}
