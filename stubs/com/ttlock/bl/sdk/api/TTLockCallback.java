/*
 * Stand-in for the lock SDK's TTLockCallback (com.ttlock.bl.sdk is not served): what the app's
 * MyApplication implements to hear from TTLockAPI. One method per result; the device is the lock it
 * concerns (address, name, battery), error is Error.SUCCESS or why the lock refused. All are called
 * on the main thread.
 */
package com.ttlock.bl.sdk.api;

import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

public interface TTLockCallback {

    void onFoundDevice(ExtendedBluetoothDevice device);

    void onDeviceConnected(ExtendedBluetoothDevice device);

    /** Also when a connect fails; see ExtendedBluetoothDevice.disconnectStatus. */
    void onDeviceDisconnected(ExtendedBluetoothDevice device);

    /** uniqueid is the lock's log entry of the unlock, lockTime the lock's clock then. */
    void onUnlock(ExtendedBluetoothDevice device, int uid, int uniqueid, long lockTime, Error error);

    void onLock(ExtendedBluetoothDevice device, int uid, int uniqueid, long lockTime, Error error);

    void onOperateRemoteControl(ExtendedBluetoothDevice device, int key, Error error);

    /** records: JSON array of {recordType, uid, recordId, electricQuantity, operateDate}. */
    void onGetOperateLog(ExtendedBluetoothDevice device, String records, Error error);

    /** status 1: present the card now; status 2: added as cardNo. */
    void onAddICCard(ExtendedBluetoothDevice device, int status, long cardNo, Error error);

    void onModifyICPeriod(ExtendedBluetoothDevice device, long cardNo, long startDate, long endDate, Error error);

    void onDeleteICCard(ExtendedBluetoothDevice device, long cardNo, Error error);

    void onClearICCard(ExtendedBluetoothDevice device, Error error);

    /** status 1: put the finger on the lock now; status 2: added as fingerPrintNo. */
    void onAddFingerPrint(ExtendedBluetoothDevice device, int status, long fingerPrintNo, Error error);

    void onModifyFingerPrintPeriod(ExtendedBluetoothDevice device, long fingerPrintNo, long startDate, long endDate,
                                   Error error);

    void onDeleteFingerPrint(ExtendedBluetoothDevice device, long fingerPrintNo, Error error);

    void onClearFingerPrint(ExtendedBluetoothDevice device, Error error);

    void onGetAdminKeyboardPassword(ExtendedBluetoothDevice device, String password, Error error);

    void onSetAdminKeyboardPassword(ExtendedBluetoothDevice device, String password, Error error);

    void onSetDeletePassword(ExtendedBluetoothDevice device, String password, Error error);

    void onAddKeyboardPassword(ExtendedBluetoothDevice device, String password, long startDate, long endDate,
                               Error error);

    void onGetPasscodeVisibleState(ExtendedBluetoothDevice device, int state, Error error);

    void onGetLockTime(ExtendedBluetoothDevice device, long lockTime, Error error);

    void onSetLockTime(ExtendedBluetoothDevice device, long lockTime, Error error);

    void onGetAudioSwitchState(ExtendedBluetoothDevice device, int state, Error error);

    void onSetAudioSwitchState(ExtendedBluetoothDevice device, int state, Error error);

    void onGetAutoLockTime(ExtendedBluetoothDevice device, int seconds, Error error);

    void onSetAutoLockTime(ExtendedBluetoothDevice device, int seconds, Error error);

    void onGetLampTime(ExtendedBluetoothDevice device, int seconds, Error error);

    void onSetLampTime(ExtendedBluetoothDevice device, int seconds, Error error);

    void onSetPassageMode(ExtendedBluetoothDevice device, Error error);

    /** specialValue: the lock's features now (Feature.GATEWAY_UNLOCK set when on). */
    void onSetRemoteUnlockSwitchState(ExtendedBluetoothDevice device, int specialValue, Error error);

    void onSetPasscodeVisibleState(ExtendedBluetoothDevice device, int state, Error error);

    /** The lock's NB-IoT module: its node id, SIM card number, signal strength and operator. */
    void onSetNBServerInfo(ExtendedBluetoothDevice device, String nbNodeId, String nbCardNumber, int nbRssi,
                           String nbOperator, Error error);

    void onFreezeLock(ExtendedBluetoothDevice device, boolean frozen, Error error);

    void onSetWristbandKey(ExtendedBluetoothDevice device, String wristKey, Error error);

    void onResetLock(ExtendedBluetoothDevice device, Error error);

    void onReadDeviceInfo(ExtendedBluetoothDevice device, String modelNum, String hardwareRevision,
                          String firmwareRevision, Error error);
}
