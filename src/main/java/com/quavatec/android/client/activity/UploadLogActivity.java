package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

/**
 * Uploading the lock's log, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose
 * name is the subtitle.
 */
public class UploadLogActivity extends BaseActivity {

    private VirtualKey mDoorkey;

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, UploadLogActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_log);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_upload_log);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
    }
}
