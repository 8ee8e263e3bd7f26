package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

/**
 * The lock's NB-IoT settings, opened from DoorKeySettingActivity with the key ("mDoorkey"), whose
 * name is the subtitle.
 */
public class NbIotActivity extends BaseActivity {

    private VirtualKey mDoorkey;

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, NbIotActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_iot);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_nb_iot);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
    }
}
