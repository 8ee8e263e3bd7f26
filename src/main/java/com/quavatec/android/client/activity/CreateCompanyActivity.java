package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the attendance company of a lock (the CompanyAttendance extra carries its lockId) under
 * the name the user enters, then returns to DoorKeySettingActivity, which turns attendance on.
 */
public class CreateCompanyActivity extends BaseActivity {

    private CompanyAttendance company;

    public static void launch(Activity activity, CompanyAttendance company) {
        Intent intent = new Intent(activity, CreateCompanyActivity.class);
        intent.putExtra(CompanyAttendance.class.getName(), company);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_company);
        company = (CompanyAttendance) getIntent().getSerializableExtra(CompanyAttendance.class.getName());
        initActionBar(R.string.create);
    }

    public void onClick(View v) {
        String name = ((EditText) getView(R.id.et_company_name)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showLongMessage(R.string.common_not_null);
            return;
        }
        company.setCompanyForScienerName(name);
        pd.show();
        ScienerApi.createCompany(company).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject json = new JSONObject(response.body().string());
                if (json.optInt("errorCode") == 0) {
                    DoorKeySettingActivity.launch(CreateCompanyActivity.this, null, CreateCompanyActivity.class);
                    finish();
                } else {
                    ErrorUtil.showErrorMsg(json);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
