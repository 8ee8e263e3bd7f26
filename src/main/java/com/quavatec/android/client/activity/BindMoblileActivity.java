package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActBindMobileBinding;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;

/**
 * Binds a phone number (extra "mobile" is the bound one) to the account with a verification code
 * sent to it; the profile reads the number back from the server.
 */
public class BindMoblileActivity extends BaseActivity {

    /** The verification code's type for binding a phone number or an email. */
    static final int CODE_TYPE_BIND = 2;
    private ActBindMobileBinding binding;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_bind_mobile);
        initActionBar(getString(R.string.mobilephone), getResources().getColor(R.color.white));
        areaCode = (String) SPUtils.get(this, "area_code", getString(R.string.default_area_code));
        binding.account.setHint(R.string.input_tel);
        binding.account.setText(getIntent().getStringExtra("mobile"));
        binding.getCode.setOnClickListener(v -> post(ScienerApi.getVerfixCode(areaCode + mobile(), CODE_TYPE_BIND),
                jo -> CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend))));
        binding.submit.setOnClickListener(v -> post(new ScienerApi(mContext, OkHttpUtils.getInstance())
                .emailbindPhone(MyApplication.appCache.getUserId(), areaCode, mobile(), binding.code.getText().toString().trim()), jo -> {
            SPUtils.put(mContext, "mobile", mobile());
            CommonUtils.showLongMessage(R.string.words_operator_success);
            finish();
        }));
    }

    private String mobile() {
        return binding.account.getText().toString().trim();
    }
}
