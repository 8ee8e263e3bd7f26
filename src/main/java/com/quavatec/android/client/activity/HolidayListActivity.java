package com.quavatec.android.client.activity;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemHolidayBinding;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.network.ScienerApi;

import java.util.Calendar;
import java.util.List;

/**
 * The attendance company's holidays of this year, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle. The add action opens AddHolidayActivity; a
 * long press on a holiday deletes it.
 */
public class HolidayListActivity extends BaseActivity {

    private CompanyAttendance company;
    private final ObservableArrayList<Vacation> vacations = new ObservableArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
        company = (CompanyAttendance) getIntent().getSerializableExtra("company_attendance");
        initActionBar(R.string.words_holiday);
        getSupportActionBar().setSubtitle(company.getCompanyForScienerName());
        RecyclerView list = getView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CommomRvAdapter<Vacation>(vacations, R.layout.item_holiday) {
            @Override
            public void onBind(CommomViewHolder holder, Vacation vacation, int position) {
                ItemHolidayBinding row = (ItemHolidayBinding) holder.getItemBinding();
                row.setVacation(vacation);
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
        postList(ScienerApi.vacationList(company.getCompanyIdForSciener(), Calendar.getInstance().get(Calendar.YEAR)),
                vacations, new TypeToken<List<Vacation>>() {});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action, menu);
        menu.findItem(R.id.action).setTitle(R.string.words_add_holiday).setIcon(R.drawable.addgroup_icon);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action)
            start_activity(new Intent(this, AddHolidayActivity.class).putExtra("company_attendance", company));
        return super.onOptionsItemSelected(item);
    }
}
