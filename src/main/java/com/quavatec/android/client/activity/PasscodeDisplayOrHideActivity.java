/*
 * Shows a lock's two-state passcode display setting and flips it. launch passes the current state
 * (1 or 0) as the "state" extra, and onCreate shows it. A click puts the opposite value into the
 * shared Bluetooth session and runs the lock operation. The lock's reply reaches onResult, and its
 * point becomes the new state. The state field is set only through show, so each click flips the
 * value now on screen.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;

/**
 * Whether passcodes show on the lock's screen as they are typed (state 1) or stay hidden (0), as
 * DoorKeySettingActivity read it from the lock; the button turns it the other way on the lock.
 */
public class PasscodeDisplayOrHideActivity extends LockSettingActivity {

    private int state;

    public PasscodeDisplayOrHideActivity() {
        super(EventOperator.SCREEN_PASSCODE_MANAGE);
    }

    public static void launch(Activity activity, VirtualKey key, int state) {
        Intent intent = new Intent(activity, PasscodeDisplayOrHideActivity.class);
        intent.putExtra("mDoorkey", key);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_display_or_hide, R.string.words_passcode_show);
        // A missing extra defaults to 0, so the switch then shows off.
        show(getIntent().getIntExtra("state", 0));
    }

    public void onClick(View v) {
        // 1 - state turns 1 into 0 and 0 into 1. The value is put into the session before
        // runOnLock is called.
        MyApplication.bleSession.setNo(1 - state);
        runOnLock(Operation.MODIFY_SCREEN_PASSCODE_STATUS);
    }

    @Override
    protected void onResult(MyEvent event) {
        // The switch follows the value the lock reports back, not the value that was asked for.
        show(event.getPoint());
    }

    private void show(int state) {
        this.state = state;
        showSwitch(state == 1);
    }
}
