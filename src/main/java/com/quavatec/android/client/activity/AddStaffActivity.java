package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

/**
 * Adds a staff member, under the name entered, to the attendance company ("company_attendance") of
 * its lock; then returns to the list.
 */
public class AddStaffActivity extends BaseActivity {

    private CompanyAttendance company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_staff);
        company = (CompanyAttendance) getIntent().getSerializableExtra("company_attendance");
        initActionBar(R.string.words_add_staff);
    }

    public void onClick(View v) {
        String name = ((EditText) getView(R.id.edt_name)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showLongMessage(R.string.common_not_null);
            return;
        }
        Staff staff = new Staff();
        staff.setStaffName(name);
        post(ScienerApi.addStaff(company.getCompanyIdForSciener(), company.getLockId(), staff, 0), jo -> finish());
    }
}
