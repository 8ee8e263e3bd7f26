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

/**
 * Uploading the lock's log, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose
 * name is the subtitle: the lock's operation log is read over Bluetooth, MyApplication sends it to
 * the server, and the screen shows how many records went up.
 */
public class UploadLogActivity extends LockSettingActivity {

    public UploadLogActivity() {
        super(EventOperator.UPLOAD_OPERATE_LOG);
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, UploadLogActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_log, R.string.words_upload_log);
    }

    public void onClick(View v) {
        // A log the lock refuses to give is reported too (GET_OPERATE_LOG).
        MyApplication.getInstance().setPostGetOperateLogEvent(true);
        runOnLock(Operation.GET_OPERATE_LOG);
    }

    /** A log that was read is reported once the server has answered its upload. */
    @Override
    protected boolean answers(MyEvent event) {
        return super.answers(event) || event.getOperator() == EventOperator.GET_OPERATE_LOG && !event.isSuccess();
    }

    @Override
    protected void onResult(MyEvent event) {
        ((TextView) getView(R.id.state)).setText(getString(R.string.words_records_uploaded, event.getPoint()));
    }
}
