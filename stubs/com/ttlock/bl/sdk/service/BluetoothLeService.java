/*
 * Stand-in for the lock SDK's BluetoothLeService (com.ttlock.bl.sdk is not served): only the
 * connection state that the app reads. TTLockAPI keeps it: 0 disconnected, 1 connecting,
 * 2 connected.
 */
package com.ttlock.bl.sdk.service;

public class BluetoothLeService {
    public static int mConnectionState = 0;
}
