package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavatec.android.client.R;

/**
 * The points mall, opened from the profile.
 */
public class PointMallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_point_mall);
        initActionBar(getString(R.string.words_point_mall), getResources().getColor(R.color.white));
    }
}
