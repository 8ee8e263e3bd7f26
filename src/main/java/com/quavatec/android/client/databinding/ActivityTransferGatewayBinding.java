/*
 * Abstract binding base holding five required views for a transfer screen: code and receiver
 * EditTexts, getCode and transfer Buttons, and a RecyclerView. Each is assigned once in the
 * constructor and cannot be replaced afterward.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActivityTransferGatewayBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final Button getCode;

  @NonNull
  public final EditText receiver;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button transfer;

  /**
   * The arguments come in the same order as the field declarations, and the subclass relies on
   * that order when it casts its binding slots.
   */
  protected ActivityTransferGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code,
      Button getCode,
      EditText receiver,
      RecyclerView recyclerView,
      Button transfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.getCode = getCode;
    this.receiver = receiver;
    this.recyclerView = recyclerView;
    this.transfer = transfer;
  }
}
