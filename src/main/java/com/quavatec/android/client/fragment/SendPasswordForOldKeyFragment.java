/*
 * Lets the user get a keyboard passcode for the VirtualKey passed under "mDoorkey" and then give
 * it a name. onCreateView binds the views, so it must run before any click is handled. Tapping the
 * type label opens a wheel whose choice is kept in pos, and gen_passcode sends pos and the lock's
 * type to the server. Replies arrive in MethodCallBack, which reads the shared requestId to tell
 * which request they answer; a passcode reply fills the view, copies a message to the clipboard
 * and shows the edit control. Renaming sends passwordId, which only a successful passcode reply
 * sets, so before that it holds 0.
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.ContactPhoneAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.FragmentSendpasswordOldBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.PhoneInfo;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.WheelPopWindow;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPasswordForOldKeyFragment extends BaseFragment implements View.OnClickListener {

    public static final int PICK_CONTACT_RESULT = 120;
    private static String[] pwdTypes_auto;
    private ContactPhoneAdapter adapter;
    private VirtualKey mDoorKey;
    @Bind(R.id.passcode)
    TextView passCodeView;
    private FragmentSendpasswordOldBinding binding;
    public int passwordId;
    private WheelPopWindow mChooseWindow;
    private String[] pwdType;
    private int pos;
    private TextView passwordText;
    private IWXAPI api;
    private String password;
    private RadioButton[] radioButtons;
    /**
     * These values go into requestId so that MethodCallBack can tell which request a reply belongs
     * to.
     */
    private static int REQ_SENDPASSWORD = 1;
    private static int REQ_GETPASSWORD = 2;
    /**
     * Set just before each request. Both requests share one MethodCallBack, so a reply is read as
     * an answer to whichever request was started last.
     */
    private int requestId;
    public static final String TAG = "SendPasswordForOldKeyFragment";
    /**
     * Set in onCreateView. The passcode reply writes the text from getPasscodeText into it.
     */
    ClipboardManager cm;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a Serializable VirtualKey under "mDoorkey". The passcode request
        // and getPasscodeText both read it later.
        mDoorKey = (VirtualKey) getArguments().getSerializable("mDoorkey");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendpassword_old, container, false);
        // ButterKnife fills passCodeView and attaches the click handlers. The data binding over
        // the same view then gives access to pwdType, ll and llGetPasscode.
        ButterKnife.bind(this, view);
        initView(view);
        binding = DataBindingUtil.bind(view);
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        return view;
    }

    private void initView(View v) {
        pwdType = getResources().getStringArray(R.array.pwd_type_2);
    }

    private String getPasswordType() {
        String type = "";
        // Returns pwdType[pos]. Each pass of the loop writes the same entry, and if the array is
        // empty the loop never runs and "" is returned.
        for (int i = 0; i < pwdType.length; i++) {
            type = pwdType[pos];
        }
        return type;
    }

    /**
     * Returns an epoch time in milliseconds. Day 0 gives now plus 600,000 ms (ten minutes), and
     * day 1 gives now plus 86,400,000 ms. The 1000L makes the last multiply long, so 30 days
     * (2,592,000,000 ms) does not overflow int.
     */
    private long getCurrentTime(int day) {

        long time;
        if (day == 0) {
            time = System.currentTimeMillis() + 10 * 60 * 1000;
        } else {
            time = System.currentTimeMillis() + day * 24 * 60 * 60 * 1000L;
        }
        return time;
    }

    private void showChooseWindow() {
        // The window is built once and then reused, so the wheel data and the listener are set
        // only on the first call.
        if (mChooseWindow == null) {
            mChooseWindow = new WheelPopWindow(getActivity());
            mChooseWindow.setWheelData(pwdType);
            mChooseWindow.addOnWheelChangeListener(new WheelPopWindow.onWheelViewChangeListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // pos is the only record of the chosen type. It stays 0 until the wheel is
                    // moved.
                    binding.pwdType.setText(pwdType[newValue]);
                    pos = newValue;

                }


            });
        }
        mChooseWindow.showAtLocation(binding.ll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    private void getPasswordForServer(String accessToken, final int lockId, int type, int keyboardPwdType,
                                      long startDate, long endDate) {
        // Without a network, the method returns before requestId changes or the progress dialog
        // opens.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }

        requestId = REQ_GETPASSWORD;

        pd.show();
        // This instance is not kept; the request itself comes from the static call below.
        new ScienerApi(mContext, OkHttpUtils.getInstance());
        ScienerApi.getKeyBoardPassword(accessToken, lockId, type, keyboardPwdType, 0, startDate, endDate)
                .execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for PICK_CONTACT_RESULT is read. super.onActivityResult runs for every
        // result.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_CONTACT_RESULT) {
            String phoneName = getPhoneContacts(data.getData())[0];
            String phoneNumber = getPhoneContacts(data.getData())[1];
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private ContactPhoneAdapter getAdapter(List<PhoneInfo> listData, Context context) {
        // Builds the adapter on first use. Later calls keep that adapter and only pass it the new
        // list, so the context argument is used just once.
        if (adapter == null) {
            adapter = new ContactPhoneAdapter(listData, context);
        } else {
            adapter.updateContactAdapter(listData);
        }
        return adapter;
    }


    @Override
    @OnClick({R.id.edit, R.id.pwd_type, R.id.gen_passcode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gen_passcode: {
                VirtualKey key = mDoorKey;
                DBService db = DBService.getInstance(mContext);
                LockVersion lockVersion = db.getLockTypeByVersionId(mDoorKey);
                int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
                int way = 0;
                int keyboardPwdType = 0;
                // The value passed as type is 1 when the lock type is 3 and 0 otherwise.
                if (lockType == 3) {
                    keyboardPwdType = 1;
                }
                // pos 0 is sent as 8 and any other position as itself, so pos 2 sends 2. Both
                // dates are sent as 0.
                if (pos == 0) {
                    way = 8;
                } else {
                    way = pos;
                }
                getPasswordForServer(MyApplication.appCache.getUserId(), this.mDoorKey.getLockId(),
                        keyboardPwdType, way, 0, 0);
            }
            break;
            case R.id.pwd_type:
                showChooseWindow();
                break;
            case R.id.edit:
                showModifyName();

                break;
        }
    }

    private void showModifyName() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), true);
        // The dialog is shown before its title, hint and listener are set.
        dialog.show();
        dialog.setDialogTitle(R.string.passcode_name);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

            @Override
            public void onPositiveClick(final String name) {
                // An empty name keeps the dialog open and shows a message. Only a non-empty name
                // closes the dialog and is sent.
                if (CommonUtils.isEmpty(name)) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
                } else {
                    dialog.cancel();
                    modifyName(name);
                }
            }
        });
    }

    private void modifyName(final String name) {
        pd.show();
        // Renames the passcode from the last successful gen_passcode reply, or id 0 if no such
        // reply has arrived.
        ScienerApi.renameKeyBoardPassword(passwordId, name).execute(new JsonCallback() {

            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException,
                    JSONException {

                if (pd != null) {
                    pd.cancel();
                    LogUtil.d("pd.isShowing():" + pd.isShowing(), true);
                }
                String json = response.body().string();

                JSONObject jsonObject = new JSONObject(json);
                // optInt returns 0 when errorCode is absent, so a reply without it counts as
                // success.
                int errorCode = jsonObject.optInt("errorCode");
                if (errorCode == 0) {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    // Each new passcode reply hides the name label; a successful rename shows it
                    // again with the new name.
                    binding.llGetPasscode.name.setVisibility(View.VISIBLE);
                    binding.llGetPasscode.name.setText(name);

                } else {
                    ErrorUtil.showErrorMsg(jsonObject);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                // A 504 status, or an exception whose text contains "timeout", gives the time-out
                // message. Every other failure gives the network-error message.
                if ((response != null && response.code() == 504) ||
                        (e != null && e.toString().contains("timeout"))) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });
    }

    private void sendPasswordFromServer(String accessToken, int lockId, String receiverUsername,
                                        String keyboardPassword, int keyboardPwdType) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }

        // Setting this sends the reply to the REQ_SENDPASSWORD branch, which does nothing. No
        // progress dialog is shown on this path.
        requestId = REQ_SENDPASSWORD;
        new ScienerApi(mContext, OkHttpUtils.getInstance());
        ScienerApi.sendKeyBoardPassword(accessToken, lockId, receiverUsername, keyboardPassword, keyboardPwdType)
                .execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public String getPasscodeText() {
        String text = null;
        // Returns null while no passcode has arrived or when it is empty. Otherwise the two
        // strings are joined into one format and filled with the passcode, the type name from
        // getPasswordType (which reads pos at the time of the call) and the key name.
        if (TextUtils.isEmpty(password)) {
            return text;
        } else {
            text = String.format(mContext.getString(R.string.words_send_second_password_text) + mContext.getString
                    (R.string.words_please_save_password_erdai), password, getPasswordType(), getKeyName
                    (mDoorKey));

        }

        return text;
    }

    /**
     * Any failure while handling the reply, such as a missing keyboardPwd, ends the progress
     * dialog and shows the network message.
     */
    @SuppressWarnings("unchecked")
    protected class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);

        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            try {
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                // errorCode defaults to 0, so only a present, non-zero code is treated as an
                // error.
                int errorCode = jsonObject.optInt("errorCode", 0);
                String desc = jsonObject.optString("description", "");
                // The dialog is cancelled before branching, so it closes for both success and
                // error codes.
                if (pd != null)
                    pd.cancel();
                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(jsonObject);
                } else {

                    if (requestId == REQ_GETPASSWORD) {
                        // getString and getInt throw when a key is missing. If keyboardPwd is
                        // missing nothing has changed yet; if only keyboardPwdId is missing,
                        // password has already been replaced.
                        password = jsonObject.getString("keyboardPwd");
                        passwordId = jsonObject.getInt("keyboardPwdId");
                        passCodeView.setText(password);
                        CommonUtils.showLongMessage(R.string.passcode_info_copied);
                        // password was set just above, so getPasscodeText builds the message from
                        // this reply.
                        cm.setText(getPasscodeText());
                        // A new passcode has no name yet, so any name label from an earlier rename
                        // is hidden and the edit control is shown.
                        binding.llGetPasscode.name.setVisibility(View.GONE);
                        binding.llGetPasscode.edit.setVisibility(View.VISIBLE);
                        showGuide();


                    } else if (requestId == REQ_SENDPASSWORD) {

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }

        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            pd.cancel();
            // Uses the same time-out test as modifyName.
            if ((response != null && response.code() == 504) ||
                    (e != null && e.toString().contains("timeout"))) {
                CommonUtils.showLongMessage(R.string.common_time_out);
            } else {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        }
    }

    public void showGuide() {

        // The "passcode_name" preference defaults to true. The guide therefore appears on the
        // first passcode reply, and the false stored below stops it from appearing again.
        Boolean isShow = (Boolean) SPUtils.get(getActivity(), "passcode_name", true);
        if (isShow) {

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.app_in_guide_layout, null);
            ImageView iv_guide = (ImageView) inflate.findViewById(R.id.iv_guide);// popupWindow引导页
            // 图片资源
            iv_guide.setImageResource(R.mipmap.ic_guide_name_pwd);
            final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 设置中点击popupWindow外部关闭popupWindow
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // The window is dimmed to 0.7 while the guide is up. The dismiss listener sets it back
            // to 1 whether the guide is closed by tapping the image or by touching outside it.
            setWindowAlpha(0.7f);
            popupWindow.setFocusable(true);
            iv_guide.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    LogUtil.d("消失监听", BaseFragment.DBG);
                    setWindowAlpha(1f);
                }
            });

            // Placed 150 pixels right of and 300 pixels above the usual drop-down spot below the
            // edit control, which is made visible just before showGuide runs.
            popupWindow.showAsDropDown(binding.llGetPasscode.edit, 150, -300);
            // The flag is stored as soon as the guide is shown, not when it is dismissed.
            SPUtils.put(getActivity(), "passcode_name", false);


        }
    }


}
