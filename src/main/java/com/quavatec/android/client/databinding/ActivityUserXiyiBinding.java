/*
 * Abstract binding that exposes the layout's WebView as a final field set once at construction;
 * subclasses must supply that view to the constructor.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

public abstract class ActivityUserXiyiBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityUserXiyiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
