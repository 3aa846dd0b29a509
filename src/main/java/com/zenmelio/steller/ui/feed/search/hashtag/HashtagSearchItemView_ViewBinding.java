/*
 * ButterKnife binding for the hashtag row view: the constructor looks up the name view, which must
 * exist, and the optional story count view, and unbind clears both fields.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class HashtagSearchItemView_ViewBinding implements Unbinder {
  private HashtagSearchItemView target;

  @UiThread
  public HashtagSearchItemView_ViewBinding(HashtagSearchItemView target) {
    // Uses the row view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public HashtagSearchItemView_ViewBinding(HashtagSearchItemView target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.hashtag_name_tv, "field 'nameView'", TextView.class);
    target.storyCountView = Utils.findOptionalViewAsType(source, R.id.story_count_tv, "field 'storyCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HashtagSearchItemView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.storyCountView = null;
  }
}
