/*
 * Settings screen that sends the sound and touch-unlock toggles to the server, updating the local
 * app cache on success and flipping the checkbox back on any failure. Logout goes through several
 * steps in order. A confirmation dialog leads to a background upload of pending offline data. Then
 * come the uploads of keys not yet uploaded, a server logout call, and finally the wiping of local
 * state and a restart at the login screen. Deleting the account asks for confirmation and then
 * hands the stored account, mobile and email to TerifyLoginActivity. The shared progress dialog pd
 * is shown before each request and closed in every callback path.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivitySystemsetttingBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.LockInitObj;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.ResetEKeyData;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.old.net.ResponseService;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 *
 * 系统设置
 *
 */
public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Layout binding set in onCreate; init and the sound callbacks read and change cbSound through
     * it.
     */
    private ActivitySystemsetttingBinding binding;

    private LinearLayout btnLogout;
    private RelativeLayout btnMakeGroup;
    /**
     * Filled in by the generated ViewBinder, and read again in MethodCallBack to decide which flag
     * to store or to revert the toggle.
     */
    @Bind(R.id.touch_unlock_checkbox)
    CheckBox touchUnlockCheckBox;

    private KeyGroup keyGroup;

    private static int REQUEST_VIBER = 2;
    private static int REQUEST_AUDIO = 3;
    private static int REQUEST_ASYNC_DATA = 1;

    private List<KeyGroup> keyGroupList;
    private int RequestId;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before init, because init reads checkboxes from the binding and
        // the ViewBinder-filled field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_systemsettting);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void init() {
        initActionBar(getString(R.string.words_setting), getResources().getColor(R.color.white));
        // A stored voice value of 2 means off. Any other value, including an unset one, shows the
        // box as checked.
        if (MyApplication.appCache.getOpenDoorVoice() == 2) {
            binding.cbSound.setChecked(false);
        } else {
            binding.cbSound.setChecked(true);
        }
        binding.cbSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                boolean isChecked = cb.isChecked();
                // The click is delivered after the checkbox has already toggled, so isChecked is
                // the new wanted state: checked sends 1, unchecked sends 2.
                int voice = isChecked ? 1 : 2;
                modifySoundSwitch(voice);
            }
        });

        // Only 1 and 2 change the box. Any other stored value leaves it in its layout default.
        if (MyApplication.appCache.getTouchUnlock() == 1) {
            touchUnlockCheckBox.setChecked(true);
        } else if (MyApplication.appCache.getTouchUnlock() == 2) {
            touchUnlockCheckBox.setChecked(false);
        }
        // These two rows are not in the @OnClick list, so they reach onClick through this activity
        // as listener.
        btnMakeGroup = getView(R.id.gesture_group_rv);
        btnLogout = getView(R.id.loginout_rv);
        btnMakeGroup.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
    }

    private void modifySoundSwitch(int voice) {
        if (NetworkUtil.isNetConnected()) {
            // Nothing is cached until the server answers. On success the cache takes the box's
            // current state, and every failure path toggles the box back.
            pd.show();
            ScienerApi.setAlertMode(voice, 1).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().trim();
                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(json, com.quavatec.android.client.model.Error.class);
                    // Example: the user checks the box and sends 1. errorCode 0 stores 1 in the
                    // cache, while any other code leaves the cache alone and unchecks the box
                    // again.
                    if (error.errorCode == 0) {
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        MyApplication.appCache.setOpenDoorVoice(binding.cbSound.isChecked() ? 1 : 2);
                    } else {
                        //如修改失败，需改成之前按钮的状态
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                        boolean isChecked = binding.cbSound.isChecked();
                        binding.cbSound.setChecked(!isChecked);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    //如修改失败，需改成之前按钮的状态
                    boolean isChecked = binding.cbSound.isChecked();
                    binding.cbSound.setChecked(!isChecked);
                }
            });
        } else {//没网的时候，按钮的状态 还原之前的状态
            boolean isChecked = binding.cbSound.isChecked();
            binding.cbSound.setChecked(!isChecked);
        }
    }

    /**
     * Serves both the three ids bound by the ViewBinder and the two rows registered in init,
     * choosing the action by view id.
     */
    @Override
    @OnClick({R.id.touch_unlock_checkbox, R.id.nav_customer, R.id.tv_del_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gesture_group_rv:
                start_activity(new Intent(this, SettingGroupActivity.class));
                break;
            case R.id.loginout_rv:
                showQuitDialog();
                break;
            case R.id.nav_transfer:
                start_activity(TransferLockActivity.class);
                break;
            case R.id.nav_transfer_gateway:
                start_activity(TransferGatewayActivity.class);
                break;
            case R.id.nav_customer:
                start_activity(AboutUsActivity.class);
                break;
            case R.id.rl_lock_user_manage:
                start_activity(LockUserManageActivity.class);
                break;
            case R.id.touch_unlock_checkbox:
                // As with the sound box, the checkbox already holds the new state here, so the
                // flag sent is 1 to enable and 2 to disable. Without a network the toggle is
                // undone at once, and no request is made.
                boolean isOpenTouchUnlock = ((CheckBox) v).isChecked();
                String userId = MyApplication.appCache.getUserId();
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    pd.show();
                    int flag = isOpenTouchUnlock ? 1 : 2;
                    // MethodCallBack stores the flag on success and flips the box back on an error
                    // code or a failed request.
                    new ScienerApi(mContext, OkHttpUtils.getInstance()).setTouchUnlockFlag(userId, flag).execute(new MethodCallBack(SystemSettingActivity.this, RequestInfo.class));
                } else {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                    touchUnlockCheckBox.setChecked(!isOpenTouchUnlock);
                }
                break;
            case R.id.tv_del_account:
                deleteUserDialog();
                break;
        }
    }

    private void deleteUserDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
        dialog.show();
        dialog.setContentText(R.string.words_delete_account_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                // The mobile and email values are read from the preference map only when their
                // keys exist, and otherwise stay null. The account is passed in two argument
                // positions.
                User user = DBService.getInstance(mContext).getUserByUid(MyApplication.appCache.getUserId());
                String mobile = null;
                if (SPUtils.contains(mContext, "mobile")) {
                    Map<String, ?> all = SPUtils.getAll(mContext);
                    mobile = (String) all.get("mobile");
                }
                String email = null;
                if (SPUtils.contains(mContext, "email")) {
                    Map<String, ?> all = SPUtils.getAll(mContext);
                    email = (String) all.get("email");
                }
                TerifyLoginActivity.launch(SystemSettingActivity.this, user.getAccount(), mobile, email, user.getAccount());
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on ACTION_DOWN is handled here, by finishing. Every other key event goes on to
        // super and the views.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Runs on its own thread, then goes on to quitClearTask on the main thread, so logout comes
     * after these uploads.
     */
    private void uploadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Each pending password change is removed after errorCode 0. It is also removed
                // when the lock no longer exists for that operator, so an entry for a lock the
                // user has lost does not stay pending forever. Otherwise the entry is kept for a
                // later attempt.
                List<ModifyPwdData> mpds = DBService.getInstance(mContext).getAllPwdDatas();
                for (ModifyPwdData mpd : mpds) {
                    // The server calls run one at a time on this thread, so each item is uploaded
                    // before the next starts.
                    String json = ResponseService.modifyPwd(mpd);
                    try {
                        JSONObject jb = new JSONObject(json);
                        if (jb.getInt("errorCode") == 0) {
                            DBService.getInstance(mContext).deletePwdData(mpd);
                        } else {
                            if (!DBService.getInstance(mContext).isExistLock(mpd.getOperatorUid(), mpd.getLockId())) {
                                DBService.getInstance(mContext).deletePwdData(mpd);
                            }
                        }
                    } catch (JSONException e) {
                        // If the reply cannot be parsed, the item stays stored and the loop goes
                        // on with the next one.
                        e.printStackTrace();
                    }
                }
                List<ResetEKeyData> reds = DBService.getInstance(mContext).getAllResetEKeyDatas();
                for (ResetEKeyData red : reds) {
                    String json = ResponseService.resetEKey(red);
                    try {
                        JSONObject jb = new JSONObject(json);
                        if (jb.getInt("errorCode") == 0) {
                            DBService.getInstance(mContext).deleteResetEKeyData(red);
                        } else {
                            if (!DBService.getInstance(mContext).isExistLock(red.getOperatorUid(), red.getLockId())) {
                                DBService.getInstance(mContext).deleteResetEKeyData(red);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                List<UnlockRecord> urs = DBService.getInstance(mContext).getUnlockRecords();
                for (UnlockRecord ur : urs) {
                    String json = ResponseService.unlockFromApp(ur);
                    try {
                        JSONObject jb = new JSONObject(json);
                        // Unlock records are removed whenever the reply has an errorCode field,
                        // whatever its value. They are kept only when the reply lacks the field or
                        // is not valid JSON.
                        if (jb.has("errorCode")) {
                            DBService.getInstance(mContext).deleteUnlockRecord(ur);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs even if some items stayed pending. quitClearTask touches pd and starts
                // Retrofit calls, so it is posted back to the main thread.
                runOnUiThread(() -> quitClearTask());
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private int bindAdminNum = 0;

    private void quitClearTask() {

        // A null or empty list skips the uploads and goes straight to the server logout.
        List<VirtualKey> unuploadKeys = DBService
                .getInstance(mContext)
                .getUnuploadLock(MyApplication.appCache.getUserId());
        if (unuploadKeys != null && unuploadKeys.size() != 0) {
            // bindAdminNum counts accepted uploads and is reset so that only this batch counts.
            // Logout runs once the count equals the list size. An HTTP error status or a nonzero
            // errorCode is handled as onFailure, which does not increment, so logout is not
            // reached on that attempt. Retrofit delivers these callbacks on the main thread, so
            // the increment is not shared across threads.
            bindAdminNum = 0;
            pd.show();
            ApiService service = RetrofitAPIManager.provideClientApi();
            for (VirtualKey key : unuploadKeys) {
                // Every key's request is enqueued at once, and the requests may finish in any
                // order. Example: with 3 keys, logout starts in whichever success callback raises
                // the count to 3.
                service.lockInit(key.getLockAlias(), key.getStartTime(), key.convert2LockDataStr(), 0).enqueue(new retrofit2.Callback<LockInitObj>() {
                    @Override
                    public void onResponse(retrofit2.Call<LockInitObj> call, retrofit2.Response<LockInitObj> response) {
                        // A missing body, from an HTTP error or a body that cannot be converted,
                        // counts as a failure just like a nonzero errorCode.
                        if (response.body() == null || response.body().errorCode != 0) {
                            onFailure(call, null);
                            return;
                        }
                        bindAdminNum++;
                        if (bindAdminNum == unuploadKeys.size()) {
                            pd.cancel();
                            logout();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<LockInitObj> call, Throwable t) {
                        // One failed key closes the dialog while the other requests may still be
                        // running. The user stays logged in and has to start logout again.
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
            }
        } else {
            logout();
        }
    }

    /**
     * Reacts to message codes 3, 6 and 13. Code 3 replaces the user's stored key groups with
     * keyGroupList only when that list is not empty, so an empty result keeps the old groups. Code
     * 13 closes the dialog and reports success. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    if (keyGroupList.size() > 0) {
                        DBService.getInstance(mContext).deleteKeyGroupByUid(MyApplication.appCache.getUserId());
                        DataSupport.saveAll(keyGroupList);
                    }
                    break;
                case 6:
                    VirtualKey vk = (VirtualKey) msg.obj;
                    break;
                case 13:
                    if (pd != null) {
                        pd.dismiss();
                    }
                    CommonUtils.showShortMessage(SystemSettingActivity.this.mContext, getString(R.string.words_operator_success));
                    break;
            }
            return false;
        }
    });

    private void clearDataAndQuit() {

        // Local sign-out state is reset before any data is deleted: the login flag is turned off
        // and the stored access token is emptied.
        SPUtils.put(mContext, "isLogin", false);
        SPUtils.put(mContext, "isCheck", true);
        SPUtils.put(mContext, "access_token", "");
        JPushInterface.cleanTags(mContext, 1);
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so the disk
        // clear runs on a separate thread.
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SystemSettingActivity.this).clearDiskCache();
            }
        }).start();

        // The current user's keys are deleted before every user row is removed. The count returned
        // by deleteAllUser is used only for the log line.
        DBService.getInstance(mContext).deleteAllKeyByUid(MyApplication.appCache.getUserId());
        MyApplication.getInstance().sendLogoutInfo();
        boolean isSuccess = DBService.getInstance(mContext).deleteAllUser() > 0;
        LogUtil.e("delete user:" + isSuccess, true);

        // NEW_TASK with CLEAR_TASK ends the current task, this screen included, so Back from the
        // login screen cannot return here.
        start_activity(new Intent(SystemSettingActivity.this,
                LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void showQuitDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.make_sure_logout);
        dialog.setRightBtnText(R.string.words_exit_login);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.dismiss();
                // Without a connection the dialog just closes, and the user stays logged in.
                if (NetworkUtil.isNetConnected()) {
                    uploadData();
                }
            }
        });
    }

    /**
     * Any server response, even an HTTP error status, goes on to clear local data. Only a failed
     * request, such as no connection, keeps the user logged in.
     */
    private void logout() {
        retrofit2.Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager.provideClientApi().logout();
        pd.show();
        call.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
            @Override
            public void onResponse(retrofit2.Call<com.quavatec.android.client.model.Error> call, retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                pd.cancel();
                clearDataAndQuit();
            }

            @Override
            public void onFailure(retrofit2.Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * Used for the touch-unlock request. It reads the raw response body itself instead of relying
     * on a parsed object.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> c) {
            super(context, c);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            try {
                String json = response.body().string();
                JSONObject jb = new JSONObject(json);
                Log.e(TAG, jb.toString());

                // A reply without errorCode counts as success, because the default is 0. Example:
                // {"errorCode":-1} shows the server's error and flips the box back, while {}
                // stores the current box state.
                int errorCode = jb.optInt("errorCode", 0);
                jb.optString("description", "");
                if (pd != null) {
                    pd.dismiss();
                }
                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(jb);
                    touchUnlockCheckBox.setChecked(!touchUnlockCheckBox.isChecked());
                } else {
                    // The flag is cached only when the request tag matches the touch-unlock path.
                    // Any other successful request changes nothing here.
                    if ("/user/setTouchUnlockFlag".equals(request.tag())) {
                        int flag = touchUnlockCheckBox.isChecked() ? 1 : 2;
                        MyApplication.appCache.setTouchUnlock(flag);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A body that cannot be read or parsed goes through the same revert path as a
                // failed request.
                onError(isFromCache, null, response, e);
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            if (pd != null) {
                pd.dismiss();
            }
            // The box is flipped rather than set to a fixed value. This restores the state from
            // before the click, because the click already toggled it once.
            touchUnlockCheckBox.setChecked(!touchUnlockCheckBox.isChecked());
        }
    }
}
