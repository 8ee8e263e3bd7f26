package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

/**
 * Tells the user to put the wireless keypad into setting mode, then goes on to the scan for the
 * same door key.
 */
public class AddWirelessKeyboardGuideActivity extends BaseActivity {
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_add_wireless_keyboard_guide);
        initActionBar(R.string.add_wireless_keyboard);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
    }

    public static void launch(Activity activity, VirtualKey mDoorkey) {
        Intent intent = new Intent(activity, AddWirelessKeyboardGuideActivity.class);
        intent.putExtra(VirtualKey.class.getName(), mDoorkey);
        activity.startActivity(intent);
    }

    public void onClick(View v) {
        ScanWirelessKeyboardActivity.launch(this, mDoorkey);
    }
}
