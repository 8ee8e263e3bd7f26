package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityBindEmailBinding;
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
        binding.getCode.setOnClickListener(v -> post(ScienerApi.getVerfixCode(email(), BindMoblileActivity.CODE_TYPE_BIND), false));
        binding.submit.setOnClickListener(v -> post(ScienerApi.phoneBindEmail(MyApplication.appCache.getUserId(),
                email(), binding.code.getText().toString().trim()), true));
    }

    private String email() {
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
                    SPUtils.put(mContext, "email", email());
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
