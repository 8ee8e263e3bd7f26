/*
 * Lets the user name an attendance company for a lock and posts it to the server with a fixed
 * weekday schedule. On success it opens DoorKeySettingActivity and closes itself. launch stores
 * the CompanyAttendance under its class name and onCreate reads it back under the same key, so the
 * two must match. onClick fills that same object in place before sending it.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;

/**
 * Creates the attendance company of a lock (the CompanyAttendance extra carries its lockId) under
 * the name the user enters, working 09:00 to 18:00 from Monday to Friday, then returns to
 * DoorKeySettingActivity, which turns attendance on.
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
        // Must be present: onClick writes into this object without a null check.
        company = (CompanyAttendance) getIntent().getSerializableExtra(CompanyAttendance.class.getName());
        initActionBar(R.string.create);
    }

    public void onClick(View v) {
        // The name is trimmed, so a name made only of spaces counts as empty and is rejected
        // before anything is sent.
        String name = ((EditText) getView(R.id.et_company_name)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showLongMessage(R.string.common_not_null);
            return;
        }
        company.setCompanyForScienerName(name);
        // Start and end are parsed with DateUtil from "HH:mm" strings, so the company always
        // starts at 09:00 and ends at 18:00.
        company.setWorkStartTime(DateUtil.getDateLong("09:00", "HH:mm"));
        company.setWorkEndTime(DateUtil.getDateLong("18:00", "HH:mm"));
        // Working days are a comma-separated list of day numbers, here 1 through 5.
        company.setWorkDay("1,2,3,4,5");
        post(ScienerApi.createCompany(company), jo -> {
            // Runs in post's response callback: it passes a null key and names this class as the
            // source screen, then finishes so Back does not return to the form.
            DoorKeySettingActivity.launch(CreateCompanyActivity.this, null, CreateCompanyActivity.class);
            finish();
        });
    }
}
