package com.quavatec.android.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import de.greenrobot.event.EventBus;

/**
 * Adds over Bluetooth the fingerprint that AddICCardOrFingerPrintActivity has named: the lock is
 * asked to take a finger (ADD_FR) and this screen asks the user to put it on the sensor. The lock
 * reports it as it reports a card: ADD_IC_CARD with flag 1 (put the finger), then flag 2 with its
 * number, then MODIFy_IC_PERIOD once a fingerprint with a period has it.
 * AddICCardOrFingerPrintActivity hears the same events behind this screen: it shows the failures,
 * uploads the fingerprint and closes, so the screen it was started from (returnClazz) comes back.
 * This screen closes once the lock is done or has failed.
 */
public class AddFRActivity extends BaseActivity {
    private VirtualKey key;
    private FRInfo frInfo;
    private boolean adding;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ExtendedBluetoothDevice device = intent.getParcelableExtra("ExtendedBluetoothDevice");
            if (adding && key.getLockMac().equals(device.getAddress())) {
                CommonUtils.showLongMessage(device.disconnectStatus == 1 ? R.string.words_operate_failed_lock_is_nearby
                        : R.string.words_operator_fail);
                finish();
            }
        }
    };

    public static void launch(Context context, VirtualKey key, FRInfo fr, Class returnClazz) {
        Intent intent = new Intent(context, AddFRActivity.class);
        intent.putExtra("mDoorkey", key);
        intent.putExtra(FRInfo.class.getName(), fr);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fr);
        initActionBar(R.string.item_menu_add_fingerprint);
        key = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        frInfo = (FRInfo) getIntent().getSerializableExtra(FRInfo.class.getName());
        EventBus.getDefault().register(this);
        registerReceiver(mReceiver, new IntentFilter(ACTION.ACTION_BLE_DISCONNECTED));
        addFR();
    }

    /** 0 and 0 are a permanent fingerprint's period. */
    private void addFR() {
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            adding = true;
            MyApplication.bleSession.setLockmac(key.getLockMac());
            MyApplication.bleSession.setOperation(Operation.ADD_FR);
            MyApplication.bleSession.setStartDate(frInfo.startDate);
            MyApplication.bleSession.setEndDate(frInfo.endDate);
            MyApplication.mTTLockAPI.connect(key.getLockMac());
        } else {
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    public void onEventMainThread(MyEvent e) {
        if (e.getOperator() == EventOperator.ADD_IC_CARD && e.isSuccess() && e.getFlag() == 1) {
            ((TextView) getView(R.id.tips)).setText(R.string.wodrs_put_finger_print);
        } else if (e.getOperator() == EventOperator.ADD_IC_CARD && (!e.isSuccess() || e.getFlag() == 2 && frInfo.startDate == 0)
                || e.getOperator() == EventOperator.MODIFy_IC_PERIOD) {
            adding = false;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) addFR();
            else finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }
}
