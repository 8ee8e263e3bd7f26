package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;

import retrofit2.Call;

/**
 * The lock's auto-lock time: the seconds after an unlock until it locks itself again, or off (0).
 * It is read from the lock when the screen opens; a new time is set on the lock, then on the
 * server, and kept with the key (whose "off" is -1, as DoorKeySettingActivity shows it).
 * ModifyLampTimeActivity does the same for the lamp's time.
 */
public class ModifyAutoLockTimeActivity extends LockSettingActivity {

    private final int layout, title;
    private final Operation read, write;

    public ModifyAutoLockTimeActivity() {
        this(R.layout.activity_modify_auto_lock_time, R.string.words_auto_lock, Operation.GET_AUTO_LOCK_TIME,
                Operation.SET_AUTO_LOCK_TIME, EventOperator.AUTO_LOCK_TIME);
    }

    ModifyAutoLockTimeActivity(int layout, int title, Operation read, Operation write, EventOperator operator) {
        super(operator);
        this.layout = layout;
        this.title = title;
        this.read = read;
        this.write = write;
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, ModifyAutoLockTimeActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout, title);
        ((TextView) getView(R.id.state)).setText(R.string.words_unknown);
        runOnLock(read);
    }

    public void onClick(View v) {
        String seconds = ((TextView) getView(R.id.time)).getText().toString();
        MyApplication.bleSession.setNo(seconds.isEmpty() ? 0 : Integer.parseInt(seconds));
        runOnLock(write);
    }

    @Override
    protected void onResult(MyEvent event) {
        final int seconds = event.getPoint();
        if (event.getFlag() == 1) {
            show(seconds);
            return;
        }
        enqueue(save(seconds), body -> {
            DBService.getInstance(mContext).updateKey(mDoorkey);
            show(seconds);
            CommonUtils.showLongMessage(R.string.words_operator_success);
        });
    }

    private void show(int seconds) {
        ((TextView) getView(R.id.state)).setText(seconds == 0 ? getString(R.string.words_off) : seconds + "s");
    }

    /** Gives the key the lock's new time and returns the call that tells the server. */
    protected Call<?> save(int seconds) {
        mDoorkey.setAutoLockTime(seconds == 0 ? -1 : seconds);
        return RetrofitAPIManager.provideClientApi().setAutoLockTime(mDoorkey.getLockId(), mDoorkey.getAutoLockTime());
    }
}
