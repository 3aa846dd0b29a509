/*
 * Sets the fragment's toolbar and collections title from the root view once the parent binding has
 * bound its own fields. On unbind, it clears the toolbar before the parent unbinds.
 */
package com.zenmelio.steller.ui.feed.collection;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.feed.FeedFragment_ViewBinding;

public class CollectionFeedFragment_ViewBinding extends FeedFragment_ViewBinding {
  private CollectionFeedFragment target;

  @UiThread
  public CollectionFeedFragment_ViewBinding(CollectionFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails if R.id.toolbar is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.collectionsTitle = res.getString(R.string.collections);
  }

  @Override
  public void unbind() {
    CollectionFeedFragment target = this.target;
    // Unbind may run only once: the target is nulled, so a second call throws. The title string is
    // not cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
