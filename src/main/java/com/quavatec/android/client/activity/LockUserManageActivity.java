package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavatec.android.client.R;

/**
 * The users of the account's locks, opened from the settings.
 */
public class LockUserManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_lock_user_manage);
        initActionBar(getString(R.string.words_lock_user_manage), getResources().getColor(R.color.white));
    }
}
