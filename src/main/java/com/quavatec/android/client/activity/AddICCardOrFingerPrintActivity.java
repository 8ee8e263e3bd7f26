/*
 * Lets the user add a fingerprint, add an IC card over Bluetooth, or start a remote IC card add
 * for the lock held in a VirtualKey, with either a time period or permanent validity. The flow
 * runs from startConnectLock, which validates the name and period and checks the name with the
 * server, to one of three branches chosen by addType. Fingerprint and remote adds hand off to
 * other activities. A local card add connects to the lock through the shared
 * MyApplication.bleSession and waits for EventBus results in onEventMainThread, then uploads the
 * stored number to the server. The fields addStatus, number and the timestamps carry state between
 * these asynchronous steps.
 */
package com.quavatec.android.client.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.databinding.ActivityAddIccardOrFingerPrintBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.loader.autohideime.HideIMEUtil;

/**
 * 这个界面可以处理 添加 ic、添加指纹 以及 远程添加 ic
 */
public class AddICCardOrFingerPrintActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /*添加指纹*/
    public static final int ADD_FR = 1;
    /*添加ic卡*/
    public static final int ADD_CARD = 2;

    public static final int REMOTE_ADD_CARD = 3;

    private static final String ADD_TYPE = "add_type";


    /**
     * Key passed in by launch; it supplies the lock MAC, lock id, uid and the owner's own validity
     * period.
     */
    private VirtualKey key;
    private String deviceMac;

    /**
     * Number reported by the lock in a flag-2 ADD_IC_CARD event; it is later sent in the upload.
     */
    private String number;
    /**
     * Period in milliseconds set by startConnectLock; both are 0 when the permanent box is
     * checked.
     */
    private long startTimeStamp;
    private long endTimeStamp;

    private int addType;
    /**
     * Progress marker: 2 while connecting to add a card, 1 once uploading, 0 after a failure; the
     * receiver reports a dropped connection only while it is 2.
     */
    private int addStatus;




    private static final String IS_ADD_CARD = "is_add_ic_card";

    /**
     * Static so it survives across launches; holds the class of whichever context last called
     * launch, and is used as the return target after a successful card upload.
     */
    private static Class clazz;

    ActivityAddIccardOrFingerPrintBinding binding;


    /**
     * Registered in onResume and unregistered in onPause, so Bluetooth broadcasts are only handled
     * while the screen is in front.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION.ACTION_BLE_CONNECTED.equals(action)) {
                ExtendedBluetoothDevice mDevice = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
            } else if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {
                pd.cancel();
                ExtendedBluetoothDevice mDevice = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
                // Only a disconnect of this key's lock during a card add counts as a failed
                // operation; other devices or states just close the dialog.
                if (addStatus == 2 && deviceMac.equals(mDevice.getAddress()))
                    // 1: the lock was nearby when the connection dropped
                    if (mDevice.disconnectStatus == 1) {
                        CommonUtils.showInstantMessage(R.string.words_operate_failed_lock_is_nearby);
                    } else {
                        CommonUtils.showInstantMessage(R.string.words_operator_fail);
                    }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_iccard_or_finger_print);
        EventBus.getDefault().register(this);
        HideIMEUtil.wrap(this);
        init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(mReceiver, getIntentFilter());
    }

    /**
     * Callers pass ADD_FR, ADD_CARD or REMOTE_ADD_CARD as addType; the key travels as a
     * Serializable extra under "mDoorkey".
     */
    public static void launch(Context context, VirtualKey key, int addType) {
        Intent intent = new Intent(context, AddICCardOrFingerPrintActivity.class);
        clazz = context.getClass();
        intent.putExtra("mDoorkey", key);
        intent.putExtra(ADD_TYPE, addType);
        context.startActivity(intent);
    }

    private void init(Intent intent) {
        key = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        deviceMac = key.getLockMac();
        // A missing type yields 0, which matches no case below, so no action bar title is set.
        addType = intent.getIntExtra(ADD_TYPE, 0);

        switch (addType) {
            case REMOTE_ADD_CARD:
                initActionBar(R.string.words_remote_add_ic);
                binding.btnOk.setText(R.string.words_next);
                break;
            case ADD_CARD:
                initActionBar(R.string.item_menu_add_ic);
                break;
            case ADD_FR:
                initActionBar(R.string.item_menu_add_fingerprint);
                binding.btnOk.setText(R.string.words_next);
                break;
        }
        binding.setIsPermanent(false);
        // Both fields start at the current minute, so submitting a timed period without editing
        // fails the end-after-start check.
        binding.tvStartTime.setText(DateUtil.getFormatTimeString(System.currentTimeMillis(), "yyyy.MM.dd HH:mm"));
        binding.tvEndTime.setText(DateUtil.getFormatTimeString(System.currentTimeMillis(), "yyyy.MM.dd HH:mm"));
        binding.cbPermanent.setOnCheckedChangeListener(this);
    }


    /**
     * Click handler for the start and end time rows; any other view id is ignored.
     */
    public void setTime(View v) {
        int i = v.getId();
        TextView textView = null;
        if (i == R.id.start_time_root) {
            textView = binding.tvStartTime;

        } else if (i == R.id.end_time_root) {
            textView = binding.tvEndTime;
        }
        if (textView != null) {
            showTimePickerView(textView);
        }

    }

    /**
     * The picker always opens at the current time rather than the field's value, and writes back
     * in the same pattern that startConnectLock parses.
     */
    private void showTimePickerView(final TextView keyTime) {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                keyTime.setText(DateUtil.getFormatTimeString(date.getTime(), "yyyy.MM.dd HH:mm"));
            }
        });
        timePickerView.show();
    }


    /**
     * Entry point of every add flow: validates input, then asks the server whether the name is
     * taken before branching on addType.
     */
    public void startConnectLock(View v) {

        if (TextUtils.isEmpty(binding.edtName.getText().toString().trim())) {
            CommonUtils.showInstantMessage(R.string.common_not_null);
            return;
        }

        if (!binding.cbPermanent.isChecked()) {
            startTimeStamp = DateUtil.getDateLong(binding.tvStartTime.getText().toString(), "yyyy.MM.dd HH:mm");
            endTimeStamp = DateUtil.getDateLong(binding.tvEndTime.getText().toString(), "yyyy.MM.dd HH:mm");
            // Equal times are rejected too, e.g. start and end both at the same minute give end ==
            // start.
            if (endTimeStamp <= startTimeStamp) {
                CommonUtils.showInstantMessage(R.string.words_endtime_comparestartime);
                return;
            }
        } else {
            startTimeStamp = 0;
            endTimeStamp = 0;
        }

        // For this user type a new entry must fit inside the key's own period when that period is
        // set; e.g. key 1000–2000 and entry 1500–2500 is rejected because 2500 > 2000, and a
        // permanent entry is always rejected then.
        if ("110304".equals(key.getUserType())) {
            //有效期不能超出当前钥匙的有效期
            if (key.getStartTime() != 0 && key.getEndTime() != 0
                    && (startTimeStamp < key.getStartTime() || endTimeStamp > key.getEndTime() || binding.cbPermanent.isChecked())) {
                CommonUtils.showInstantMessage(R.string.words_period_can_not_beyond_yours);
                return;
            }
        }
        // ADD_FR (1) gives function type 1; ADD_CARD (2) and REMOTE_ADD_CARD (3) both give 2.
        int functionType = (addType < ADD_CARD ? 1 : 2);
        pd.show();

        //check name online

        ScienerApi.isSameName(key.getLockId(), binding.edtName.getText().toString().trim(), functionType).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean hasError, Object element, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                // The body is read as a string and parsed by hand; errorCode 0 means the name
                // check passed.
                String strData = response.body().string().trim();
                JSONObject jsonObj = new JSONObject(strData);
                int errorCode = jsonObj.getInt("errorCode");
                if (errorCode == 0) {
                    switch (addType) {
                        case REMOTE_ADD_CARD:
                            ICInfo card = new ICInfo();
                            card.cardName = binding.edtName.getText().toString().trim();
                            card.startDate = startTimeStamp;
                            card.endDate = endTimeStamp;
                            // The name and period are packed into an ICInfo and the remote flow
                            // continues in RemoteAddCardActivity.
                            RemoteAddCardActivity.launch(AddICCardOrFingerPrintActivity.this, key, card);
                            pd.cancel();
                            break;
                        case ADD_CARD:

                            addICCard();

                            break;
                        case ADD_FR:
                            FRInfo fr = new FRInfo();
                            fr.fingerprintName = binding.edtName.getText().toString().trim();
                            fr.startDate = startTimeStamp;
                            fr.endDate = endTimeStamp;
                            AddFRActivity.launch(AddICCardOrFingerPrintActivity.this, key, fr, clazz);
                            pd.cancel();
                            break;

                    }
                } else {
                    pd.cancel();
                    ErrorUtil.showErrorMsg(jsonObj);
                }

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
     * Stores the lock MAC, operation and period in the shared bleSession before connect, since the
     * connection callbacks read them from there; if Bluetooth is off it asks the user to enable it
     * instead.
     */
    private void addICCard() {
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            pd.show();
            CommonUtils.showInstantMessage(R.string.words_trying_connect);
            addStatus = 2;


            MyApplication.bleSession.setLockmac(deviceMac);
            MyApplication.bleSession.setOperation(Operation.ADD_IC_CARD);
            MyApplication.bleSession.setStartDate(startTimeStamp);
            MyApplication.bleSession.setEndDate(endTimeStamp);
            MyApplication.mTTLockAPI.connect(deviceMac);
        } else {
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }


    private IntentFilter getIntentFilter() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ACTION.ACTION_BLE_DEVICE);
        mIntentFilter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        mIntentFilter.addAction(ACTION.ACTION_BLE_CONNECTED);
        return mIntentFilter;
    }

    /**
     * Receives lock operation results posted on the EventBus, delivered on the main thread because
     * of the onEventMainThread name; registration happens in onCreate.
     */
    public void onEventMainThread(MyEvent e) {
        final EventOperator mEventOperator = e.getOperator();
        LogUtil.d(mEventOperator.toString(), DBG);
        switch (e.getOperator()) {
            case ADD_IC_CARD:
                if (e.isSuccess()) {
                    // Flag 1 asks the user to present the card or finger. addType >= ADD_CARD covers
                    // both local and remote card adds. Flag 2 carries the stored number in the message.
                    if (e.getFlag() == 1) {
                        CommonUtils.showInstantMessage(addType >= ADD_CARD ? R.string.wodrs_put_ic_card : R.string.wodrs_put_finger_print);
                    } else if (e.getFlag() == 2) {//flag == 2 表示operateFinished
                        number = e.getMsg();
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                        //永久有效
                        if (binding.cbPermanent.isChecked()) {
                            addStatus = 1;
                            uploadToServer();
                        }
                    }

                } else {
                    addStatus = 0;
                    pd.cancel();
                    // Running out of lock memory gets its own message; every other error shows the
                    // generic failure text.
                    if (e.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_NO_FREE_MEMORY) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.no_free_space_for_custom_psd));
                    } else {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
                    }
                }
                break;
            //下面是修改ic的start date 与 end date 的
            case MODIFy_IC_PERIOD:
                if (e.isSuccess()) {
                    addStatus = 1;
                    uploadToServer();
                } else {
                    addStatus = 0;
                    pd.cancel();
                    if (e.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_NO_FREE_MEMORY) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.no_free_space_for_custom_psd));
                    } else {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
                    }
                }
                break;
        }
    }

    /**
     * Sends the stored number, name and period to the server; only ADD_CARD and ADD_FR are
     * handled, so any other type makes no request.
     */
    private void uploadToServer() {
        // Offline nothing is uploaded: the dialog closes and the user is asked to check the network.
        if (!NetworkUtil.isNetConnected()) {
            pd.cancel();
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }


        if (addType == ADD_CARD) {
            ScienerApi.addICCard(key.getUid(), key.getLockId(), binding.edtName.getText().toString().trim(), number, startTimeStamp, endTimeStamp, 2)
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean hasError, Object element, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            String strData = response.body().string();
                            JSONObject jsonObj = new JSONObject(strData);
                            // A returned cardId marks success, with -1 standing for an absent id;
                            // then the caller's class is started with the number as an extra.
                            int icId = jsonObj.optInt("cardId", -1);
                            if (icId != -1) {
                                CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                                Intent intent = new Intent(mContext, clazz);
                                intent.putExtra("number", number);
                                startActivity(intent);
                            } else {
                                ErrorUtil.showErrorMsg(strData);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            pd.cancel();
                            if (e != null)
                                CommonUtils.showInstantMessage(e.toString());
                        }
                    });

        } else if (addType == ADD_FR) {
            ScienerApi.addFingerPrint(key.getUid(), key.getLockId(), binding.edtName.getText().toString().trim(), number, startTimeStamp, endTimeStamp).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean hasError, Object element, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String strData = response.body().string();
                    JSONObject jsonObj = new JSONObject(strData);
                    // Same rule as the card upload, using fingerprintId; success closes this
                    // screen.
                    int fingerprintId = jsonObj.optInt("fingerprintId", -1);
                    if (fingerprintId != -1) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                        finish();
                    } else {
                        ErrorUtil.showErrorMsg(strData);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    if (e != null)
                        CommonUtils.showInstantMessage(e.toString());
                }
            });

        }
    }

    @Override
    @TargetApi(19)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Animates the layout change as the bound isPermanent flag shows or hides the time rows.
        TransitionManager.beginDelayedTransition(binding.activityAddIcCardOrFingerPrint);
        binding.setIsPermanent(isChecked);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and RESULT_OK retries the card add, so connecting resumes
        // without resubmitting the form.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            addICCard();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
