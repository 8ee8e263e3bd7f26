/*
 * Edits the attendance settings of one company, identified by an id taken from the launching
 * intent. Each onResume reloads the company through queryCompany, binds it and fills in the
 * work-day text. The loaded CompanyAttendance is state shared by the click handlers. Sub-setting
 * screens receive it in their intent, and the rename dialog changes its name and sends it back to
 * the server. While it is still null, these handlers query again instead. Deleting uses only the
 * id, and leaving by back press posts an ATTENDANCE refresh event on EventBus.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityAttendanceSettingBinding;
import com.quavatec.android.client.eventmodel.RefreshData;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceSetting extends BaseActivity {

    private ActivityAttendanceSettingBinding binding;
    /**
     * Static and overwritten in every onCreate. launch(Context) puts no extra, so getIntExtra
     * yields the default 0.
     */
    public static int companyForScienerId;
    /**
     * Null until a response without "errorCode" parses, then replaced on each successful reload.
     */
    private CompanyAttendance companyAttendance;
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_attendance_setting);

        companyForScienerId = getIntent().getIntExtra("companyForScienerId", 0);
        // Read from DoorkeyControlPanelActivity's static field, not from this activity's intent.
        mDoorkey = DoorkeyControlPanelActivity.mDoorkey;
        LogUtil.d("companyForScienerId:"+companyForScienerId,DBG);
        initActionBar(R.string.words_attendance_setting);
        // The delete button appears only when the key's user type string is exactly "110301"; it
        // keeps the layout's default visibility otherwise.
        if(mDoorkey!=null && mDoorkey.getUserType().equals("110301"))
            binding.deleteCompany.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read, so companyForScienerId keeps its value from
        // onCreate.
        super.onNewIntent(intent);

    }

    public  static void launch(Context context) {

        Intent intent = new Intent(context, AttendanceSetting.class);
        context.startActivity(intent);

    }

    public  static void launch(Context context, int companyForScienerId) {

        Intent intent = new Intent(context, AttendanceSetting.class);
        intent.putExtra("companyForScienerId",companyForScienerId);
        context.startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the query on every resume reloads the company after returning from the screens
        // that onClick opens.
        queryCompany();
    }

    private void queryCompany() {
        // Returns silently when offline, leaving any earlier data in place.
        if(!NetworkUtil.isNetConnected())
            return;
        pd.show();
        ScienerApi.queryCompany(companyForScienerId).execute(new JsonCallback(){
            @Override
            public void onResponse(boolean isFromCache, Object cacheKey, Request request, @Nullable Response response) throws IOException, JSONException {
               pd.cancel();
               String json = response.body().string().trim();
                LogUtil.d("json:"+json,DBG);
               // Any body containing the text "errorCode" is treated as an error. A successful
               // body is the company object itself, without that field.
               if(json.contains("errorCode"))
                   ErrorUtil.showErrorMsg(json);
               else{
                   companyAttendance = GsonUtil.toObject(json, CompanyAttendance.class);

                   LogUtil.d("companyAttendance.getAttendanceType():"+companyAttendance.getAttendanceType(),DBG);
                   LogUtil.d(companyAttendance.getWorkDay(),DBG);
                   binding.setCompany(companyAttendance);

                   // For type 1, only the length of workDay is used: more than 9 characters shows
                   // the one-day-weekend label, so 11 characters gives that label and 9 gives the
                   // two-day one. Other types show workDay as it stands.
                   if(companyAttendance.getAttendanceType() == 1){
                       String workDay = companyAttendance.getWorkDay();
                       String workDayType = getString(R.string.words_this_week)+":"
                               +(workDay.length() > 9 ? getString(R.string.words_one_day_weekend) : getString(R.string.words_two_day_weekend));

                       binding.workDayContent.setText(workDayType);
                   }else{
                       binding.workDayContent.setText(companyAttendance.getWorkDay());
                   }

                   // The id is stored on the model so the copies sent to other screens and to
                   // updateCompany carry it.
                   companyAttendance.setCompanyIdForSciener(companyForScienerId);
               }
                LogUtil.d(json,DBG);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.words_checknetwork);
            }
        });

    }

    /**
     * The dialog's single text input supplies the new company name to onPositiveClick.
     */
    private void showInputCompanyDialog(){
        MultiButtonDialog dialog = new MultiButtonDialog(this,true);
        dialog.show();
        dialog.setEditInputHint(R.string.words_input_company);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String value) {
                dialog.cancel();
                // Empty input is rejected before the model is touched. A company not loaded yet
                // is queried again, and the user renames it once it shows.
                if(TextUtils.isEmpty(value))
                    CommonUtils.showLongMessage(R.string.common_not_null);
                else if(companyAttendance == null)
                    queryCompany();
                else{
                    //更新公司名称
                    companyAttendance.setCompanyForScienerName(value);
                    pd.show();
                    // The whole model is sent, already holding the new name.
                    ScienerApi.updateCompany(1,companyAttendance).execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheKey, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            String json = response.body().string().trim();
                            JSONObject jsonObject = new JSONObject(json);
                            // getInt throws a JSONException if the reply has no errorCode;
                            // onResponse declares that exception.
                            if(jsonObject.getInt("errorCode") == 0) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                // Rebinding is what makes the renamed company show on screen.
                                binding.setCompany(companyAttendance);
                            }else
                                ErrorUtil.showErrorMsg(jsonObject);

                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            pd.cancel();
                            CommonUtils.showLongMessage(R.string.words_checknetwork);
                        }
                    });
                }
            }
        });
    }

    /**
     * Every target except the rename and delete dialogs needs the loaded company. A tap before it
     * loads triggers a reload, and the user must tap again.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.work_time: //工作时间
                startActivityWithCompanyAttendance(WorkingTimeSettingActivity.class);
                break;
            case R.id.workday_setting: //工作日
                startActivityWithCompanyAttendance(WorkingDaySettingActivity.class);
                break;
            case R.id.holiday:  //节假日
                startActivityWithCompanyAttendance(HolidayListActivity.class);
                break;
            case R.id.staff:    //员工设置
                if(companyAttendance != null)
                    StaffActivity.launch(this, companyAttendance);
                else
                    queryCompany();
                break;
            case R.id.company_name:  //输入公司名称
                showInputCompanyDialog();
                break;

            case R.id.delete_company:
                deleteDialog();
                break;
        }
    }

    /**
     * Nothing is deleted until the confirmation button is pressed. The request uses
     * companyForScienerId, so it does not wait for the model to load.
     */
    private void deleteDialog(){
        MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String value) {
                dialog.cancel();
                pd.show();
                ScienerApi.deleteCompany(companyForScienerId).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object cacheKey, Request request, @Nullable Response response) throws IOException, JSONException {
                        String json = response.body().string().trim();
                        JSONObject jsonObject = new JSONObject(json);
                        pd.cancel();
                        if(jsonObject.getInt("errorCode") == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            // After a successful delete this screen opens
                            // DoorkeyControlPanelActivity.
                            start_activity(DoorkeyControlPanelActivity.class);
                        }else
                            ErrorUtil.showErrorMsg(jsonObject);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.words_checknetwork);
                    }
                });


            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.d("",DBG);
        // The refresh event is posted after super.onBackPressed has started finishing this screen,
        // so listeners can reload attendance data.
        EventBus.getDefault().post(RefreshData.ATTENDANCE);
    }

    /**
     * A loaded company travels in the extra "company_attendance". When none is loaded, a reload is
     * started instead and no screen opens.
     */
    private void startActivityWithCompanyAttendance(Class c){
        if(companyAttendance != null){
            Intent intent = new Intent(this, c);
            intent.putExtra("company_attendance",companyAttendance);
            start_activity(intent);
        }else{
            queryCompany();
        }
    }
}
