/*
 * Looks up the editor fragment's RecyclerView and toolbar FrameLayout in an inflated view, stores
 * them in the fragment's fields, and nulls those fields again on unbind.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class EditorFragment_ViewBinding implements Unbinder {
  private EditorFragment target;

  @UiThread
  public EditorFragment_ViewBinding(EditorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name only feeds that error message.
    target.editorRecyclerView = Utils.findRequiredViewAsType(source, R.id.editor_rv, "field 'editorRecyclerView'", RecyclerView.class);
    target.toolbarFrame = Utils.findRequiredViewAsType(source, R.id.toolbar_frame, "field 'toolbarFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorFragment target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editorRecyclerView = null;
    target.toolbarFrame = null;
  }
}
