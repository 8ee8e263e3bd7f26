package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.DigitUtil;

/**
 * Whether the lock takes unlocks through a gateway (remote unlock, a bit of the key's special
 * value). The switch is turned on the lock over Bluetooth; the lock's new special value then goes
 * to the server and is kept with the key, so DoorKeySettingActivity's row shows it.
 */
public class RemoteUnlockSwitchActivity extends LockSettingActivity {

    public RemoteUnlockSwitchActivity() {
        super(EventOperator.REMOTE_UNLOCK_SWITCH);
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, RemoteUnlockSwitchActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_unlock_switch, R.string.words_remote_unlock);
        showSwitch(DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeature()));
    }

    public void onClick(View v) {
        MyApplication.bleSession.setNo(DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeature()) ? 0 : 1);
        runOnLock(Operation.SET_REMOTE_UNLOCK);
    }

    @Override
    protected void onResult(MyEvent event) {
        final int specialValue = event.getPoint();
        post(ScienerApi.updateSpecialValue(mDoorkey.getLockId(), specialValue), jo -> {
            mDoorkey.setFeature(specialValue);
            DBService.getInstance(mContext).updateKey(mDoorkey);
            showSwitch(DigitUtil.isSupportRemoteUnlock(specialValue));
            CommonUtils.showLongMessage(R.string.words_operator_success);
        });
    }
}
