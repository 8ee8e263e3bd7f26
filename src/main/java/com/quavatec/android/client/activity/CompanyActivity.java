package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;

/**
 * Base of the attendance company's screens, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle. A list screen shows its rows under
 * R.id.recycler_view; one that offers an add screen has the toolbar's add action open it with the
 * company.
 */
public abstract class CompanyActivity extends BaseActivity {

    protected CompanyAttendance company;
    private int addTitle;
    private Class<? extends Activity> addScreen;

    /** Sets the layout and the title, with the company's name under it. */
    protected void setContentView(int layout, int title) {
        setContentView(layout);
        company = (CompanyAttendance) getIntent().getSerializableExtra("company_attendance");
        initActionBar(title);
        getSupportActionBar().setSubtitle(company.getCompanyForScienerName());
    }

    protected void showList(RecyclerView.Adapter<?> rows) {
        RecyclerView list = getView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(rows);
    }

    /** The toolbar's add action, with its title, opens the screen. */
    protected void offerAdd(int title, Class<? extends Activity> screen) {
        addTitle = title;
        addScreen = screen;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (addScreen == null) return super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_action, menu);
        menu.findItem(R.id.action).setTitle(addTitle).setIcon(R.drawable.addgroup_icon);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action)
            start_activity(new Intent(this, addScreen).putExtra("company_attendance", company));
        return super.onOptionsItemSelected(item);
    }
}
