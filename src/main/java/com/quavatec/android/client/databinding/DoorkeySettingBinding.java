/*
 * Abstract binding that holds seventeen views of its layout as public non-null final fields: two
 * CheckBoxes, ten RelativeLayouts, four TextViews and one plain View. The constructor copies each
 * argument into the field of the same name, so callers reach the views directly instead of looking
 * them up by id, and the class declares no bindable variables.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class DoorkeySettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox attendanceCb;

  @NonNull
  public final RelativeLayout clockRv;

  @NonNull
  public final RelativeLayout diagnosisRv;

  @NonNull
  public final CheckBox freezeLockCb;

  @NonNull
  public final RelativeLayout gatewayList;

  @NonNull
  public final TextView remoteUnlockValue;

  @NonNull
  public final RelativeLayout rlFreezeLock;

  @NonNull
  public final RelativeLayout rlLamp;

  @NonNull
  public final RelativeLayout rlLockAudio;

  @NonNull
  public final RelativeLayout rlNb;

  @NonNull
  public final RelativeLayout rlRemoteUnlock;

  @NonNull
  public final RelativeLayout rlWirelessKeyboard;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final TextView tvAutoLock;

  @NonNull
  public final TextView tvFreezeLockInfo;

  @NonNull
  public final TextView tvLampTime;

  @NonNull
  public final RelativeLayout uploadLog;

  /**
   * The seventeen view parameters follow the alphabetical order of the field names; a subclass
   * must pass them in exactly this order, since several share a type and a mix-up would still
   * compile.
   */
  protected DoorkeySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox attendanceCb,
      RelativeLayout clockRv,
      RelativeLayout diagnosisRv,
      CheckBox freezeLockCb,
      RelativeLayout gatewayList,
      TextView remoteUnlockValue,
      RelativeLayout rlFreezeLock,
      RelativeLayout rlLamp,
      RelativeLayout rlLockAudio,
      RelativeLayout rlNb,
      RelativeLayout rlRemoteUnlock,
      RelativeLayout rlWirelessKeyboard,
      View space1,
      TextView tvAutoLock,
      TextView tvFreezeLockInfo,
      TextView tvLampTime,
      RelativeLayout uploadLog) {
    // Runs before any field is assigned, so the base constructor cannot see these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceCb = attendanceCb;
    this.clockRv = clockRv;
    this.diagnosisRv = diagnosisRv;
    this.freezeLockCb = freezeLockCb;
    this.gatewayList = gatewayList;
    this.remoteUnlockValue = remoteUnlockValue;
    this.rlFreezeLock = rlFreezeLock;
    this.rlLamp = rlLamp;
    this.rlLockAudio = rlLockAudio;
    this.rlNb = rlNb;
    this.rlRemoteUnlock = rlRemoteUnlock;
    this.rlWirelessKeyboard = rlWirelessKeyboard;
    this.space1 = space1;
    this.tvAutoLock = tvAutoLock;
    this.tvFreezeLockInfo = tvFreezeLockInfo;
    this.tvLampTime = tvLampTime;
    this.uploadLog = uploadLog;
  }
}
