package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.LockVersionInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * The lock's firmware check, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose
 * name is the subtitle: the lock's model and its hardware and firmware revisions are read over
 * Bluetooth and shown, then reported to the server (lockUpdate), whose answer tells whether newer
 * firmware is available.
 */
public class LockFirmwireUpdateActivity extends BaseKeyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_firmwire_update);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_lock_update);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
        runOnLock(Operation.READ_DEVICE_INFO);
    }

    public void onEventMainThread(MyEvent event) {
        if (event.getOperator() != EventOperator.READ_DEVICE_INFO || opStatus != 2) return;
        pd.cancel();
        if (!event.isSuccess()) {
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
            return;
        }
        opStatus = 1;
        LockVersionInfo info = (LockVersionInfo) event.getObject();
        ((TextView) getView(R.id.info)).setText(getString(R.string.words_lock_revisions, info.modelNum,
                info.hardwareRevision, info.firmwareRevision));
        // -1: the lock's feature value is not sent.
        post(ScienerApi.lockUpdate(mDoorkey.getLockId(), info, -1), jo -> ((TextView) getView(R.id.state)).setText(
                jo.optInt("needUpgrade") == 1 ? getString(R.string.words_firmware_available, jo.optString("firmwareRevision"))
                        : getString(R.string.words_firmware_latest)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}
