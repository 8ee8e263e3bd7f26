/*
 * Lists a company's staff from the server and keeps the list fresh. load posts staffList for the
 * inherited company's id and fills the staff list that the adapter shows. load runs in onResume,
 * so the list is fetched on first show and again after returning from AddStaffActivity. A
 * successful rename or delete also calls load. Each bound row wires its tap and long press to the
 * member it shows.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemStaffBinding;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import java.util.List;

/**
 * The attendance company's staff, opened from AttendanceSetting with the company
 * ("company_attendance"), whose name is the subtitle. The add action opens AddStaffActivity; a tap
 * on a staff member renames them, a long press deletes them.
 */
public class StaffActivity extends CompanyActivity {

    /**
     * One list is shared: the adapter reads it and postList refills it.
     */
    private final ObservableArrayList<Staff> staff = new ObservableArrayList<>();

    public static void launch(Context context, CompanyAttendance company) {
        Intent intent = new Intent(context, StaffActivity.class);
        intent.putExtra("company_attendance", company);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff, R.string.words_staff);
        offerAdd(R.string.words_add_staff, AddStaffActivity.class);
        showList(new CommomRvAdapter<Staff>(staff, R.layout.item_staff) {
            @Override
            public void onBind(CommomViewHolder holder, Staff member, int position) {
                ItemStaffBinding row = (ItemStaffBinding) holder.getItemBinding();
                row.setStaff(member);
                row.getRoot().setOnClickListener(v -> rename(member));
                // The listeners are set again on every bind, so a recycled row always acts on the
                // member it now shows.
                row.getRoot().setOnLongClickListener(v -> confirmDelete(ScienerApi.deleteStaff(member, 0), jo -> load()));
                row.executePendingBindings();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate so that it also reruns whenever the screen comes
        // back to the front.
        load();
    }

    private void load() {
        postList(ScienerApi.staffList(company.getCompanyIdForSciener()), staff, new TypeToken<List<Staff>>() {});
    }

    private void rename(Staff member) {
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setPositiveClickListener(value -> {
            // The dialog closes before validation, so an empty name ends the edit and the dialog
            // has to be opened again.
            dialog.cancel();
            if (TextUtils.isEmpty(value.trim())) {
                CommonUtils.showLongMessage(R.string.common_not_null);
                return;
            }
            // The name is set on the shown object before the request. load then replaces the list
            // once the server accepts.
            member.setStaffName(value.trim());
            post(ScienerApi.staffUpdate(member, 0), jo -> load());
        });
    }

}
