package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

/**
 * Adding a wristband to a lock, opened from WristbandManageActivity with the lock's wristband
 * passcode ("PASSCODE") and the key ("mDoorkey"): it shows the passcode the wristband pairs with.
 */
public class FoundBongActivity extends BaseActivity {

    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_bong);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_add_wristband);
        getSupportActionBar().setSubtitle(getKeyName(mDoorkey));
        ((TextView) getView(R.id.wristband_passcode)).setText(getIntent().getStringExtra("PASSCODE"));
    }
}
