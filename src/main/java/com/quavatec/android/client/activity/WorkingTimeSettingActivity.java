package com.quavatec.android.client.activity;

import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;

/**
 * The attendance company's working time, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle.
 */
public class WorkingTimeSettingActivity extends BaseActivity {

    private CompanyAttendance company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_time_setting);
        company = (CompanyAttendance) getIntent().getSerializableExtra("company_attendance");
        initActionBar(R.string.words_work_time);
        getSupportActionBar().setSubtitle(company.getCompanyForScienerName());
    }
}
