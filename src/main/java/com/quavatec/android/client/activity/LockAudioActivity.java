/*
 * Shows whether the lock's audio is on and toggles it over Bluetooth. The starting state comes
 * from the intent. A tap runs bleOperate, which puts the wanted new state in bleSession and asks
 * the application to connect with MODIFY_AUDIO_STATUS. The result comes back as a MyEvent on the
 * main thread, which updates status and the labels. The receiver registered in onCreate and the
 * EventBus registration made in init are both released in onDestroy.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityLockAudioBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;

import de.greenrobot.event.EventBus;

public class LockAudioActivity extends BaseKeyActivity {

    /**
     * 1 means on in initUI. Any other value, including the default 0 when the extra is missing,
     * shows off.
     */
    private int status;
    private ActivityLockAudioBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_audio);
        registerReceiver(mReceiver, getIntentFilter());
        init(getIntent());
    }

    public static void launch(Activity activity, VirtualKey key, int status) {
        Intent intent = new Intent(activity, LockAudioActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    public void onEventMainThread(MyEvent event) {
        EventOperator operator = event.getOperator();
        pd.cancel();
        if (event.isSuccess()) {
            switch (operator) {
                case LOCK_AUDIO_MANAGE:
                    opStatus = 1;
                    // The new state is taken from the event's point value rather than assumed to
                    // be the flipped one.
                    status = event.getPoint();
                    initUI();
                    break;
            }
        } else {
            // Any failed event, whatever its operator, sets opStatus to 0 and shows a failure
            // message.
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        }
    }


    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        status = intent.getIntExtra("status", 0);
        initActionBar(R.string.words_lock_audio);
        initUI();
        EventBus.getDefault().register(this);

    }

    private void initUI() {
        if(status == 1) {
            binding.state.setText(R.string.words_on);
            binding.submit.setText(R.string.words_turn_off);
        } else {
            binding.state.setText(R.string.words_off);
            binding.submit.setText(R.string.words_turn_on);
        }
    }

    public void onClick(View v) {
        // Toggle the lock audio over Bluetooth
        bleOperate();
    }

    private void bleOperate() {
        // With Bluetooth off, enabling is requested and nothing is sent. onActivityResult reruns
        // this method when request code 1 comes back with RESULT_OK.
        if (!MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            MyApplication.mTTLockAPI.requestBleEnable(this);
            return;
        }
        pd.show();
        opStatus = 2;
        // The requested state is the opposite of the current one: 1 sends 0 to turn the audio off,
        // and any other value sends 1.
        if (status == 1) {
            MyApplication.bleSession.setNo(0);
            MyApplication.getInstance().doActionAndConnect(Operation.MODIFY_AUDIO_STATUS, mDoorkey.getLockMac());
        } else {
            MyApplication.bleSession.setNo(1);
            MyApplication.getInstance().doActionAndConnect(Operation.MODIFY_AUDIO_STATUS, mDoorkey.getLockMac());
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            bleOperate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}
