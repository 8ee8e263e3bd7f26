package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;

/**
 * The attendance company's staff, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle.
 */
public class StaffActivity extends BaseActivity {

    private CompanyAttendance company;

    public static void launch(Context context, CompanyAttendance company) {
        Intent intent = new Intent(context, StaffActivity.class);
        intent.putExtra("company_attendance", company);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        company = (CompanyAttendance) getIntent().getSerializableExtra("company_attendance");
        initActionBar(R.string.words_staff);
        getSupportActionBar().setSubtitle(company.getCompanyForScienerName());
    }
}
