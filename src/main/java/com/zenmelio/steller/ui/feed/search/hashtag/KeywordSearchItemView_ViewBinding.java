/*
 * Wires KeywordSearchItemView to its layout. It looks up the keyword TextView and sets a debounced
 * click listener on the source view that calls onClick. unbind reverses both steps and clears the
 * target.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class KeywordSearchItemView_ViewBinding implements Unbinder {
  private KeywordSearchItemView target;

  private View viewSource;

  @UiThread
  public KeywordSearchItemView_ViewBinding(KeywordSearchItemView target) {
    // Passing the target as its own source makes the whole row the click source.
    this(target, target);
  }

  @UiThread
  public KeywordSearchItemView_ViewBinding(final KeywordSearchItemView target, View source) {
    this.target = target;

    View view;
    target.keywordView = Utils.findRequiredViewAsType(source, R.id.keyword_tv, "field 'keywordView'", TextView.class);
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordSearchItemView target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
