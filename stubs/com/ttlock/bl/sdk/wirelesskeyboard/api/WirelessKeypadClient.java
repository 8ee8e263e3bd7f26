/*
 * Stand-in for the lock SDK's WirelessKeypadClient (com.ttlock.bl.sdk is not served and stands for
 * a device): scans for the simulated wireless keypads of LockSimulator (addKeypad) and pairs one
 * with a lock. A keypad pairs when it is in setting mode and the factory date is the lock's (when
 * the simulated lock has one); LockSimulator.failNextKeypadInit makes the next pairing fail.
 * Callbacks are posted to the main Looper, so a Robolectric test runs them with
 * shadowOf(getMainLooper()).idle(). Bluetooth on or off is the platform BluetoothAdapter's.
 */
package com.ttlock.bl.sdk.wirelesskeyboard.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.wirelesskeyboard.callback.InitKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.callback.ScanKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.model.KeypadError;
import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

public class WirelessKeypadClient {

    /** The feature bits a simulated keypad reports: it takes passcodes. */
    private static final int KEYPAD_SPECIAL_VALUE = 1;

    private static final WirelessKeypadClient DEFAULT = new WirelessKeypadClient();

    public static WirelessKeypadClient getDefault() {
        return DEFAULT;
    }

    /** Nothing to prepare for simulated keypads. */
    public void prepareBTService(Activity activity) {
    }

    public boolean isBLEEnabled(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    /** Reports each keypad in reach, and those added while the scan runs; 1 when Bluetooth is off. */
    public void startScanKeyboard(ScanKeypadCallback callback) {
        if (!isBLEEnabled(null)) {
            LockSimulator.post(() -> callback.onScanFailed(1));
            return;
        }
        LockSimulator.startKeypadScan(callback);
    }

    public void initializeKeypad(WirelessKeypad keypad, String lockMac, String factoryDate,
                                 InitKeypadCallback callback) {
        LockSimulator.post(() -> {
            KeypadError error = LockSimulator.initKeypad(keypad.getAddress(), lockMac, factoryDate);
            if (error == null) callback.onInitKeypadSuccess(KEYPAD_SPECIAL_VALUE);
            else callback.onFail(error);
        });
    }
}
