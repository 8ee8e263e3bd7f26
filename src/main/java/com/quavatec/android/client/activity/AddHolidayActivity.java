package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;

import java.util.Date;

/**
 * Adds a holiday to the attendance company ("company_attendance"): its name and its first and
 * last days, which start at today and are picked on their rows; then returns to the list.
 */
public class AddHolidayActivity extends BaseActivity {

    private static final String DAY = "yyyy.MM.dd";
    private CompanyAttendance company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_holiday);
        company = (CompanyAttendance) getIntent().getSerializableExtra("company_attendance");
        initActionBar(R.string.words_add_holiday);
        String today = DateUtil.getFormatTimeString(System.currentTimeMillis(), DAY);
        ((TextView) getView(R.id.tv_start_time)).setText(today);
        ((TextView) getView(R.id.tv_end_time)).setText(today);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.starttime_rl:
                pickDay(R.id.tv_start_time);
                break;
            case R.id.endtime_rl:
                pickDay(R.id.tv_end_time);
                break;
            case R.id.save:
                String name = ((EditText) getView(R.id.edt_name)).getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                    return;
                }
                Vacation vacation = new Vacation(name, day(R.id.tv_start_time), day(R.id.tv_end_time));
                post(ScienerApi.addVacation(company.getCompanyIdForSciener(), vacation), jo -> finish());
                break;
        }
    }

    private long day(int field) {
        return DateUtil.getDateLong(((TextView) getView(field)).getText().toString(), DAY);
    }

    private void pickDay(final int field) {
        TimePickerView picker = new TimePickerView(this, TimePickerView.Type.ALL);
        picker.setTime(new Date(day(field)));
        picker.setOnTimeSelectListener(date -> ((TextView) getView(field)).setText(DateUtil.getFormatTimeString(date.getTime(), DAY)));
        picker.show();
    }
}
