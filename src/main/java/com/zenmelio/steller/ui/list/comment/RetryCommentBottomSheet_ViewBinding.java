/*
 * Connects the three buttons of RetryCommentBottomSheet to its click methods. Each required view
 * is looked up by id and given a ButterKnife debouncing click listener that calls onDeleteClick,
 * onRetryClick or onCancelClick on the target. unbind detaches the listeners and drops all
 * references, and calling it a second time throws IllegalStateException.
 */
package com.zenmelio.steller.ui.list.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class RetryCommentBottomSheet_ViewBinding implements Unbinder {
  private RetryCommentBottomSheet target;

  private View deleteBtnView;
  private View retryBtnView;
  private View cancelBtnView;

  @UiThread
  public RetryCommentBottomSheet_ViewBinding(RetryCommentBottomSheet target) {
    // The sheet is itself a View, so it serves both as the target and as the root searched for the
    // buttons.
    this(target, target);
  }

  @UiThread
  public RetryCommentBottomSheet_ViewBinding(final RetryCommentBottomSheet target, View source) {
    this.target = target;

    View view;
    // The description names the bound method and goes into the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onDeleteClick'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_btn, "method 'onRetryClick'");
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
