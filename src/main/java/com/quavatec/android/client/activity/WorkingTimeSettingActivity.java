package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.R;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.DateUtil;

import java.util.Date;

/**
 * The attendance company's working time, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle. The start or end row picks a time, which
 * is sent at once.
 */
public class WorkingTimeSettingActivity extends CompanyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_time_setting, R.string.words_work_time);
        showTimes();
    }

    private void showTimes() {
        ((TextView) getView(R.id.tv_start_time)).setText(DateUtil.getFormatTimeString(company.getWorkStartTime(), "HH:mm"));
        ((TextView) getView(R.id.tv_end_time)).setText(DateUtil.getFormatTimeString(company.getWorkEndTime(), "HH:mm"));
    }

    public void onClick(View v) {
        final boolean start = v.getId() == R.id.starttime_rl;
        TimePickerView picker = new TimePickerView(this, TimePickerView.Type.HOURS);
        picker.setTime(new Date(start ? company.getWorkStartTime() : company.getWorkEndTime()));
        picker.setOnTimeSelectListener(date -> {
            if (start)
                company.setWorkStartTime(date.getTime());
            else
                company.setWorkEndTime(date.getTime());
            post(ScienerApi.updateCompany(1, company), jo -> showTimes());
        });
        picker.show();
    }
}
