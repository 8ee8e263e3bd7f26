/*
 * Base binding for a form layout exposing its root LinearLayout, an OK button, a permanent
 * checkbox, a name field, and start and end time labels, plus a bindable isPermanent flag. The
 * subclass supplies the views through the constructor and implements setIsPermanent to store the
 * flag and schedule a rebind.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityAddIccardOrFingerPrintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityAddIcCardOrFingerPrint;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbPermanent;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Holds the value last passed to setIsPermanent; it is false until one is set.
   */
  @Bindable
  protected boolean mIsPermanent;

  protected ActivityAddIccardOrFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityAddIcCardOrFingerPrint,
      Button btnOk,
      CheckBox cbPermanent,
      EditText edtName,
      TextView tvEndTime,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddIcCardOrFingerPrint = activityAddIcCardOrFingerPrint;
    this.btnOk = btnOk;
    this.cbPermanent = cbPermanent;
    this.edtName = edtName;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so the views update.
   */
  public abstract void setIsPermanent(boolean isPermanent);
}
