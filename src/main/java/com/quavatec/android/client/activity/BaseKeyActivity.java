package com.quavatec.android.client.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

/**
 * Base of the screens that run Bluetooth operations on one key. opStatus is 2 while an operation
 * waits for the lock, 1 after it worked and 0 after it failed; operation is the one to run again
 * once the user has turned Bluetooth on. A screen that sets isRequestBle before onCreate has
 * Bluetooth asked for and the locks in range scanned, so an operation it stages without
 * connecting runs when its lock is touched. Screens register mReceiver themselves with
 * getIntentFilter(); it reports a lost connection to the key's lock during an operation and calls
 * doBleFailure().
 */
public class BaseKeyActivity extends BaseActivity {

    /** How long an operation may wait for the lock (setTimeOutHandler). */
    private static final long TIME_OUT = 20 * 1000;

    protected VirtualKey mDoorkey;
    public Operation operation;
    protected int opStatus;
    protected boolean isRequestBle;
    /** The operation of runOnLock waiting for Bluetooth to be turned on. */
    private Operation pending;

    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (endsOperation(intent, opStatus, mDoorkey, pd)) {
                opStatus = 0;
                doBleFailure();
            }
        }
    };

    /**
     * Whether the broadcast is the lost connection of the key's lock while its operation runs
     * (opStatus 2); if so, the progress dialog is closed and the failure shown.
     */
    public static boolean endsOperation(Intent intent, int opStatus, VirtualKey key, ProgressDialog pd) {
        ExtendedBluetoothDevice device = intent.getParcelableExtra("ExtendedBluetoothDevice");
        if (!ACTION.ACTION_BLE_DISCONNECTED.equals(intent.getAction()) || opStatus != 2 || device == null
                || key == null || !device.getAddress().equals(key.getLockMac())) return false;
        pd.cancel();
        CommonUtils.showLongMessage(device.disconnectStatus == 1
                ? R.string.words_operate_failed_lock_is_nearby : R.string.words_operator_fail);
        return true;
    }

    private final Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (pd.isShowing()) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.common_time_out);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        if (isRequestBle) {
            if (!MyApplication.mTTLockAPI.isBLEEnabled(this)) {
                MyApplication.mTTLockAPI.requestBleEnable(this);
            }
            MyApplication.mTTLockAPI.startBTDeviceScan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeTimeOutHandler();
    }

    protected IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION.ACTION_BLE_DEVICE);
        filter.addAction(ACTION.ACTION_BLE_CONNECTED);
        filter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        return filter;
    }

    /**
     * Connects to the key's lock and runs the operation there (opStatus 2 until it answers); with
     * Bluetooth off, it is asked for first and the operation runs once it is on.
     */
    protected void runOnLock(Operation operation) {
        if (!MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            pending = operation;
            MyApplication.mTTLockAPI.requestBleEnable(this);
            return;
        }
        pd.show();
        opStatus = 2;
        MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || pending == null) return;
        Operation operation = pending;
        pending = null;
        if (resultCode == RESULT_OK) runOnLock(operation);
    }

    /**
     * Called when the lock's connection is lost during an operation, to undo what the screen shows.
     */
    public void doBleFailure() {
    }

    /**
     * Cancels the progress dialog with a time-out message if the operation is still running then.
     */
    public void setTimeOutHandler() {
        mHandler.postDelayed(timeOutRunnable, TIME_OUT);
    }

    public void removeTimeOutHandler() {
        mHandler.removeCallbacks(timeOutRunnable);
    }
}
