/*
 * Lists the current year's holidays of the company that CompanyActivity holds. postList fills the
 * list the adapter shows. The list is reloaded on every resume, so holidays added on
 * AddHolidayActivity appear on return, and after each deletion.
 */
package com.quavatec.android.client.activity;

import android.databinding.ObservableArrayList;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemHolidayBinding;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.network.ScienerApi;

import java.util.Calendar;
import java.util.List;

/**
 * The attendance company's holidays of this year, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle. The add action opens AddHolidayActivity; a
 * long press on a holiday deletes it.
 */
public class HolidayListActivity extends CompanyActivity {

    /**
     * One final instance is shared by the adapter and postList, so refilling it changes the rows
     * on screen.
     */
    private final ObservableArrayList<Vacation> vacations = new ObservableArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday, R.string.words_holiday);
        offerAdd(R.string.words_add_holiday, AddHolidayActivity.class);
        showList(new CommomRvAdapter<Vacation>(vacations, R.layout.item_holiday) {
            @Override
            public void onBind(CommomViewHolder holder, Vacation vacation, int position) {
                ItemHolidayBinding row = (ItemHolidayBinding) holder.getItemBinding();
                row.setVacation(vacation);
                // The listener returns confirmDelete's result as the long-click handled flag; the
                // list reloads only through the delete request's callback.
                row.getRoot().setOnLongClickListener(v -> confirmDelete(ScienerApi.deleteVacation(vacation), jo -> load()));
                row.executePendingBindings();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // The year is read from the device clock on each load; for example, a list opened on 31
        // December and resumed on 1 January switches to the new year.
        postList(ScienerApi.vacationList(company.getCompanyIdForSciener(), Calendar.getInstance().get(Calendar.YEAR)),
                vacations, new TypeToken<List<Vacation>>() {});
    }

}
