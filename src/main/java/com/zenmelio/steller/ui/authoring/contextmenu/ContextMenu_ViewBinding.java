/*
 * Connects a ContextMenu to its inflated layout. It finds the two buttons, both labels and the
 * icon by id, casts them into the menu's fields, wires each button click to the matching menu
 * method, and loads the background color and three pixel sizes from resources. unbind clears the
 * view fields and click listeners, and can run only once.
 */
package com.zenmelio.steller.ui.authoring.contextmenu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ContextMenu_ViewBinding implements Unbinder {
  private ContextMenu target;

  private View cropMediaButtonView;

  private View replaceMediaButtonView;

  @UiThread
  public ContextMenu_ViewBinding(ContextMenu target) {
    // The menu is its own view root, so lookups search its inflated children.
    this(target, target);
  }

  @UiThread
  public ContextMenu_ViewBinding(final ContextMenu target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field and method, when the id is absent or has the
    // wrong type, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.crop_media_btn, "field 'cropMediaButton' and method 'onClickCropMedia'");
    target.cropMediaButton = Utils.castView(view, R.id.crop_media_btn, "field 'cropMediaButton'", LinearLayout.class);
    // The button view is kept so unbind can remove its click listener later.
    cropMediaButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another click, so a quick
    // double tap calls onClickCropMedia once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCropMedia();
      }
    });
    target.cropMediaLabel = Utils.findRequiredViewAsType(source, R.id.crop_media_tv, "field 'cropMediaLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replace_media_btn, "field 'replaceMediaButton' and method 'onClickReplaceMedia'");
    target.replaceMediaButton = Utils.castView(view, R.id.replace_media_btn, "field 'replaceMediaButton'", LinearLayout.class);
    replaceMediaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReplaceMedia();
      }
    });
    target.replaceMediaIcon = Utils.findRequiredViewAsType(source, R.id.replace_media_img, "field 'replaceMediaIcon'", ImageView.class);
    target.replaceMediaLabel = Utils.findRequiredViewAsType(source, R.id.replace_media_tv, "field 'replaceMediaLabel'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.backgroundColor = ContextCompat.getColor(context, R.color.context_menu_background);
    // getDimensionPixelSize converts each dimension to whole pixels, which suits the int fields.
    target.buttonSpacing = res.getDimensionPixelSize(R.dimen.context_menu_button_spacing);
    target.barHeight = res.getDimensionPixelSize(R.dimen.context_menu_bar_height);
    target.buttonHeight = res.getDimensionPixelSize(R.dimen.context_menu_button_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContextMenu target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color and size fields are plain ints and keep their
    // values.
    target.cropMediaButton = null;
    target.cropMediaLabel = null;
    target.replaceMediaButton = null;
    target.replaceMediaIcon = null;
    target.replaceMediaLabel = null;

    cropMediaButtonView.setOnClickListener(null);
    cropMediaButtonView = null;
    replaceMediaButtonView.setOnClickListener(null);
    replaceMediaButtonView = null;
  }
}
