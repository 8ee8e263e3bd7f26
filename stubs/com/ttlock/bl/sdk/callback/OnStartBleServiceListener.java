/*
 * Stand-in for the lock SDK's OnStartBleServiceListener (com.ttlock.bl.sdk is not served): told
 * when TTLockAPI.startBleService has started the (simulated) Bluetooth service.
 */
package com.ttlock.bl.sdk.callback;

public interface OnStartBleServiceListener {
    void onStart();
}
