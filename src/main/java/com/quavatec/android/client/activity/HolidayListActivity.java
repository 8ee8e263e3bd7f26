package com.quavatec.android.client.activity;

import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;

/**
 * The attendance company's holidays, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle.
 */
public class HolidayListActivity extends BaseActivity {

    private CompanyAttendance company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
        company = (CompanyAttendance) getIntent().getSerializableExtra("company_attendance");
        initActionBar(R.string.words_holiday);
        getSupportActionBar().setSubtitle(company.getCompanyForScienerName());
    }
}
