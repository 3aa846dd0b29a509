/*
 * Binds the recycler field of a ShareStoryDialog from its root view and reads the minimum item
 * width from resources as whole pixels. unbind clears only the recycler reference, so the width
 * stays set, and a second unbind throws.
 */
package com.zenmelio.steller.ui.sharing;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ShareStoryDialog_ViewBinding implements Unbinder {
  private ShareStoryDialog target;

  @UiThread
  public ShareStoryDialog_ViewBinding(ShareStoryDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.share_recycler, "field 'recycler'", RecyclerView.class);
    Context context = source.getContext();
    // The width is stored as an integer pixel size, which is what getSpanCount divides the screen
    // width by.
    target.minShareItemWidth = context.getResources().getDimensionPixelSize(R.dimen.min_share_item_width);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareStoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
