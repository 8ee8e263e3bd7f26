package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavatec.android.client.R;

/**
 * Transferring gateways to another account, opened from the settings.
 */
public class TransferGatewayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_transfer_gateway);
        initActionBar(getString(R.string.words_transfer_gateway), getResources().getColor(R.color.white));
    }
}
