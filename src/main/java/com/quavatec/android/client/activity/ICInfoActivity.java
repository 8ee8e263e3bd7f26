/*
 * Shows one card's name and validity period and saves changes to the server. read supplies the
 * layout, title, name and saved period, and request builds the save call; FRInfoActivity overrides
 * both, so the same screen works for fingerprints. Renaming sends the new name with the saved
 * period. Picking a time sends both on-screen times, but only once the end is after the start.
 * update keeps the sent values as saved when errorCode is 0, and otherwise puts the saved period
 * back on screen.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.ICInfo;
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
 * One IC card of the card list (extra ICInfo.class.getName()): its name, number and period. A new
 * name, or a period whose end is after its start, is saved on the server. FRInfoActivity shows a
 * fingerprint the same way.
 */
public class ICInfoActivity extends BaseActivity {

    private ICInfo icInfo;
    /** The saved name and period. */
    protected String name;
    /**
     * Changed only after the server accepts an update; used to revert the screen and as the period
     * sent with a rename.
     */
    protected long savedStart, savedEnd;
    /** The period on screen; a start or end just picked stays here until the period is valid. */
    private long startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // read must come first because it sets the content view that getView searches.
        String number = read();
        ((TextView) getView(R.id.number)).setText(number);
        startDate = savedStart;
        endDate = savedEnd;
        show();
    }

    /** Sets the layout and title and takes the name and period of the extra; returns its number. */
    protected String read() {
        setContentView(R.layout.activity_icinfo);
        initActionBar(R.string.words_ic_manage);
        icInfo = (ICInfo) getIntent().getSerializableExtra(ICInfo.class.getName());
        name = icInfo.cardName;
        savedStart = icInfo.startDate;
        savedEnd = icInfo.endDate;
        return icInfo.cardNumber;
    }

    /** The request that saves a name and period on the server. */
    protected BaseRequest request(String name, long start, long end) {
        return ScienerApi.updateICInfo(icInfo.lockId, icInfo.cardId, name, start, end, this);
    }

    private void show() {
        ((TextView) getView(R.id.name)).setText(name);
        ((TextView) getView(R.id.tv_start_time)).setText(getTime(startDate));
        ((TextView) getView(R.id.tv_end_time)).setText(getTime(endDate));
    }

    /** 0 stands for permanent. */
    private String getTime(long date) {
        // For example, 0 shows the permanent label, while any other value is formatted with the
        // pattern "yyyy.MM.dd HH:mm".
        return date == 0 ? getString(R.string.words_perminate) : DateUtil.getFormatTimeString(date, "yyyy.MM.dd HH:mm");
    }

    public void onClick(View v) {
        if (v.getId() == R.id.rl_name) {
            final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
            dialog.show();
            dialog.setDialogTitle(R.string.words_rename_ic);
            dialog.setEditInputHint(R.string.words_input_name);
            dialog.setPositiveClickListener(name -> {
                // A blank name shows a message and keeps the dialog open for another try.
                if (CommonUtils.isEmpty(name.trim())) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
                    return;
                }
                dialog.cancel();
                // The saved period goes with the new name, so a pending, not yet valid period on
                // screen is not sent.
                update(name.trim(), savedStart, savedEnd);
            });
            return;
        }
        // Any view other than the start row is treated as the end row.
        final boolean start = v.getId() == R.id.start_time_root;
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        // The picker opens at the current time, not at the value being changed.
        timePickerView.setTime(new Date());
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(date -> {
            if (start) startDate = date.getTime();
            else endDate = date.getTime();
            show();
            // With start 10:00 and 09:00 picked as end, nothing is sent and 09:00 stays on screen;
            // an end equal to the start is also rejected.
            if (endDate <= startDate) CommonUtils.showInstantMessage(R.string.words_endtime_comparestartime);
            else update(name, startDate, endDate);
        });
        timePickerView.show();
    }

    private void update(final String name, final long start, final long end) {
        // The progress dialog is cancelled in both the response and error callbacks.
        pd.show();
        request(name, start, end).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject jo = new JSONObject(response.body().string());
                // optInt yields 0 when errorCode is absent, so such a response counts as success.
                if (jo.optInt("errorCode") == 0) {
                    // The outer field is named explicitly because the parameter shadows it.
                    ICInfoActivity.this.name = name;
                    savedStart = start;
                    savedEnd = end;
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                } else {
                    // A rejected update puts the saved period back on screen before show redraws
                    // it.
                    startDate = savedStart;
                    endDate = savedEnd;
                    ErrorUtil.showErrorMsg(jo);
                }
                show();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                // A network error leaves the on-screen values as they were.
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
