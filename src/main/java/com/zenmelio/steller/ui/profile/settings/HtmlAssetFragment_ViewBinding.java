/*
 * Binds HtmlAssetFragment's toolbar and web view from its inflated layout and clears them on
 * unbind. Each binding object serves exactly one bind and one unbind.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class HtmlAssetFragment_ViewBinding implements Unbinder {
  private HtmlAssetFragment target;

  @UiThread
  public HtmlAssetFragment_ViewBinding(HtmlAssetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type, so the layout
    // must contain both ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlAssetFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
