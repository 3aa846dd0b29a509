/*
 * Links TopicToolbarView's annotated fields and click methods to the views found under a source
 * view, and reverses that in unbind. The constructor fills the fields and installs click
 * listeners, and it keeps references to the clicked views so unbind can detach those listeners
 * later.
 */
package com.zenmelio.steller.ui.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButton;

public class TopicToolbarView_ViewBinding implements Unbinder {
  private TopicToolbarView target;

  private View followBtnView;

  private View backBtnView;

  @UiThread
  public TopicToolbarView_ViewBinding(TopicToolbarView target) {
    // With a single argument, the toolbar itself is the root searched for child views.
    this(target, target);
  }

  @UiThread
  public TopicToolbarView_ViewBinding(TopicToolbarView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    // follow_btn is used twice, as the followTopicButton field and as the view that triggers
    // onFollowClick, so a single lookup covers both.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followTopicButton' and method 'onFollowClick'");
    target.followTopicButton = Utils.castView(view, R.id.follow_btn, "field 'followTopicButton'", FollowTopicButton.class);
    followBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap calls
    // onFollowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicToolbarView target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.followTopicButton = null;

    // Removing the listeners stops the views from holding the anonymous handlers, and with them
    // the target toolbar.
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
