package com.quavatec.android.client.activity;

import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

/**
 * The lock's firmware update, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose
 * name is the subtitle.
 */
public class LockFirmwireUpdateActivity extends BaseActivity {

    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_firmwire_update);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_lock_update);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
    }
}
