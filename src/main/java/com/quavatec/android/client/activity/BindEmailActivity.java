package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityBindEmailBinding;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;

/**
 * Binds an email (extra "email" is the bound one) to the account with a verification code sent
 * to it; the profile reads the email back from the server.
 */
public class BindEmailActivity extends BaseActivity {

    private ActivityBindEmailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_email);
        initActionBar(getString(R.string.email), getResources().getColor(R.color.white));
        binding.account.setHint(R.string.register_email_info);
        binding.account.setText(getIntent().getStringExtra("email"));
        binding.getCode.setOnClickListener(v -> post(ScienerApi.getVerifyCode(email(), BindMoblileActivity.CODE_TYPE_BIND),
                jo -> CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend))));
        binding.submit.setOnClickListener(v -> post(ScienerApi.phoneBindEmail(MyApplication.appCache.getUserId(),
                email(), binding.code.getText().toString().trim()), jo -> {
            SPUtils.put(mContext, "email", email());
            CommonUtils.showLongMessage(R.string.words_operator_success);
            finish();
        }));
    }

    private String email() {
        return binding.account.getText().toString().trim();
    }
}
