/*
 * Shows a lock's clock and lets the user calibrate it, choosing between server requests and a
 * Bluetooth path by key type. onCreate reads the key from the intent, derives the key type from
 * the lock version stored locally, then either just exposes the submit button (types 3 and 4) or
 * asks the server for the lock time. Server error codes -1 and -2012 and transport failures fall
 * back to a Bluetooth read or set, whose outcome arrives through onEventMainThread. When Bluetooth
 * is off, the wanted step is kept in operation and resumed in onActivityResult once the user has
 * answered the enable request.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校准门锁时间
 */

public class LockClockActivity extends NewBaseKeyActivity {


    @Bind(R.id.clock)
    TextView clock;
    @Bind(R.id.submit)
    TextView submit;

    /**
     * Set once in onCreate; the values 3 and 4 select the Bluetooth-only flow in onCreate, onClick
     * and setLockTimeByble.
     */
    private int keyType; // 钥匙类型
    /**
     * 更新事件监听
     *
     * @param event
     */
    public void onEventMainThread(MyEvent event) {
        // Receives the outcome of a Bluetooth read or set started by readLockTimeByble or
        // setLockTimeByble.
        pd.cancel();
        if (event.isSuccess()) {
            // opStatus becomes 1 on any success, even for an operator not in the switch; any
            // failure sets 0 and shows the generic fail message whatever the operator was.
            opStatus = 1;

            switch (event.getOperator()) {
                case READ_LOCK_TIME:
                    // Both a read and a set carry the lock's time in the event, so the display
                    // refreshes either way; only a set also reports success.
                    updateShow(event.getTime());
                    break;
                case SET_LOCK_TIME: // 校准时间
                    updateShow(event.getTime());
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    break;
            }

        } else {
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibrate_time);

        initActionBar(getString(R.string.words_lock_clock));


        // If the extra is absent, no key type is worked out, no query is made and no time is
        // shown.
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");

        if (mDoorkey != null) {
            // The key type comes from the lock version stored in the local database for this key.
            LockVersion lockVersion = DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey);
            keyType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
            // Types 3 and 4 skip the server query and only reveal submit; other types fetch the
            // time, and updateShow reveals submit once a time arrives.
            if (4 == keyType || 3 == keyType) {
                submit.setVisibility(View.VISIBLE);
            } else {
                queryLockDate();
            }
        }

    }

    /**
     * 获取锁的时间
     */
    public void queryLockDate() {
        pd.show();

        // Asks the server for the lock's current time on behalf of the logged-in user.
        ScienerApi.queryLockDate(MyApplication.appCache.getUserId(), mDoorkey.getLockId())
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object resT, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        String res = response.body().string();
                        JSONObject object = new JSONObject(res);
                        // An errorCode in the body marks failure. With -1, a Bluetooth read starts
                        // at once if Bluetooth is on, otherwise a dialog offers it; -2012 goes
                        // straight to readLockTimeByble, which itself requests Bluetooth if
                        // needed; any other code shows the server's "alert" text.
                        if (object.has("errorCode")) {
                            int errorCode = object.getInt("errorCode");
                            switch (errorCode) {
                                case -1:
                                    if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                        readLockTimeByble();
                                    } else {
                                        showQueryDateDialog();
                                    }

                                    break;

                                case -2012:

                                    readLockTimeByble();

                                    break;

                                default:
                                    String alert = object.getString("alert");
                                    CommonUtils.showLongMessage(alert);
                                    break;
                            }
                        } else {
                            // Without an errorCode the body's "date" is shown as the lock time.
                            long currentTime = object.getLong("date");
                            updateShow(currentTime);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        // A transport failure offers a Bluetooth read rather than only reporting
                        // an error.
                        showQueryDateDialog();

                    }
                });

    }

    private void showQueryDateDialog() {
        // Returns early while the activity is finishing so no dialog opens on a closing window;
        // confirming closes the dialog before starting the Bluetooth read.
        if (isFinishing()) {
            return;
        }
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setRightBtnText(R.string.words_get);
        dialog.setContentText(R.string.words_read_lock_time_by_ble);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String comment) {
                dialog.cancel();
                readLockTimeByble();
            }
        });
    }

    /**
     * Same pattern as showQueryDateDialog, but confirming starts setLockTimeByble.
     */
    private void showSetLockTimeDialog() {
        if (isFinishing()) {
            return;
        }
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setRightBtnText(R.string.words_adjust);
        dialog.setContentText(R.string.words_set_lock_time_by_ble);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String comment) {
                dialog.cancel();
                setLockTimeByble();
            }
        });
    }

    private void readLockTimeByble() {
        // With Bluetooth on, opStatus becomes 2 and the application connects to the lock's MAC for
        // READ_LOCK_TIME, with the result coming back through onEventMainThread; otherwise
        // READ_LOCK_TIME is remembered so onActivityResult can retry after the enable request.
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            opStatus = 2;
            pd.show();
            MyApplication.getInstance().doActionAndConnect(Operation.READ_LOCK_TIME, mDoorkey.getLockMac());
        } else {
            operation = Operation.READ_LOCK_TIME;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    private void setLockTimeByble() {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {

            // Server time is required, so without a network the dialog closes and nothing is set.
            if (!NetworkUtil.isNetConnected()) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                return;
            }

            // The key's time zone offset is sent with the lock id, so the server returns the time
            // the lock should be set to.
            ScienerApi.getServerTime(mDoorkey.getLockId(), mDoorkey.getTimezoneRawOffSet())
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object resT, Request request, @Nullable Response response) throws IOException, JSONException {

                            String res = response.body().string();

                            pd.cancel();
                            try {
                                JSONObject object = new JSONObject(res);
                                long seconds = object.getLong("date");

                                //记录最后一次校准时间
                                SPUtils.put(mContext, "update_time", seconds);

                                opStatus = 2;

                                // If the activity finished while waiting, no Bluetooth step
                                // begins.
                                if (!isFinishing()) {
                                    pd.show();
                                    MyApplication.bleSession.setStartDate(seconds);
                                    // Types 3 and 4 open no connection here: the shared session is
                                    // primed with the start date, SET_LOCK_TIME and the lock MAC,
                                    // and a message prompts the user; other types connect at once
                                    // with SET_LOCK_TIME.
                                    if (4 == keyType || 3 == keyType) {
                                        MyApplication.bleSession.setOperation(Operation.SET_LOCK_TIME);
                                        MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                                        CommonUtils.showLongMessage(R.string.words_oldkey_touch);

                                    } else {
                                        MyApplication.getInstance().doActionAndConnect(Operation.SET_LOCK_TIME, mDoorkey.getLockMac());
                                    }

                                }
                            } catch (JSONException e) {
                                // A body without a numeric "date" ends in the generic fail message
                                // and nothing is sent to the lock.
                                e.printStackTrace();
                                CommonUtils.showLongMessage(R.string.words_operator_fail);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            pd.cancel();
                            // A 504 status or an exception whose text contains "timeout" shows the
                            // time-out message, anything else the network error; && binds tighter
                            // than ||, so each side is tested on its own.
                            if (response != null && response.code() == 504 ||
                                    (e != null && e.toString().contains("timeout"))) {
                                CommonUtils.showLongMessage(R.string.common_time_out);
                            } else {
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }
                    });
        } else {
            // Bluetooth is off, so SET_LOCK_TIME is remembered and onActivityResult calls this
            // method again after the enable request.
            operation = Operation.SET_LOCK_TIME;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    @OnClick(R.id.submit)
    public void onClick() {
        pd.show();

        // Types 3 and 4 calibrate only over Bluetooth with server time; other types first ask the
        // server to adjust the lock and fall back to Bluetooth on codes -1 and -2012 or on a
        // transport failure.
        if (4 == keyType || 3 == keyType) {
            setLockTimeByble(); // 校准时间
        } else {
            ScienerApi.adjustLockDate(MyApplication.appCache.getUserId(), mDoorkey.getLockId())
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object resT, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            String res = response.body().string();

                            JSONObject object = new JSONObject(res);

                            if (object.has("errorCode")) {
                                int errorCode = object.getInt("errorCode");
                                switch (errorCode) {
                                    // Mirrors queryLockDate but for setting: -1 sets over
                                    // Bluetooth at once when it is on, otherwise asks through a
                                    // dialog.
                                    case -1:
                                        //检测蓝牙设备是否可用
                                        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                            setLockTimeByble();
                                        } else {
                                            showSetLockTimeDialog();
                                        }

                                        break;

                                    case -2012:
                                        setLockTimeByble();
                                        break;

                                    default:
                                        String alert = object.getString("alert");
                                        CommonUtils.showLongMessage(alert);
                                        break;
                                }


                            } else {
                                // On success the server returns the lock's new "date", which is
                                // shown together with a success message.
                                long currentTime = object.getLong("date");
                                updateShow(currentTime);
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            pd.cancel();
                            // A transport failure offers calibration over Bluetooth instead.
                            showSetLockTimeDialog();
                        }
                    });
        }
    }

    private void updateShow(long time) {
        LogUtil.d("date:" + time, DBG);
        // The pattern gives year.month.day hour:minute:second; revealing submit here means any
        // successful read also enables calibration.
        clock.setText(DateUtil.getFormatTimeString(time, "yyyy.MM.dd HH:mm:ss"));
        submit.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; any other request code leaves operation unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        //请求打开蓝牙
        if (requestCode == 1) {
            //蓝牙已经成功打可以直接连接设备
            if (resultCode == RESULT_OK) {
                //进行事件的连接处理
                if (operation != null) {
                    // Resumes the remembered step; both methods check Bluetooth again, so a
                    // still-disabled adapter just raises a new enable request.
                    switch (operation) {
                        case READ_LOCK_TIME: // 读取锁的时间
                            readLockTimeByble();
                            break;
                        case SET_LOCK_TIME:
                            setLockTimeByble();
                            break;
                    }
                }
            }

            // Cleared after every result with request code 1, refusals included, so a later result
            // cannot replay an old operation.
            operation = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending OkHttpUtils requests carrying these three tags as the activity is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag("/room/updateDate");
        OkHttpUtils.getInstance().cancelTag("/room/queryDate");
        OkHttpUtils.getInstance().cancelTag("/check/getServerDatetime");
    }
}
