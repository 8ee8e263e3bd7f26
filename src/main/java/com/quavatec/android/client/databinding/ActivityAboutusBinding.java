/*
 * Base binding type for a layout that exposes a single TextView, version; the concrete subclass
 * finds that view and passes it to the constructor.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final TextView version;

  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.version = version;
  }
}
