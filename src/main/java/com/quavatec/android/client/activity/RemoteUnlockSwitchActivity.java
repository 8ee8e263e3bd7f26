package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

/**
 * The lock's remote unlock switch, opened from DoorKeySettingActivity with the key ("mDoorkey"),
 * whose name is the subtitle.
 */
public class RemoteUnlockSwitchActivity extends BaseActivity {

    private VirtualKey mDoorkey;

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, RemoteUnlockSwitchActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_unlock_switch);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_remote_unlock);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
    }
}
