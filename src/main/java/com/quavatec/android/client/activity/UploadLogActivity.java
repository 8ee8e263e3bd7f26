package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * Uploading the lock's log, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose
 * name is the subtitle: the lock's operation log is read over Bluetooth, MyApplication sends it to
 * the server, and the screen shows how many records went up.
 */
public class UploadLogActivity extends BaseKeyActivity {

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, UploadLogActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_log);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_upload_log);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
    }

    public void onClick(View v) {
        // A log the lock refuses to give is reported too (GET_OPERATE_LOG).
        MyApplication.getInstance().setPostGetOperateLogEvent(true);
        runOnLock(Operation.GET_OPERATE_LOG);
    }

    /** A log that was read is reported once the server has answered its upload. */
    public void onEventMainThread(MyEvent event) {
        EventOperator operator = event.getOperator();
        if (opStatus != 2 || operator != EventOperator.UPLOAD_OPERATE_LOG
                && (operator != EventOperator.GET_OPERATE_LOG || event.isSuccess())) return;
        pd.cancel();
        opStatus = event.isSuccess() ? 1 : 0;
        if (event.isSuccess())
            ((TextView) getView(R.id.state)).setText(getString(R.string.words_records_uploaded, event.getPoint()));
        else
            CommonUtils.showLongMessage(R.string.words_operator_fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}
