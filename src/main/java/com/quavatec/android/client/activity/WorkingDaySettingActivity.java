package com.quavatec.android.client.activity;

import android.os.Bundle;

import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.WorkdayItemBinding;
import com.quavatec.android.client.network.ScienerApi;

import java.text.DateFormatSymbols;
import java.util.Arrays;

/**
 * The attendance company's workdays, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle: one row a day of the week, Monday (1) to
 * Sunday (7), ticked when it is a workday. A tap makes the day a workday or not, sent at once.
 */
public class WorkingDaySettingActivity extends CompanyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workday_setting, R.string.words_workday);
        final String[] names = DateFormatSymbols.getInstance().getWeekdays();
        showList(new CommomRvAdapter<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6, 7), R.layout.workday_item) {
            @Override
            public void onBind(CommomViewHolder holder, Integer day, int position) {
                WorkdayItemBinding row = (WorkdayItemBinding) holder.getItemBinding();
                row.setDay(names[day % 7 + 1]);
                row.setChecked(isWorkday(day));
                row.getRoot().setOnClickListener(v -> {
                    StringBuilder days = new StringBuilder();
                    for (int d = 1; d <= 7; d++)
                        if (isWorkday(d) != (d == day)) days.append(days.length() == 0 ? "" : ",").append(d);
                    company.setWorkDay(days.toString());
                    post(ScienerApi.updateCompany(1, company), jo -> notifyDataSetChanged());
                });
                row.executePendingBindings();
            }
        });
    }

    private boolean isWorkday(int day) {
        return company.getWorkDay() != null && company.getWorkDay().contains(String.valueOf(day));
    }
}
