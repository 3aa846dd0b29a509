/*
 * Binds ShareProfileDialog to its layout: the constructor finds the recycler and the title in the
 * source view and reads min_share_item_width from resources into minShareItemWidth. unbind clears
 * the two view fields once and throws IllegalStateException on any later call.
 */
package com.zenmelio.steller.ui.profile.sharing;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class ShareProfileDialog_ViewBinding implements Unbinder {
  private ShareProfileDialog target;

  @UiThread
  public ShareProfileDialog_ViewBinding(ShareProfileDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.share_recycler, "field 'recycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.share_title_tv, "field 'title'", TextView.class);
    Context context = source.getContext();
    // getDimensionPixelSize rounds the dimension to whole pixels, and the result stays set after
    // unbind because it holds no view reference.
    target.minShareItemWidth = context.getResources().getDimensionPixelSize(
        R.dimen.min_share_item_width);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareProfileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.title = null;
  }
}
