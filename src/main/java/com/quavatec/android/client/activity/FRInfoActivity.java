package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One fingerprint of the fingerprint list (extra FRInfo.class.getName()): its name, number and
 * period. A new name, or a period whose end is after its start, is saved on the server.
 */
public class FRInfoActivity extends BaseActivity {

    private FRInfo frInfo;
    /** The period on screen; a start or end just picked stays here until the period is valid. */
    private long startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frinfo);
        initActionBar(R.string.words_fr_manage);
        frInfo = (FRInfo) getIntent().getSerializableExtra(FRInfo.class.getName());
        startDate = frInfo.startDate;
        endDate = frInfo.endDate;
        ((TextView) getView(R.id.number)).setText(frInfo.fingerprintNumber);
        show();
    }

    private void show() {
        ((TextView) getView(R.id.name)).setText(frInfo.fingerprintName);
        ((TextView) getView(R.id.tv_start_time)).setText(getTime(startDate));
        ((TextView) getView(R.id.tv_end_time)).setText(getTime(endDate));
    }

    /** 0 stands for a permanent fingerprint. */
    private String getTime(long date) {
        return date == 0 ? getString(R.string.words_perminate) : DateUtil.getFormatTimeString(date, "yyyy.MM.dd HH:mm");
    }

    public void onClick(View v) {
        if (v.getId() == R.id.rl_name) {
            final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
            dialog.show();
            dialog.setDialogTitle(R.string.words_rename_ic);
            dialog.setEditInputHint(R.string.words_input_name);
            dialog.setPositiveClickListener(name -> {
                if (CommonUtils.isEmpty(name.trim())) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
                    return;
                }
                dialog.cancel();
                update(name.trim(), frInfo.startDate, frInfo.endDate);
            });
            return;
        }
        final boolean start = v.getId() == R.id.start_time_root;
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        timePickerView.setTime(new Date());
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(date -> {
            if (start) startDate = date.getTime();
            else endDate = date.getTime();
            show();
            if (endDate <= startDate) CommonUtils.showInstantMessage(R.string.words_endtime_comparestartime);
            else update(frInfo.fingerprintName, startDate, endDate);
        });
        timePickerView.show();
    }

    private void update(final String name, final long start, final long end) {
        pd.show();
        ScienerApi.updateFRInfo(frInfo.lockId, frInfo.fingerprintId, name, start, end).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject jo = new JSONObject(response.body().string());
                if (jo.optInt("errorCode") == 0) {
                    frInfo.fingerprintName = name;
                    frInfo.startDate = start;
                    frInfo.endDate = end;
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                } else {
                    startDate = frInfo.startDate;
                    endDate = frInfo.endDate;
                    ErrorUtil.showErrorMsg(jo);
                }
                show();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
