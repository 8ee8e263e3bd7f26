/*
 * Base binding that exposes a single WebView field, supplied by a subclass through the constructor
 * and kept final afterwards.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

public abstract class ActivityPointMallBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityPointMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
