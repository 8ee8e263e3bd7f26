/*
 * Lets the user view and change a lock's admin keypad passcode over Bluetooth, then record it on
 * the server. The key passed in the intent supplies the lock and its stored code. Tapping the code
 * row opens a numeric dialog whose input judge checks and sends to the lock through the shared
 * bleSession; the read button instead asks the lock for its current code. Results come back as
 * EventBus events in onEventMainThread, which either sets a random code on the lock when none was
 * read, or encodes and uploads the code, saving it locally when offline. opStatus is set to 2 when
 * a lock operation starts, 1 on success and 0 on failure.
 */
package com.quavatec.android.client.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivitySetadminpasswordBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class SetAdminPasswordActivity extends BaseKeyActivity {
    public static final String TAG = SetAdminPasswordActivity.class.getSimpleName();

    private String passcode;
    private Dialog mydialog;
    /**
     * Lock version looked up in init; the value 5 selects a different input hint and a 4–9 digit
     * length rule, while any other value requires 7–9 digits.
     */
    private int lockType;

    private ActivitySetadminpasswordBinding binding;

    /**
     * Handles lock results on the main thread, in two passes. The first pass reacts to the success
     * flag and the set/get admin code operations. The second pass, checked independently, handles
     * refresh and final-success events, so one event can be acted on by both.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.isSuccess()) {
            opStatus = 1;

            // For these two operations the event message carries the admin code. An empty code
            // makes the method generate and set a new one; a non-empty code is encoded and
            // uploaded.
            if (event.getOperator() == EventOperator.SET_ADMIN_KEYBOARD_PASSWORD ||
                    event.getOperator() == EventOperator.GET_ADMIN_CODE) {//操作门锁成功
                String adminCode = event.getMsg();
                if (TextUtils.isEmpty(adminCode)) {
                    // A random 6-digit code is pushed to the lock. The success event for that set
                    // operation comes back through this same branch, which leads to the upload.
                    adminCode = DigitUtil.generatePwdByLength(6);
                    setAdminCodeByBle(adminCode);
                } else {
                    // Numeric strings are taken as plain codes and encoded before upload; anything
                    // else is treated as already encoded. For example, "123456" is encoded, while
                    // a non-numeric string is sent as is.
                    adminCode = AppUtil.isNumeric(adminCode) ? DigitUtil.encodeLockData(adminCode) : adminCode;
                    uploadAdminCode2Server(adminCode);
                }
            }
        } else {
            opStatus = 0;
            if (pd != null)
                pd.dismiss();

        }
        // The failure path above has already dismissed pd and set opStatus to 0; here a refresh
        // event sets opStatus again from its own success flag.
        if (event.getOperator() == EventOperator.REFRESH_UI) {
            if (pd != null)
                pd.dismiss();
            if (event.isSuccess()) {
                opStatus = 1;
            } else {
                opStatus = 0;
            }
        } else if (event.getOperator() == EventOperator.SET_ADMIN_KEYBOARD_PASSWORD_SUCCESSED) {
            opStatus = 1;
            if (pd != null)
                pd.dismiss();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag already holds its value while that call runs.
        isRequestBle = true;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setadminpassword);

        // Both the EventBus registration and the receiver are undone in onDestroy; removing either
        // side would leave a stale subscriber or an unbalanced unregister.
        EventBus.getDefault().register(this);
        registerReceiver(mReceiver, getIntentFilter());
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }


    private void init() {
        //获取上个页面传递的钥匙值
        LogUtil.e(getIntent().toString(), true);
        // Assumes the intent carries extras holding a serialized VirtualKey under "mDoorkey";
        // without it this line throws and the screen cannot open.
        mDoorkey = (VirtualKey) getIntent().getExtras().getSerializable("mDoorkey");

        // 门锁
        lockType = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey.getLockVersionId());

        // init actionbar
        initActionBar(getString(R.string.words_setadmin), getResources().getColor(R.color.white));
        //初始化值
        String adminPs = mDoorkey.getAdminKeyboardPs();
        // Stored codes follow the numeric-equals-plain convention: a non-numeric value is decoded
        // for display, and a numeric one is shown unchanged.
        if (CommonUtils.isNotEmpty(adminPs)) {
            if (!AppUtil.isNumeric(adminPs)) {
                adminPs = DigitUtil.decodeLockData(adminPs);
            }
        }
        // The read-from-lock section appears only when the key has a feature value other than -1
        // and that value reports support for reading the admin code.
        if (mDoorkey.getFeature() != -1
                && DigitUtil.isSupportGetAdminCode(mDoorkey.getFeature())) {
            binding.llInfo.setVisibility(View.VISIBLE);
        } else {
            binding.llInfo.setVisibility(View.GONE);
        }
        binding.tvCode.setText(adminPs);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_code) {
            //设置管理员密码
            showInputPasscodeDialog();

        } else if (id == R.id.tv_upload_lock_admin_code) {
            //读取锁端保存的数据
            getAdminCodeByBle();
        }
    }

    /**
     * 显示密码
     *
     * @param code
     */
    private void showPwd(String code) {
        // A null or empty code leaves the displayed text unchanged.
        if (CommonUtils.isNotEmpty(code)) {
            String adminPs = null;
            if (!AppUtil.isNumeric(code)) {
                adminPs = DigitUtil.decodeLockData(code);
            } else {
                adminPs = code;
            }

            binding.tvCode.setText(adminPs);
        }
    }

    /**
     * 从锁中读取管理员密码
     */
    private void getAdminCodeByBle() {
        // With Bluetooth off this only asks for it to be enabled and starts nothing, so the user
        // has to tap again afterwards.
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            pd.show();
            // The lock's reply arrives as a GET_ADMIN_CODE event, which onEventMainThread turns
            // into either a new code or an upload.
            opStatus = 2;

            //执行钥匙操作
            MyApplication.bleSession.setOperation(Operation.GET_ADMIN_CODE);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        } else {
            // 打开蓝牙
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    /**
     * 上传管理员密码
     *
     * @param encodedPwd 管理员密码
     */
    private void uploadAdminCode2Server(final String encodedPwd) {
        if (NetworkUtil.isNetConnected()) {
            // The code is sent already encoded, tagged as the admin keypad type.
            ScienerApi.setAdminAndClearPassword(mDoorkey.getLockId(), encodedPwd, ModifyPwdData.ADMIN_KEYBOARD_PWD).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request,
                                       @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    // The body is parsed as an Error object; errorCode 0 means success, and any
                    // other code shows the server's alert text.
                    String result = response.body().string().trim();
                    com.quavatec.android.client.model.Error errorInfo = GsonUtil.toObject(result, com.quavatec.android.client.model.Error.class);
                    if (errorInfo.errorCode == 0) {
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        //显示密码
                        showPwd(encodedPwd);
                    } else {
                        CommonUtils.showLongMessage(errorInfo.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response,
                                    @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);

                    // Every outcome, including network errors and the offline branch, cancels pd
                    // so the progress dialog never stays up.
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });

        } else {//没有网络
            //本地保存密码记录
            ModifyPwdData data = new ModifyPwdData();
            data.setOperatorUid(mDoorkey.getUid());
            data.setLockId(mDoorkey.getLockId());
            data.setPassword(encodedPwd);
            data.setPasswordType(ModifyPwdData.ADMIN_KEYBOARD_PWD);
            //插入之前,先删除本地已有的数据
            DBService.getInstance(mContext).deletePwdData(mDoorkey.getUid(), mDoorkey.getLockId(), 1);
            data.save();
            pd.cancel();
            // Offline, the code is still shown as set even though the server has not yet received
            // it.
            showPwd(encodedPwd);
        }
    }

    /**
     * 显示输入密码dialog
     */
    private void showInputPasscodeDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setInputTypeNumber();
        // The dialog caps input at 9 digits and accepts only 0–9, so judge only has to enforce the
        // lower bound.
        dialog.setInputMaxLength(9);
        dialog.setInputCharacteristic("0123456789");
        if (lockType == 5) {
            dialog.setEditInputHint(R.string.input_keyboard_passcode_notify);
        } else {
            dialog.setEditInputHint(R.string.words_setadmin_info);
        }

        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

            @Override
            public void onPositiveClick(String input) {
                dialog.cancel();
                // 重置密码
                passcode = input;
                // The entry is stored in passcode and then validated; the dialog is already closed
                // whether or not judge accepts it.
                judge(passcode);
            }
        });
    }

    /**
     * 设置管理员密码
     *
     * @param password
     */
    private void setAdminCodeByBle(String password) {
        LogUtil.d("set:" + password);
        pd.show();
        opStatus = 2;
        //执行钥匙操作
        MyApplication.bleSession.setOperation(Operation.SET_ADMIN_KEYBOARD_PASSWORD);
        MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
        MyApplication.bleSession.setPassword(password);
        // On a live connection the set command is issued directly with the key's credentials.
        // Otherwise the method connects and relies on the operation, MAC and password stored on
        // bleSession just above.
        if (MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac())) {
            MyApplication.mTTLockAPI.setAdminKeyboardPassword(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(),
                    mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), mDoorkey.getAesKeyStr(),
                    password);
        } else {
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        }
    }

    /**
     * 判断设置密码
     *
     * @param password
     */
    private void judge(String password) {

        // An empty entry is rejected before any length rule applies.
        if (TextUtils.isEmpty(password)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
            return;
        }
        // Lock type 5 accepts 4–9 digits and starts the lock operation at once, with no
        // confirmation. For example, "12345" is accepted here but rejected for other types.
        if (lockType == 5) {
            if (password.length() < 4 || password.length() > 9) {
                CommonUtils.showShortMessage(mContext, getString(R.string.check_adminpassword_length));
            } else {
                pd.show();
                opStatus = 2;
                //执行钥匙操作
                MyApplication.bleSession.setOperation(Operation.SET_ADMIN_KEYBOARD_PASSWORD);
                MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                MyApplication.bleSession.setPassword(password);
            }
        } else {
            // Other lock types need 7–9 digits and must pass a confirmation dialog first. For
            // example, "1234567" passes the length check.
            if (password.length() < 7 || password.length() > 9) {
                CommonUtils.showShortMessage(mContext, getString(R.string.check_adminpassword_length));
            } else {
                //check app delete password == admin password
                String deletePassword = DigitUtil.decodeLockData(mDoorkey.getDeletePs());
                if (password.equals(deletePassword)) {
                    CommonUtils.showLongMessage(mContext, getString(R.string.words_admin_code_not_same_erase_code));
                } else {
                    //显示dialog
                    showDialog(password);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * 弹出dialog
     *
     * @param password
     */
    private void showDialog(final String password) {
        mydialog = new Dialog(mContext, R.style.dialog);
        // Outside touches do not close the dialog, so the confirm button is the only action it
        // offers.
        mydialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_anotherplace_login, null);
        TextView tv_title = (TextView) getView(view, R.id.dialog_title);
        TextView remind_info = (TextView) view.findViewById(R.id.remind_info);
        remind_info.setText(getString(R.string.words_touch_keyborad_info));
        TextView btn_sure = (TextView) getView(view, R.id.btn_sure);
        tv_title.setText("");
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes the dialog, shows progress and starts the set-admin operation
                // on the lock through bleSession.
                mydialog.dismiss();
                pd.show();
                //执行钥匙操作
                MyApplication.bleSession.setOperation(Operation.SET_ADMIN_KEYBOARD_PASSWORD);
                MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                MyApplication.bleSession.setPassword(password);
            }
        });
        mydialog.setContentView(view);
        mydialog.show();
    }
}
