package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DateUtil;

/**
 * What the key ("mDoorkey", opened from DoorKeySettingActivity) holds about its lock: name, MAC
 * address, lock version, firmware revision and battery, and the key's validity and type. The
 * key's name is the subtitle.
 */
public class LockInfoActivity extends BaseActivity {

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, LockInfoActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_info);
        VirtualKey key = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_lock_info);
        getSupportActionBar().setSubtitle(getKeyName(key));
        LockVersion version = key.getLockVersion();
        // A start of 0 is a permanent key.
        String validity = key.getStartTime() == 0 ? getString(R.string.words_perminate)
                : DateUtil.getFormatTimeString(key.getStartTime(), "yyyy.MM.dd HH:mm") + " - "
                + DateUtil.getFormatTimeString(key.getEndTime(), "yyyy.MM.dd HH:mm");
        int type = "110301".equals(key.getUserType()) ? R.string.words_admin
                : "110304".equals(key.getUserType()) ? R.string.words_auth_admin : R.string.words_ekey;
        ((TextView) getView(R.id.info)).setText(getString(R.string.words_lock_info_text, key.getLockName(), key.getLockMac(),
                version.getProtocolType() + "." + version.getProtocolVersion(), key.getFirmwareRevision(),
                key.getBattery(), validity, getString(type)));
    }
}
