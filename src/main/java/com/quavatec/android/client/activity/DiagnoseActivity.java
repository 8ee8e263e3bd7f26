package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.entity.Error;

/**
 * The lock's diagnosis, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose name is
 * the subtitle: Start connects to the lock and reads its device information; the outcome (command,
 * error code and message) is shown and sent to the server (collectionError), a lock that can't be
 * connected as LOCK_CONNECT_FAIL.
 */
public class DiagnoseActivity extends LockSettingActivity {

    public DiagnoseActivity() {
        super(EventOperator.READ_DEVICE_INFO);
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, DiagnoseActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnose, R.string.words_diagnosis);
    }

    public void onClick(View v) {
        runOnLock(Operation.READ_DEVICE_INFO);
    }

    @Override
    protected void onResult(MyEvent event) {
        report(event.getError());
    }

    @Override
    protected void onFailure(MyEvent event) {
        report(event.getError());
    }

    @Override
    public void doBleFailure() {
        report(Error.LOCK_CONNECT_FAIL);
    }

    private void report(Error error) {
        String command = Operation.READ_DEVICE_INFO.name();
        String message = getString(error == Error.SUCCESS ? R.string.words_operator_success : R.string.words_operator_fail);
        ((TextView) getView(R.id.info)).setText(getString(R.string.words_diagnosis_result, command, error.name(), message));
        post(new ScienerApi(this, OkHttpUtils.getInstance()).collectionError(MyApplication.appCache.getUserId(), mDoorkey,
                command, error.name(), message), jo -> {
            // the outcome is on the screen already; post shows a failed upload
        });
    }
}
