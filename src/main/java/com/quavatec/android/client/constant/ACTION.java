package com.quavatec.android.client.constant;

/**
 * Broadcast actions about the Bluetooth link to a lock; each intent carries the lock as the
 * Parcelable extra "ExtendedBluetoothDevice".
 */
public class ACTION {
    public static final String ACTION_BLE_DEVICE = "com.quavatec.android.client.action.BLE_DEVICE";
    public static final String ACTION_BLE_CONNECTED = "com.quavatec.android.client.action.BLE_CONNECTED";
    public static final String ACTION_BLE_DISCONNECTED = "com.quavatec.android.client.action.BLE_DISCONNECTED";
}
