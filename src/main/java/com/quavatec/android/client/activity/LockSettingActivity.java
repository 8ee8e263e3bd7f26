package com.quavatec.android.client.activity;

import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * Base of the lock settings screens that work on the lock over Bluetooth, opened from
 * DoorKeySettingActivity with the key ("mDoorkey"), whose name is the subtitle. An operation (its
 * values in bleSession) runs on the key's lock through BaseKeyActivity.runOnLock; the lock answers
 * with a MyEvent of the screen's operator while the operation runs: a success goes to onResult, a
 * failure to onFailure, which shows its message, as does the lock out of reach
 * (BaseKeyActivity.mReceiver).
 */
public abstract class LockSettingActivity extends BaseKeyActivity {

    private final EventOperator operator;

    LockSettingActivity(EventOperator operator) {
        this.operator = operator;
    }

    /** Sets the layout and the title, with the key's name under it, and starts taking the lock's answers. */
    protected void setContentView(int layout, int title) {
        setContentView(layout);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(title);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(MyEvent event) {
        if (!answers(event) || opStatus != 2) return;
        pd.cancel();
        opStatus = event.isSuccess() ? 1 : 0;
        if (event.isSuccess()) onResult(event);
        else onFailure(event);
    }

    /** Whether the event answers the screen's operation. */
    protected boolean answers(MyEvent event) {
        return event.getOperator() == operator;
    }

    /** The lock's answer to the screen's operation. */
    protected abstract void onResult(MyEvent event);

    protected void onFailure(MyEvent event) {
        CommonUtils.showLongMessage(R.string.words_operator_fail);
    }

    /** Shows a switch's state (R.id.state) and what the button (R.id.submit) turns it to. */
    protected void showSwitch(boolean on) {
        ((TextView) getView(R.id.state)).setText(on ? R.string.words_on : R.string.words_off);
        ((TextView) getView(R.id.submit)).setText(on ? R.string.words_turn_off : R.string.words_turn_on);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}
