package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.LockVersionInfo;
import com.quavatec.android.client.network.ScienerApi;

/**
 * The lock's firmware check, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose
 * name is the subtitle: the lock's model and its hardware and firmware revisions are read over
 * Bluetooth and shown, then reported to the server (lockUpdate), whose answer tells whether newer
 * firmware is available.
 */
public class LockFirmwireUpdateActivity extends LockSettingActivity {

    public LockFirmwireUpdateActivity() {
        super(EventOperator.READ_DEVICE_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_firmwire_update, R.string.words_lock_update);
        runOnLock(Operation.READ_DEVICE_INFO);
    }

    @Override
    protected void onResult(MyEvent event) {
        LockVersionInfo info = (LockVersionInfo) event.getObject();
        ((TextView) getView(R.id.info)).setText(getString(R.string.words_lock_revisions, info.modelNum,
                info.hardwareRevision, info.firmwareRevision));
        // -1: the lock's feature value is not sent.
        post(ScienerApi.lockUpdate(mDoorkey.getLockId(), info, -1), jo -> ((TextView) getView(R.id.state)).setText(
                jo.optInt("needUpgrade") == 1 ? getString(R.string.words_firmware_available, jo.optString("firmwareRevision"))
                        : getString(R.string.words_firmware_latest)));
    }
}
