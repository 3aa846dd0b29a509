/*
 * Connects CommentListFragment's fields and listener methods to views found under a source view.
 * The comment box gets editor-action, focus and text-change listeners, the send button gets a
 * click listener, and the toolbar is only assigned to its field. The listened-to views and the
 * text watcher are kept in fields so unbind can detach exactly what was attached.
 */
package com.zenmelio.steller.ui.list.comment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  private View view7f09008c;

  private TextWatcher view7f09008cTextWatcher;

  private View view7f090206;

  @UiThread
  public CommentListFragment_ViewBinding(final CommentListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names what
    // needed the view and appears in that error.
    view = Utils.findRequiredView(source, R.id.comment_tv, "field 'comment', method 'onCommentAction', method 'onCommentFocused', and method 'onCommentTextChanged'");
    target.comment = Utils.castView(view, R.id.comment_tv, "field 'comment'", CommentEditText.class);
    view7f09008c = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onCommentAction(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCommentFocused(p1);
      }
    });
    // Only onTextChanged forwards to the fragment. The watcher is kept in a field because
    // removeTextChangedListener needs the same instance.
    view7f09008cTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCommentTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09008cTextWatcher);
    view = Utils.findRequiredView(source, R.id.send_comment_btn, "field 'sendButton' and method 'onSendComment'");
    target.sendButton = Utils.castView(view, R.id.send_comment_btn, "field 'sendButton'", Button.class);
    view7f090206 = view;
    // The debouncing listener filters out rapid repeat clicks before onSendComment runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendComment();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and removing every listener stops the fragment and views from
    // holding references to each other after unbinding.
    target.comment = null;
    target.sendButton = null;
    target.toolbar = null;

    ((TextView) view7f09008c).setOnEditorActionListener(null);
    view7f09008c.setOnFocusChangeListener(null);
    ((TextView) view7f09008c).removeTextChangedListener(view7f09008cTextWatcher);
    view7f09008cTextWatcher = null;
    view7f09008c = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
