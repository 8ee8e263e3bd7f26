package com.quavatec.android.client.activity;

import android.os.Bundle;

import com.quavatec.android.client.R;

/**
 * The key groups, opened from the settings.
 */
public class SettingGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_group);
        initActionBar(getString(R.string.words_group), getResources().getColor(R.color.white));
    }
}
