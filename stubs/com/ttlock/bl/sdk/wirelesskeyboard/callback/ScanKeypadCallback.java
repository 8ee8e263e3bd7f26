/*
 * Stand-in for the lock SDK's ScanKeypadCallback (com.ttlock.bl.sdk is not served): one call per
 * wireless keypad a scan finds, or the reason the scan could not run (1: Bluetooth is off).
 */
package com.ttlock.bl.sdk.wirelesskeyboard.callback;

import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

public interface ScanKeypadCallback {
    void onScanKeyboardSuccess(WirelessKeypad keypad);

    void onScanFailed(int errorCode);
}
