/*
 * Shows and changes the settings of one lock key held in mDoorkey, a field inherited from
 * BaseKeyActivity. onResume reloads the key from the local database and initView shows or hides
 * each row by user type, lock type and feature bits. Clicks either open other screens or start
 * Bluetooth operations through MyApplication, and the results come back through the two
 * onEventMainThread methods. Freezing tries the server first and falls back to Bluetooth. After a
 * Bluetooth freeze succeeds, bit 2 of repeatType stays set until the server confirms, and
 * uploadCachedData retries from that bit. Attendance, the unlock reminder and key deletion each go
 * through their own network calls and dialogs.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.DoorkeySettingBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.PlugName;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.CommonDeleteDialog;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.constant.Feature;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.util.SpecialValueUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理员属性设置
 */
public class DoorKeySettingActivity extends BaseKeyActivity implements View.OnClickListener {
    public static final String TAG = "DoorKeySettingActivity";
    /**
     * Values for the static requestType. MethodCallBack.onResponse maps REQTYPE_OPENDOOR_MODE to
     * HANDLER_SET_UNLOCKMODEL and REQTYPE_OPENDOOR_REMIND to HANDLER_UNLOCK_REMIND.
     */
    public static final int REQTYPE_OPENDOOR_MODE = 2;
    public static final int REQTYPE_OPENDOOR_REMIND = 3;
    /**
     * Message codes posted by MethodCallBack after a successful server reply and handled by
     * handler on the thread that created this activity.
     */
    public static final int HANDLER_SET_UNLOCKMODEL = 2;
    public static final int HANDLER_UNLOCK_REMIND = 3;//开门提醒
    private static final int  REQ_CHECK_PASSWORD = 0x04;
    /**
     * ButterKnife-bound rows. initView only ever sets these to VISIBLE, so their hidden state
     * before that comes from the layout.
     */
    @Bind(R.id.auto_lock_rv)
    RelativeLayout autoLockView;
    @Bind(R.id.passcode_show_rv)
    RelativeLayout passcodeShowView;
    @Bind(R.id.item_lock_update)
    RelativeLayout lockUpdateView;
    /**
     * Looked up again through getView on each initView call, not taken from binding.
     */
    private RelativeLayout openDoorNotifyRelative;
    private CheckBox unlockRemindCb;
    /**
     * Class of the screen that launched this one, read by init. When it is CreateCompanyActivity,
     * attendance is switched on at once.
     */
    private Class clazz;
    /**
     * Derived in initView from the stored LockVersion. Values 5 and 8 show the update, diagnosis
     * and log rows, and 8 keeps the remote unlock row hidden.
     */
    private int lockType;
    /**
     * Gateways returned by lockBindPlugList. A non-empty list makes the gateway row visible.
     */
    private List<PlugName> plugNames;
    /**
     * Data-binding object created in onCreate. Most views, and all the checkbox reverts, go
     * through it.
     */
    private DoorkeySettingBinding binding;
    /**
     * 请求服务器类型：设置开门模式或设置开门提醒
     */
    private static int requestType;

    //--------------------handler事件-----------
    private Handler handler = new Handler(new Handler.Callback() {

        // Returns false, so the Handler's own handleMessage also runs after this callback.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Normalises unlockPattern to 1 or 0 before saving. isAuto is true only for 1, so
                // a stored 2 is rewritten as 0.
                case HANDLER_SET_UNLOCKMODEL:
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    if (isAuto(mDoorkey)) {
                        mDoorkey.setUnlockPattern(1);
                    } else {
                        mDoorkey.setUnlockPattern(0);
                    }
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(mDoorkey, MyApplication.appCache.getUserId());
                    break;
                // The checkbox listener already set monitorFlag before the request. Here the flag
                // is rewritten as 1 or 2 (a stored 0 becomes 2), and the checkbox is re-synced to
                // that flag. The key is then saved under the current user id.
                case HANDLER_UNLOCK_REMIND:
                    if (isMonitorFlag(mDoorkey)) {
                        mDoorkey.setMonitorFlag(1);
                    } else {
                        mDoorkey.setMonitorFlag(2);
                    }
                    // The flag was taken from this checkbox's own state, so setChecked normally
                    // finds the state unchanged and does not fire the listener a second time.
                    unlockRemindCb.setChecked(isMonitorFlag(mDoorkey));
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(mDoorkey, MyApplication.appCache.getUserId());
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView is not called here. onResume, which always follows onCreate, builds the rows.
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as content. The binding fields can be used only after
        // this.
        binding = DataBindingUtil.setContentView(this, R.layout.doorkey_setting);
        // Registration is needed for the onEventMainThread methods to receive lock results.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // init must run before the checkbox and uploadCachedData, because both read mDoorkey.
        init(getIntent());
        registerReceiver(mReceiver, getIntentFilter());
        if (mDoorkey!=null)
         binding.freezeLockCb.setChecked(mDoorkey.getIsFrozen()==1);
        // Retries a freeze or unfreeze that a Bluetooth operation already applied but the server
        // has not yet recorded.
        uploadCachedData();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance gets the new extras here. Android calls onResume next, which reloads
        // the key and rebuilds the rows.
        super.onNewIntent(intent);
        init(intent);
    }

    private void init(Intent intent) {
        // Extras are keyed by class names, matching launch. A missing key leaves the current
        // mDoorkey in place.
        VirtualKey key = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        if (key != null) {
            mDoorkey = key;
        }
        clazz = (Class) intent.getSerializableExtra(Class.class.getName());
        // updateSwitchSetting(1) asks the server to turn attendance on. If the device is offline
        // or there is no key, it flips the checkbox instead.
        if (clazz != null && clazz == CreateCompanyActivity.class)
            updateSwitchSetting(1);
    }

    /**
     * Leaves out any null argument, so on a reused instance init keeps its previous key or class.
     */
    public static void launch(Activity activity, VirtualKey key, Class clazz) {
        Intent intent = new Intent(activity, DoorKeySettingActivity.class);
        if (key != null)
            intent.putExtra(VirtualKey.class.getName(), key);
        if (clazz != null)
            intent.putExtra(Class.class.getName(), clazz);
        activity.startActivity(intent);
    }

    @Override
    public void doBleFailure() {
        // Called on a Bluetooth failure. For FREEZE_LOCK it undoes the toggle that the click
        // already applied to the checkbox. Other operations leave the UI unchanged.
        if (operation!=null)
            switch (operation){
                case FREEZE_LOCK:
                    binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
                    break;
                default:
                    break;
            }

    }

    public void onEventMainThread(MyEvent event) {
        EventOperator eventOperator = event.getOperator();
        // opStatus in this class is set to 2 when a Bluetooth operation starts, 1 on success and 0
        // on failure.
        VirtualKey key = null;
        if (event.getObject() instanceof VirtualKey)
            key = (VirtualKey) event.getObject();
        switch (eventOperator) {
            // On a successful lock reset, the event's key replaces mDoorkey. A lockId of 0 goes
            // straight to MainActivity; otherwise serverDelete(1) removes the key on the server,
            // and its reply closes the progress dialog.
            case RESET_LOCK:
                if (event.isSuccess()) {
                    opStatus = 1;
                    mDoorkey = (VirtualKey) event.getObject();
                    if (mDoorkey.getLockId() == 0) {
                        pd.cancel();
                        start_activity(MainActivity.class);
                    } else {
                        serverDelete(1);
                    }
                } else {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_operator_fail);
                    opStatus = 0;
                }
                break;
            // Only events with flag 1 are handled here. On success, LockAudioActivity opens with
            // the value carried in event.getPoint().
            case LOCK_AUDIO_MANAGE://切换静音锁音频管理的状态
                if (event.getFlag() == 1) {
                    pd.cancel();
                    if (event.isSuccess()) {
                        opStatus = 1;
                        LockAudioActivity.launch(this, mDoorkey, event.getPoint());
                    } else {
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                        opStatus = 0;
                    }
                }
                break;
            // Also stops the timeout that was started when the passcode query began in onClick or
            // doAction.
            case SCREEN_PASSCODE_MANAGE:// whether the lock shows passcodes, read for passcode_show_rv
                if (event.getFlag() == 1) {
                    pd.cancel();
                    removeTimeOutHandler();
                    if (event.isSuccess()) {
                        PasscodeDisplayOrHideActivity.launch(this, mDoorkey, event.getPoint());
                    } else {
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                    }
                }
                break;
            // Calls onResume directly, so the key is reloaded from the database and every row is
            // rebuilt.
            case SET_ADMIN_KEYBOARD_PASSWORD_SUCCESSED:
            case SET_DELETE_KEYBOARD_PASSWORD_SUCCESSED://设置管理员键盘密码
                onResume();
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(LockOperationEvent event) {

        // The progress dialog is closed on both branches.
        if (event.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            pd.cancel();
            opStatus = 1;
            switch (event.getEvent()) {

                // Bit 2 of repeatType marks a freeze state that the server has not yet confirmed.
                // For example, 0 becomes 2 here and is cleared back to 0 by the server's errorCode
                // 0. The checkbox already holds the new state, so isFrozen is stored as 1 or 2
                // from it. Then type 1 reports that state to the server.
                case FREEZE_LOCK:
                    mDoorkey.setRepeatType(mDoorkey.getRepeatType() | 2);
                    if (binding.freezeLockCb.isChecked()) {
                        mDoorkey.setIsFrozen(1);
                        updateDB();
                        freezeLock(1);
                    } else {
                        mDoorkey.setIsFrozen(2);
                        updateDB();
                        unfreezeLock(1);
                    }
                    break;

                default:
                    break;
            }
        } else {
            pd.cancel();
            opStatus = 0;
            // Only FREEZE_LOCK failures revert the checkbox and show a message.
            if (event.getEvent() == Operation.FREEZE_LOCK) {
                binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
            }
        }
        // Clearing the operation keeps doBleFailure and onActivityResult from acting on an
        // operation that has already finished.
        operation=null;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes onCreate's EventBus and receiver registrations.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void uploadCachedData(){
        // Example: a repeatType of 3 gives 3 & 2 = 2, which is non-zero, so the stored state is
        // resent. Type 1 neither falls back to Bluetooth on errorCode -1 nor reverts the checkbox
        // on failure.
        if ((mDoorkey.getRepeatType()&2)!= 0){
            if (mDoorkey.getIsFrozen()==1){ //冻结
                freezeLock(1);
            }else { //解冻
                unfreezeLock(1);
            }
        }
    }

    //初始化页面
    private void initView() {
        LockVersion lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey);
        // lockType is set before the visibility checks below read it.
        lockType=VirtualKey.getLockTypeFromLockVersion(lockVersion);
        // Asynchronous. The visibility of the gateway row is set when the reply arrives, which can
        // be after the space1 check at the end of this method.
        ScienerApi.lockBindPlugList(mDoorkey.getLockId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                // The reply must contain a list array, or JSONObject throws. An empty array leaves
                // the row as it was.
                String list = jsonObject.getJSONArray("list").toString();
                plugNames = GsonUtil.toObject(list, new TypeToken<List<PlugName>>() {
                });
                if (plugNames.size()>0)
                binding.gatewayList.setVisibility(View.VISIBLE);
            }
        });

        initActionBar(getString(R.string.words_setting), getResources().getColor(R.color.white));
        openDoorNotifyRelative = (RelativeLayout) getView(R.id.opendoorkey_notify_rv);
        unlockRemindCb = (CheckBox) getView(R.id.unlock_remind_cb);
        // The freeze row and its info text appear only when the key's features include FREEZE_LOCK
        // and the user type is "110301". Both other branches hide them.
        if (SpecialValueUtil.isSupportFeature(Feature.FREEZE_LOCK, mDoorkey.getFeature())) {
            if (mDoorkey.getUserType().equals("110301")) {
                binding.rlFreezeLock.setVisibility(View.VISIBLE);
                binding.tvFreezeLockInfo.setVisibility(View.VISIBLE);
            } else {
                binding.rlFreezeLock.setVisibility(View.GONE);
                binding.tvFreezeLockInfo.setVisibility(View.GONE);
            }
        } else {
            binding.rlFreezeLock.setVisibility(View.GONE);
            binding.tvFreezeLockInfo.setVisibility(View.GONE);
        }

        if (DigitUtil.isSupportAutoLock(mDoorkey.getFeature())) {
            autoLockView.setVisibility(View.VISIBLE);
            // Auto lock time 0 shows unknown and a positive value shows seconds, for example 5
            // gives "5s". For -1 the text is off if the lock has
            // PASSAGE_MODE_AND_AUTO_LOCK_AND_CAN_CLOSE. Otherwise it is "0s" when passage mode is
            // supported, and off when it is not.
            if (mDoorkey.getAutoLockTime() == 0) {
                binding.tvAutoLock.setText(R.string.words_unknown);
            } else if (mDoorkey.getAutoLockTime() == -1) {
                if (SpecialValueUtil.isSupportFeature(mDoorkey.getFeature(), Feature.PASSAGE_MODE_AND_AUTO_LOCK_AND_CAN_CLOSE)) {
                    binding.tvAutoLock.setText(R.string.words_off);
                } else {
                    if (DigitUtil.isSupportPassageMode(mDoorkey.getFeature())) {
                        binding.tvAutoLock.setText("0s");
                    } else {
                        binding.tvAutoLock.setText(R.string.words_off);
                    }
                }

            } else {
                binding.tvAutoLock.setText(mDoorkey.getAutoLockTime() + "s");
            }
        }

        if (SpecialValueUtil.isSupportFeature(mDoorkey.getFeature(), Feature.LAMP)) {
            binding.rlLamp.setVisibility(View.VISIBLE);
            // A lighting time below 0 shows unknown, 0 shows off, and a positive value shows
            // seconds, for example 10 gives "10s".
            if (mDoorkey.getLightingTime() < 0)
                binding.tvLampTime.setText(R.string.words_unknown);
            else if (mDoorkey.getLightingTime() == 0)
                binding.tvLampTime.setText(R.string.words_off);
            else
                binding.tvLampTime.setText(mDoorkey.getLightingTime() + "s");
        }
        // The rows below are only considered for user types "110301" and "110304".
        if (mDoorkey.getUserType().equals("110301")
                || mDoorkey.getUserType().equals("110304")) {
            if (SpecialValueUtil.isSupportFeature(mDoorkey.getFeature(),Feature.WIRELESS_KEYBOARD)) binding.rlWirelessKeyboard.setVisibility(View.VISIBLE);
            else binding.rlWirelessKeyboard.setVisibility(View.GONE);

            // A feature value of -1 skips the NB, audio and passcode-display checks, leaving those
            // rows as they were.
            if (mDoorkey.getFeature()!=-1) {
                if (DigitUtil.isSupportNBLock(mDoorkey.getFeature())) {
                    binding.rlNb.setVisibility(View.VISIBLE);
                }
                if (DigitUtil.isSupportAudioManagement(mDoorkey.getFeature())) {
                    binding.rlLockAudio.setVisibility(View.VISIBLE);
                }

                if (DigitUtil.isSupportShowPasscode(mDoorkey.getFeature())){
                    passcodeShowView.setVisibility(View.VISIBLE);
                }
            }

            if (lockType==5||lockType==8){
                lockUpdateView.setVisibility(View.VISIBLE);
                binding.diagnosisRv.setVisibility(View.VISIBLE);
                binding.uploadLog.setVisibility(View.VISIBLE);
            }
        }


        if (mDoorkey != null) {
            unlockRemindCb.setChecked(isMonitorFlag(mDoorkey));
            // On the first run the checkbox state is set before any listener exists, so that call
            // sends nothing. A later toggle stores 1 (on) or 2 (off) in monitorFlag before the
            // request. When offline, only the in-memory key changes.
            unlockRemindCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mDoorkey.setMonitorFlag(1);
                    } else {
                        mDoorkey.setMonitorFlag(2);
                    }

                    if (CommonUtils.isNetworkAvailable(mContext)) {
                        sendRequestForModifyUnLockMonitorFlag(mDoorkey);
                    }
                }

            });
            String userType = mDoorkey.getUserType();
            LockVersion version = DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey);
            // Lock type 6 hides the lock clock row. This type comes from getLockTypeByVersionId, a
            // different lookup from the one that sets lockType.
            if (VirtualKey.getLockTypeFromLockVersion(version) == 6) {
                binding.clockRv.setVisibility(View.GONE);//该锁类型隐藏锁时钟设置
            }
            // User types "110302" and "110304" hide the open-door reminder row. "110301" shows it,
            // and also shows the remote unlock row when the lock supports the switch and lockType
            // is not 8.
            if (userType.equals("110302") || userType.equals("110304")) {
                openDoorNotifyRelative.setVisibility(View.GONE);
            } else if (userType.equals("110301")) {
                //锁是否支持远程开关
                if (DigitUtil.isSupportRemoteUnlockSwitch(mDoorkey.getFeature())) {
                    if (lockType!=8) {
                    binding.rlRemoteUnlock.setVisibility(View.VISIBLE);
                    // The on or off text comes from whether the feature value says remote unlock
                    // is currently supported.
                    if (DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeature()))
                        binding.remoteUnlockValue.setText(getResources().getText(R.string.words_on));
                    else {
                        binding.remoteUnlockValue.setText(getResources().getText(R.string.words_off));
                    }
                    }
                }
                openDoorNotifyRelative.setVisibility(View.VISIBLE);
            }
        }
        // space1 is hidden only when the wireless keyboard, gateway and NB rows are all not
        // visible.
        if ((binding.rlWirelessKeyboard.getVisibility()!=View.VISIBLE)&&(binding.gatewayList.getVisibility()!=View.VISIBLE)&&(binding.rlNb.getVisibility()!=View.VISIBLE)){
            binding.space1.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true only for unlockPattern 1; 0, 2 and any other value give false.
     */
    public boolean isAuto(VirtualKey key) {
        if (key.getUnlockPattern() == 1) {
            return true;
        } else if (key.getUnlockPattern() == 2) {
            return false;
        } else if (key.getUnlockPattern() == 0) {
            return false;
        }
        return false;
    }

    /**
     * Returns true only for monitorFlag 1; 0, 2 and any other value give false. It logs the flag
     * on each call.
     */
    private boolean isMonitorFlag(VirtualKey key) {
        LogUtil.d("flag:" + key.getMonitorFlag());
        if (key.getMonitorFlag() == 1) {
            return true;
        } else if (key.getMonitorFlag() == 2) {
            return false;
        } else if (key.getMonitorFlag() == 0) {
            return false;
        }
        return false;
    }

    @OnClick({R.id.auto_lock_rv, R.id.clock_rv, R.id.item_lock_update, R.id.passcode_show_rv, R.id.gateway_list, R.id.diagnosis_rv, R.id.upload_log, R.id.attendance_cb, R.id.rl_remote_unlock, R.id.rl_lock_audio, R.id.rl_nb, R.id.rl_lock_info})
    @Override
    public void onClick(View v) {
        // With no key nothing is done. Otherwise the key is reloaded from the database first, so
        // each screen opened below gets the latest stored copy.
        if (mDoorkey == null)
            return;
        mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
        Intent intent = null;
        switch (v.getId()) {
            // By the time onClick runs, the checkbox has already toggled, so attendanceSwitch sees
            // the new state.
            case R.id.attendance_cb://考勤开关
                attendanceSwitch();
                break;

            case R.id.delete_key:
                showDeleteKeyDialog();
                break;
            case R.id.clock_rv:
                intent = new Intent(this, LockClockActivity.class);
                intent.putExtra("mDoorkey", mDoorkey);
                start_activity(intent);
                break;
            case R.id.gateway_list:
                LockBindedGatewayActivity.launch(this, mDoorkey);
                break;
            case R.id.item_lock_update:
                intent = new Intent(this, LockFirmwireUpdateActivity.class);
                intent.putExtra("mDoorkey", mDoorkey);
                start_activity(intent);
                break;
            case R.id.diagnosis_rv:
                DiagnoseActivity.launch(this, mDoorkey);
                break;
            case R.id.upload_log:
                UploadLogActivity.launch(this,mDoorkey);
                break;
            case R.id.rl_lock_audio:
                // Queries the audio status over Bluetooth. The reply arrives as a MyEvent with
                // LOCK_AUDIO_MANAGE, which closes the progress dialog. If Bluetooth is off, this
                // only asks to enable it.
                if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
                    pd.show();
                    opStatus = 2;
                    MyApplication.getInstance().doActionAndConnect(Operation.QUERY_AUDIO_STATUS, mDoorkey.getLockMac());
                } else
                    MyApplication.mTTLockAPI.requestBleEnable(this);
                break;
            case R.id.rl_lock_info:
                LockInfoActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_nb:
                NbIotActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_wireless_keyboard:
                WirelessKeyboardListActivity.launch(this,mDoorkey);
                break;
            // The timeout is reset before connecting. bleSession must hold the operation and the
            // MAC before connect is called. The SCREEN_PASSCODE_MANAGE event removes the timeout.
            case R.id.passcode_show_rv:
                if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
                    pd.show();
                    removeTimeOutHandler();
                    setTimeOutHandler();
                    MyApplication.bleSession.setOperation(Operation.SHOW_SCREEN_PASSCODE_STATUS);
                    MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                    MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                }else {
                    MyApplication.mTTLockAPI.requestBleEnable(this);
                }
                break;
            case R.id.rl_remote_unlock:
                RemoteUnlockSwitchActivity.launch(this, mDoorkey);
                break;
            case R.id.auto_lock_rv://设置开门后延迟锁门的时间
                ModifyAutoLockTimeActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_passage_mode:
                PassageModeActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_lamp:
                ModifyLampTimeActivity.launch(this, mDoorkey);
                break;
            // The click has already toggled the checkbox, so freezeLockSwitch reads the state the
            // user asked for.
            case R.id.freeze_lock_cb:
                freezeLockSwitch();
                break;

        }


    }

    /**
     * Called from a network callback, so it returns if the activity is finishing. The positive
     * button attaches this lock's id to the company data and opens CreateCompanyActivity. The left
     * button unchecks attendance.
     */
    private void showCreateCompanyDialog(final CompanyAttendance attendanceCompany) {
        if (isFinishing())
            return;
        final MultiButtonDialog multiButtonDialog = new MultiButtonDialog(this);
        multiButtonDialog.show();
        multiButtonDialog.setContentText(R.string.words_create_company_info);
        multiButtonDialog.setRightBtnText(R.string.create);
        multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String inputString) {
                multiButtonDialog.cancel();
                attendanceCompany.setLockId(mDoorkey.getLockId());
                CreateCompanyActivity.launch(DoorKeySettingActivity.this, attendanceCompany);
            }
        });
        multiButtonDialog.setLeftClickListener(new MultiButtonDialog.LeftButtonClickListener() {
            @Override
            public void onLeftClick() {
                binding.attendanceCb.setChecked(false);
            }
        });

    }

    private void judgeCompany() {
        // When offline it returns at once, leaving the checkbox as the user set it.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        pd.show();
        ScienerApi.isExistenceCompany(mDoorkey.getLockId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                final String companyResult = response.body().string();
                LogUtil.d("json:" + companyResult, DBG);
                CompanyAttendance attendanceCompany = GsonUtil.toObject(companyResult, CompanyAttendance.class);
                // errorCode 0 with a company id of 0 leads to the create-company dialog. A
                // non-zero id switches attendance on. Any other errorCode shows the server's
                // alert.
                if (attendanceCompany.errorCode == 0) {
                    if (attendanceCompany.getCompanyIdForSciener() == 0) {//没有公司
                        showCreateCompanyDialog(attendanceCompany);
                    } else {//已有公司
                        updateSwitchSetting(1);
                    }
                } else {
                    CommonUtils.showLongMessage(attendanceCompany.alert);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                // A failed request unchecks attendance, because this path is only reached after
                // the user checked it.
                binding.attendanceCb.setChecked(false);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * isAttendance is 1 for on and 2 for off. Offline, with no key, on a server error or on a
     * network failure, the checkbox is flipped back. On errorCode 0 the value is stored on the
     * key, shown on the checkbox and saved.
     */
    private void updateSwitchSetting(final int isAttendance) {
        if (!NetworkUtil.isNetConnected() || mDoorkey == null) {
            binding.attendanceCb.setChecked(!binding.attendanceCb.isChecked());
            return;
        }
        pd.show();
        ScienerApi.updateSwitchSetting(mDoorkey.getLockId(), isAttendance).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string().trim();
                com.quavatec.android.client.model.Error errorMsg = GsonUtil.toObject(json, com.quavatec.android.client.model.Error.class);
                if (errorMsg.errorCode == 0) {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    mDoorkey.setIsAttendance(isAttendance);
                    binding.attendanceCb.setChecked(isAttendance==1);
                    DBService.getInstance(mContext).updateKey(mDoorkey);
                } else {
                    CommonUtils.showLongMessage(errorMsg.alert);
                    binding.attendanceCb.setChecked(!binding.attendanceCb.isChecked());
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                binding.attendanceCb.setChecked(!binding.attendanceCb.isChecked());
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    private void attendanceSwitch() {
        // Turning attendance on first checks that the lock has a company. Turning it off sends 2
        // directly.
        if (binding.attendanceCb.isChecked()) {
            judgeCompany();
        } else {
            updateSwitchSetting(2);
        }
    }

    private void freezeLockCheckPwdDialog(){
        // A password dialog that cannot be cancelled. The MD5 of the trimmed input is compared
        // with the value saved under md5_password. A match freezes with type 2. A mismatch shows
        // an error and keeps the dialog open. The left button undoes the checkbox toggle.
        final MultiButtonDialog dialog=new MultiButtonDialog(this,true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_checkpassword);
        dialog.setCancelable(false);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String inputString) {
                if(((String)SPUtils.get (mContext,"md5_password","")).equals(DigitUtil.getMD5(inputString.trim()))) {
                    dialog.cancel();
                    freezeLock(2);
                }else {
                    CommonUtils.showLongMessage(R.string.password_error);
                }
            }
        });

        dialog.setLeftClickListener(new MultiButtonDialog.LeftButtonClickListener() {
            @Override
            public void onLeftClick() {
               binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
            }
        });
    }

    private void updateDB() {
        // Saves through updateKey, while the handler saves through updateVirtualKeyByKeyIdAndUid.
        DBService.getInstance(mContext).updateKey(mDoorkey);
    }

    public void bleOperate(Operation operation) {
        // The operation is stored first, so onActivityResult can resume it after the user answers
        // the Bluetooth enable request.
        this.operation = operation;
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            doBleAction(operation);
        } else {
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    public void doBleAction(Operation operation) {
        if (operation != null) {
            opStatus = 2;
            pd.show();
            switch (operation) {
                case FREEZE_LOCK:
                   // For FREEZE_LOCK, the Bluetooth command gets 1 when the checkbox is checked
                   // and 2 when not. This is the same 1/2 encoding that isFrozen uses.
                   MyApplication.bleSession.setNo(binding.freezeLockCb.isChecked()?1L:2L);
                    break;
                default:
                    break;
            }
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        }
    }
    /**
     * type 2 is a user toggle and may fall back to Bluetooth. type 1 reports a state that
     * Bluetooth already applied, or a cached one. When offline, type 2 goes straight to Bluetooth,
     * while type 1 returns and leaves bit 2 of repeatType set, so uploadCachedData retries later.
     */
    private void freezeLock(final int type) {
        if (!NetworkUtil.isNetConnected() || mDoorkey == null) {
            pd.cancel();
            if (mDoorkey != null && type == 2) {
                bleOperate(Operation.FREEZE_LOCK);
            }
            return;
        }

        retrofit2.Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager.provideClientApi().freezeLock(mDoorkey.getLockId(), type);
        pd.show();
        call.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
            @Override
            public void onResponse(retrofit2.Call<com.quavatec.android.client.model.Error> call, retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                pd.cancel();
                if (response.code() == 200){
                    com.quavatec.android.client.model.Error error=response.body();
                    // errorCode 0 clears bit 2 of repeatType (7 becomes 5) and stores isFrozen 1.
                    // errorCode -1 shows the alert for type 1 and falls back to Bluetooth for type
                    // 2. -2012 falls back to Bluetooth for either type. Other codes show the
                    // alert.
                    switch (error.errorCode){
                        case 0:
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            mDoorkey.setRepeatType(mDoorkey.getRepeatType()&~2);
                            mDoorkey.setIsFrozen(1);
                            updateDB();
                            break;
                        case -1 :
                            if (type==1)
                                CommonUtils.showLongMessage(error.alert);
                            else if (type==2){
                                bleOperate(Operation.FREEZE_LOCK);
                            }
                            break;
                        case -2012:
                            bleOperate(Operation.FREEZE_LOCK);
                            break;
                        default:
                            CommonUtils.showLongMessage(error.alert);
                            break;
                    }
                }else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    pd.cancel();
                // Only type 2 reverts the checkbox. For type 1 the checkbox already matches the
                // state that Bluetooth set on the lock.
                if (type == 2)
                    binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
    /**
     * Same flow as freezeLock, but on success it stores isFrozen 2. Its Bluetooth fallback also
     * uses FREEZE_LOCK, and doBleAction sends 2 because the checkbox is unchecked.
     */
    private void unfreezeLock(final int type) {
        if (!NetworkUtil.isNetConnected() || mDoorkey == null) {
            pd.cancel();
            if (mDoorkey != null && type == 2) {
                bleOperate(Operation.FREEZE_LOCK);
            }
            return;
        }

        retrofit2.Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager.provideClientApi().unfreezeLock(mDoorkey.getLockId(), type);
        pd.show();
        call.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
            @Override
            public void onResponse(retrofit2.Call<com.quavatec.android.client.model.Error> call, retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                pd.cancel();
                if (response.code() == 200){
                    com.quavatec.android.client.model.Error error=response.body();
                    switch (error.errorCode){
                        case 0:
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            mDoorkey.setRepeatType(mDoorkey.getRepeatType()&~2);
                            mDoorkey.setIsFrozen(2);
                            updateDB();
                            break;
                        case -1 :
                            if (type==1)
                                CommonUtils.showLongMessage(error.alert);
                            else if (type==2){
                                bleOperate(Operation.FREEZE_LOCK);
                            }
                            break;
                        case -2012:
                            bleOperate(Operation.FREEZE_LOCK);
                            break;
                        default:
                            CommonUtils.showLongMessage(error.alert);
                            break;
                    }
                }else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                pd.cancel();
                if (type == 2)
                    binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
    private void freezeLockSwitch(){
        // Freezing requires the password dialog first. Unfreezing goes to the server at once with
        // type 2.
        if (binding.freezeLockCb.isChecked())
            freezeLockCheckPwdDialog();
        else
            unfreezeLock(2);
    }
    /**
     * Checks the login password on the server for the current user. Offline, the dialog stays open
     * with a message. A non-zero errorCode shows the error and keeps the dialog for another try.
     * Because optInt defaults to 0, a reply with no errorCode counts as a pass. A network error
     * closes both dialogs.
     */
    private void showCheckDialog(final int includeDeleteKey) {
        final MultiButtonDialog dialog = new
                MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_checkpassword);
        final String operatorUid = MyApplication.appCache.getUserId();
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(final String inputString) {
                if (!CommonUtils.isNetworkAvailable(mContext)) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                    return;
                }
                pd.show();
                ScienerApi.checkPassword(operatorUid, inputString).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                        final String jsonString = response.body().string();
                        final JSONObject json = new JSONObject(jsonString);
                        int errorCode = json.optInt(
                                "errorCode", 0);
                        if (errorCode != 0) {
                            if (pd != null) {
                                pd.dismiss();
                            }
                            ErrorUtil.showErrorMsg(json);

                        } else {
                            dialog.cancel();
                            deleteKey(includeDeleteKey);

                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        dialog.cancel();
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });

            }
        });
    }

    private void deleteKey(int includeDeleteKey) {
        // This overload takes the version id and returns an int, unlike the LockVersion lookup in
        // initView.
        int lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey.getLockVersionId());
        // For lock version 5 held by user type "110301", the lock is reset over Bluetooth first.
        // The RESET_LOCK event then calls serverDelete(1). If Bluetooth is off, RESET_LOCK is
        // stored so onActivityResult can start it once Bluetooth is enabled.
        if (lockVersion==5 && mDoorkey.getUserType().equals("110301")) {
            if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
                pd.show();
                opStatus = 2;
                MyApplication.bleSession.setOperation(Operation.RESET_LOCK);
                MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
            } else {
                operation = Operation.RESET_LOCK;
                MyApplication.mTTLockAPI.requestBleEnable(this);
            }
        } else {
            pd.show();
            serverDelete(includeDeleteKey);
        }
    }

    private void serverDelete(final int includeDeleteKey) {
        // When offline it only closes the progress dialog, with no message.
        if (!NetworkUtil.isNetConnected()) {
            if (pd != null)
                pd.cancel();
            return;
        }
        pd.show();
        ScienerApi.deleteEkey(mDoorkey.getUid(), mDoorkey.getLockId(), mDoorkey.getKeyId(), includeDeleteKey).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                final String jsonString = response.body().string();
                final JSONObject json = new JSONObject(jsonString);
                int errorCode = json.optInt("errorCode", 0);
                if (pd != null)
                    pd.dismiss();
                //-2002 也视为删除成功
                if ((errorCode == -2002 || errorCode == 0)) {
                    CommonUtils.showLongMessage(R.string.words_deleted);
                    DBService.getInstance(mContext).deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
                    start_activity(MainActivity.class);
                } else {
                    ErrorUtil.showErrorMsg(json);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                // An HTTP 504, or an exception whose text contains "timeout", shows the timeout
                // message. Any other failure shows the generic network error.
                if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });
    }

    //---------------------dialog处理事件---------------
    private void showDeleteKeyDialog() {
        // The title and content depend on the user type. Other user types keep the dialog's
        // default text.
        if (mDoorkey == null)
            return;
        final CommonDeleteDialog dialog = new CommonDeleteDialog(mContext);
        dialog.show();
        if (mDoorkey.getUserType().equals("110301")) {//管理员，点击按钮需授权管理员验证
            dialog.setTitle(R.string.is_delete_lock);
            dialog.hideContent();
        } else if (mDoorkey.getUserType().equals("110304")) {
            dialog.setTitle(R.string.words_is_delete_auth_admin_key);
            dialog.setContent(R.string.words_delete_auth_admin_key_info);
        } else if (mDoorkey.getUserType().equals("110302")) {
            dialog.setTitle(R.string.words_delete_ekey_info);
            dialog.hideContent();
        }
        dialog.setPositiveClickListener(new CommonDeleteDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(boolean includeDeleteKey) {
                dialog.close();
                // For user type "110301" the password must be checked first, and 1 is always
                // passed whatever the dialog's choice. Other users delete at once with 1 or 0 from
                // the dialog.
                if (mDoorkey.getUserType().equals("110301")) {
                    showCheckDialog(1);
                } else {
                    deleteKey(includeDeleteKey ? 1 : 0);
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so changes saved by other screens show up. If the key is gone
        // for this user, the app returns to MainActivity before initView runs.
        if (mDoorkey != null)
            mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
        if (mDoorkey == null) {
            start_activity(MainActivity.class);
            return;
        }
        initView();
        // After initView, the stored key is checked again and reloaded. If it no longer exists,
        // the app returns to MainActivity.
        boolean exist = DBService.getInstance(mContext).isExistCurrentKeyForKeyIdAndUid(mDoorkey.getKeyId(), MyApplication.appCache.getUserId());
        if (exist) {
            mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());

        } else {

            start_activity(MainActivity.class);
        }
    }


    private void sendRequestForModifyUnLockMonitorFlag(final VirtualKey key) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            // requestType must be set before the call, because MethodCallBack reads it to choose
            // HANDLER_UNLOCK_REMIND. The monitorFlag sent is the one the checkbox listener just
            // stored.
            requestType = REQTYPE_OPENDOOR_REMIND;
            ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
            api.updateMonitorFlag(MyApplication.appCache.getUserId(), key.getLockId(),
                    key.getKeyId(), key.getMonitorFlag())
                    .execute(new MethodCallBack(this, RequestInfo.class));
        } else {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }
    }

    /**
     * 连接锁并执行蓝牙操作
     */
    private void doAction(Operation operation) {
        if (operation != null) {
            pd.show();
            // The passcode-display query is guarded by the timeout handler instead of opStatus;
            // every other operation sets opStatus to 2.
            if (operation == Operation.SHOW_SCREEN_PASSCODE_STATUS) {
                removeTimeOutHandler();
                setTimeOutHandler();
            } else
                opStatus = 2;
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("resultCode:" + resultCode);
        // Only request code 1 is handled, and only when an operation is pending. On RESULT_OK the
        // passcode query resumes through doAction and the others through bleOperate. On any other
        // result, a pending FREEZE_LOCK is cleared and its checkbox toggle is undone.
        if (requestCode == 1) {
            if (operation != null) {
                if (resultCode == Activity.RESULT_OK) {
                    switch (operation) {
                        case SHOW_SCREEN_PASSCODE_STATUS:
                            doAction(operation);
                            break;
                        default:
                            bleOperate(operation);
                            break;
                    }
                } else {
                    switch (operation){
                        case FREEZE_LOCK:
                            operation=null;
                            binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


    /**
     * 回调
     */
    private class MethodCallBack<T> extends DialogCallback<T> {


        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) {
            // Reads the raw body instead of the parsed t. A non-zero errorCode shows the error and
            // dismisses the progress dialog. Otherwise the static requestType picks the handler
            // message. Any exception is printed and no message is posted.
            try {
                String jsonString = response.body().string();
                JSONObject json = new JSONObject(jsonString);
                String answer;
                Log.e(TAG, json.toString());
                int errorCode = json.optInt("errorCode");
                answer = json.optString("description");
                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(json);
                    if (pd != null)
                        pd.dismiss();
                    return;
                }
                if (requestType == REQTYPE_OPENDOOR_MODE) {
                    handler.sendEmptyMessage(HANDLER_SET_UNLOCKMODEL);
                } else if (requestType == REQTYPE_OPENDOOR_REMIND) {
                    handler.sendEmptyMessage(HANDLER_UNLOCK_REMIND);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
        }
    }

}
