package com.quavatec.android.client.activity;

import android.os.Bundle;

import com.quavatec.android.client.MyApplication;

import de.greenrobot.event.EventBus;

/**
 * Base of the key screens that take lock results without registering for them: it registers the
 * screen's onEventMainThread methods with EventBus while it exists (ButterKnife binds its @Bind
 * fields in setContentView) and scans for the locks in range, so an operation staged without
 * connecting runs when its lock is touched; the key, opStatus and operation are BaseKeyActivity's,
 * and so is the receiver, registered here, that ends an operation when its lock's connection is lost.
 */
public class NewBaseKeyActivity extends BaseKeyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        registerReceiver(mReceiver, getIntentFilter());
        MyApplication.mTTLockAPI.startBTDeviceScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }
}
