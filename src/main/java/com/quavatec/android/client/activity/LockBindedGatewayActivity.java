package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

/**
 * The gateways bound to a lock, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose
 * name is the subtitle.
 */
public class LockBindedGatewayActivity extends BaseActivity {

    private VirtualKey mDoorkey;

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, LockBindedGatewayActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_list);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_gateway);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
    }
}
