package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

/**
 * The lock's lamp time, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose name is
 * the subtitle.
 */
public class ModifyLampTimeActivity extends BaseActivity {

    private VirtualKey mDoorkey;

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, ModifyLampTimeActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_lamp_time);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_lamp);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
    }
}
