package com.quavatec.android.client.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActBindMobileBinding;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;

/**
 * Binds a phone number (extra "mobile" is the bound one) to the account with a verification code
 * sent to it; the profile reads the number back from the server. The country and its calling code
 * are those saved at registration until another is picked through SelectCity.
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
        showCountry((String) SPUtils.get(this, "city", getString(R.string.default_country)),
                (String) SPUtils.get(this, "area_code", getString(R.string.default_area_code)));
        binding.account.setHint(R.string.input_tel);
        binding.account.setText(getIntent().getStringExtra("mobile"));
        binding.getCode.setOnClickListener(v -> post(ScienerApi.getVerifyCode(areaCode + mobile(), CODE_TYPE_BIND),
                jo -> CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend))));
        binding.submit.setOnClickListener(v -> post(new ScienerApi(mContext, OkHttpUtils.getInstance())
                .emailbindPhone(MyApplication.appCache.getUserId(), areaCode, mobile(), binding.code.getText().toString().trim()), jo -> {
            SPUtils.put(mContext, "mobile", mobile());
            CommonUtils.showLongMessage(R.string.words_operator_success);
            finish();
        }));
    }

    /** SelectCity hands the picked country back here. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CityAreaCode cityAreaCode = intent.getParcelableExtra(CityAreaCode.class.getName());
        if (cityAreaCode != null) {
            showCountry(cityAreaCode.getName(), cityAreaCode.getCode());
        }
    }

    private void showCountry(String city, String areaCode) {
        this.areaCode = areaCode;
        ((TextView) getView(R.id.city)).setText(city + " " + areaCode);
    }

    /** The country row (rl_city). */
    public void onClick(View v) {
        SelectCity.launch(this, BindMoblileActivity.class);
    }

    private String mobile() {
        return binding.account.getText().toString().trim();
    }
}
