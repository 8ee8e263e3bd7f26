package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActBindMobileBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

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
        binding.getCode.setOnClickListener(v -> post(ScienerApi.getVerfixCode(areaCode + mobile(), CODE_TYPE_BIND), false));
        binding.submit.setOnClickListener(v -> post(new ScienerApi(mContext, OkHttpUtils.getInstance())
                .emailbindPhone(MyApplication.appCache.getUserId(), areaCode, mobile(), binding.code.getText().toString().trim()), true));
    }

    private String mobile() {
        return binding.account.getText().toString().trim();
    }

    private void post(BaseRequest request, final boolean bind) {
        pd.show();
        request.execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject jo = new JSONObject(response.body().string());
                if (jo.optInt("errorCode", 0) != 0) {
                    ErrorUtil.showErrorMsg(jo);
                } else if (!bind) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend));
                } else {
                    SPUtils.put(mContext, "mobile", mobile());
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    finish();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });
    }
}
