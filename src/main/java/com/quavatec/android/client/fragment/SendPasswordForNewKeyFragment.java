/*
 * Lets the user pick a passcode validity period on two linked wheels, a unit wheel and a quantity
 * wheel. It asks the server to generate a keyboard passcode for the key's lock, shows it and
 * copies share text to the clipboard, and lets the user rename it or send it by SMS or a WeChat
 * chat. The lock's scene, read from the local database, chooses which unit labels and quantity
 * tables fill the wheels. The wheel listeners keep unitPos, valuePos and quantityPos current for
 * the period code and texts. requestId tells the shared network callback which request answered,
 * and the password and passwordId it stores are later used for renaming and sharing.
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.FragmentSendpasswordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.wheel.OnWheelChangedListener;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.quavatec.android.client.widgets.wheel.adapter.ArrayWheelAdapter;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPasswordForNewKeyFragment extends BaseFragment {
    private static final int PWD_MAX_180_DAYS = 1;
    private static final int PWD_ADD_MONTH = 2;

    private VirtualKey mDoorKey;
    private WheelView mViewQuantity, mViewUnit;
    /**
     * pwdType is 1 for the scene-1 tables and 2 for scenes 2 and 3. unitPos indexes both unit and
     * quantity, valuePos indexes the chosen quantity row, and quantityPos mirrors valuePos for
     * getTimeType.
     */
    private int pwdType, quantityPos, unitPos, valuePos;
    private static int REQ_SENDPASSWORD = 1;
    private static int REQ_GETPASSWORD = 2;
    private Dialog MyDialog;
    private IWXAPI api;

    private String password;
    /**
     * Set just before each request; MethodCallBack reads whichever value was set last to pick its
     * branch.
     */
    private int requestId;
    /**
     * Filled from keyboardPwdId when a passcode is generated; renaming and the send record both
     * use it.
     */
    public int passwordId;

    private static String[] pwdTypes_auto;
    private String phoneNumber;
    private TextView messageInfo;
    private Button btnSure;
    private Button btnCancel;
    private EditText mPhoneEdit;
    private ImageView btnAddContact;

    /**
     * One row per unit label, at the same index as the label in unit, so unit and quantity row
     * counts must match.
     */
    private Integer[][] quantity;
    private String[] unit;
    private FragmentSendpasswordBinding binding;
    public static final String TAG = SendPasswordForNewKeyFragment.class.getSimpleName();
    public static final int REDIRECT_PASSWORD = 10002;

    ClipboardManager cm;

    @Bind(R.id.passcode)
    TextView passCodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "mDoorkey" argument must hold a VirtualKey; initView and onClick read mDoorKey
        // without a null check.
        mDoorKey = (VirtualKey) getArguments().getSerializable("mDoorkey");

        // The API is created and registered once per fragment; sendMessageToFriends reuses it for
        // every share.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendpassword, container, false);
        // ButterKnife fills passCodeView and the click bindings here; the data binding on the same
        // view is made after initView, which does not use it.
        ButterKnife.bind(this,view);
        initView(view);
        binding = DataBindingUtil.bind(view);
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        return view;
    }

    private void initView(View view) {
        mViewQuantity = (WheelView) view.findViewById(R.id.id_quantity);
        mViewUnit = (WheelView) view.findViewById(R.id.id_unit);
        // Moving the unit wheel rebuilds the quantity wheel from the matching quantity row and
        // resets it to its first item.
        mViewUnit.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                if (wheel == mViewUnit) {
                    updateQuantity();
                } else if (wheel == mViewQuantity) {
                    quantityPos = wheel.getCurrentItem() + 1;
                    Log.e(TAG, "quantityPos----->" + quantityPos);
                }
            }
        });

        // valuePos and quantityPos always take the same index here; getTime and
        // getCurrentTimeStamps read valuePos, getTimeType reads quantityPos.
        mViewQuantity.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                valuePos = wheel.getCurrentItem();
                quantityPos = valuePos;
            }
        });

        LockVersion lockVersion = DBService.getInstance(getActivity()).getLockVersionByLockVersionId(mDoorKey);
        // Any scene other than 1, 2 or 3 leaves pwdType at 0 and unit unset, so generatePwdType
        // builds no tables.
        if (lockVersion.getScene() == 1) {
            unit = getResources().getStringArray(R.array.pwd_type_V4_old);
            pwdType = 1;
        } else if (lockVersion.getScene() == 2||lockVersion.getScene()==3) {
            pwdType = 2;
            unit = getResources().getStringArray(R.array.pwd_type_V4_new);
        }
        // Must run before the adapter and updateQuantity below, which index unit and quantity.
        generatePwdType();
        ArrayWheelAdapter<String> unitAdapter = new ArrayWheelAdapter<String>(getActivity(), unit);
        mViewUnit.setViewAdapter(unitAdapter);
        // Five visible rows match the five old units, six match the six new ones.
        if (pwdType == 1) {
            mViewQuantity.setVisibleItems(5);
            mViewUnit.setVisibleItems(5);
        }else if (pwdType==2){
            mViewQuantity.setVisibleItems(6);
            mViewUnit.setVisibleItems(6);
        }
        // Loads the quantity row for the unit wheel's current item, so both wheels show values
        // before any scroll.
        updateQuantity();

    }


    @OnClick({R.id.edit, R.id.gen_passcode})
    @Override
    public void onClick(View v) {
        int i = v.getId();

        switch (i) {
            case R.id.gen_passcode:
                VirtualKey mDoorKey = this.mDoorKey;
                int keyboardPwdType = 0;
                // Lock type 4 maps to keyboard passcode type 3 and every other type to 0.
                int lockType = VirtualKey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(mDoorKey));
                if (lockType == 4) {
                    keyboardPwdType = 3;
                } else {
                    keyboardPwdType = 0;
                }
                // The period code comes from the unit position and quantityPos; see getTimeType
                // for the values.
                int keyboardPwdVersion = getTimeType(unitPos);
                // For user type "110304" with a positive start time, the chosen period may not end
                // after the key's own end time. Permanent returns Long.MAX_VALUE, so that case is
                // always refused here.
                if (mDoorKey.getUserType().equals("110304")) {
                    long startTime = mDoorKey.getStartTime();
                    if (startTime > 0) {
                        long endTime = mDoorKey.getEndTime();
                        if (getCurrentTimeStamps(unitPos, valuePos) > endTime) {
                            CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                            return;
                        }
                    }
                }

                // The last three arguments go as 0 for the start value and the creation start and
                // end dates.
                getPasswordForServer(MyApplication.appCache.getUserId(), this.mDoorKey.getLockId()
                        , keyboardPwdType, keyboardPwdVersion, 0, 0, 0);
                break;
            case R.id.edit:
                showModifyName();
                break;
        }
    }

    /**
     * An empty name shows a message and leaves the dialog open; otherwise the dialog closes and
     * the rename request is sent.
     */
    private void showModifyName() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(),true);
        dialog.show();
        dialog.setDialogTitle(R.string.passcode_name);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                if(CommonUtils.isEmpty(text)){
                    CommonUtils.showShortMessage(mContext,getString(R.string.common_not_null));
                    return;
                }
                dialog.cancel();
                modifyName(text);
            }
        });
    }

    /**
     * Renames the passcode with the passwordId from the last generation; the progress dialog is
     * closed on both response and error.
     */
    private void modifyName(final String name){
        pd.show();

        ScienerApi.renameKeyBoardPassword(passwordId,name).execute(new JsonCallback() {
                               @Override
                               public void onResponse(boolean isFromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                                   if (pd != null) {
                                       pd.cancel();
                                       LogUtil.d("pd.isShowing():" + pd.isShowing(), true);
                                   }
                                   String json = response.body().string();
                                   JSONObject jsonObject = new JSONObject(json);
                                   // A body with no errorCode reads as 0 and counts as success,
                                   // which reveals the name row with the new name.
                                   int errorCode = jsonObject.optInt("errorCode");
                                   if (errorCode == 0) {
                                       CommonUtils.showLongMessage(R.string.words_operator_success);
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
                                   // && binds tighter than ||, so the timeout text shows for an
                                   // HTTP 504 or for any exception whose text contains "timeout".
                                   if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout")) {
                                       CommonUtils.showLongMessage(R.string.common_time_out);
                                   } else {
                                       CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                                   }
                               }
                           }
        );
    }

    /**
     * Builds a plain text message and sends it to a WeChat chat session; each request gets a fresh
     * transaction id from buildTransaction.
     */
    private void sendMessageToFriends(String text) {

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // 赋值WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "微信分享";
        // 请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 分享到朋友会话
        api.sendReq(req);


    }


    /**
     * Maps the chosen unit and quantity index to the period code sent to the server. For example,
     * minutes index 0 (10 minutes) gives 1, hours index 0 gives 6, hours index 22 gives 28, and
     * days index 0 gives 29. In scene 1, months index 0 gives 58 and index 5 gives 208. Unit 5
     * gives 254, and unit 0 or any other value gives 0.
     */
    private int getTimeType(int unitIndex) {
        int timeType = 0;
        switch (unitIndex) {
            case 0:
                timeType = 0;
                break;
            case 1: // 分钟的类型：值
                timeType = quantityPos + 1;
                break;
            case 2: // 小时的类型：值 + 5
                timeType = quantityPos + 1 + 5;
                break;
            case 3: // 天的类型：值 + 5 + 23
                timeType = quantityPos + 1 + 5 + 23;
                break;
            case 4: // 月的类型：
                // The scene is read again from the database here; a scene other than 1, 2 or 3
                // leaves the code at 0.
                LockVersion lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorKey);
                int scene = lockVersion.getScene();
                if (scene == 1) {
                    timeType = (quantityPos + 1) * 30 + 5 + 23;
                } else if (scene == 2 || scene == 3) {
                    // Scenes 2 and 3 (the new layout) start months at 209, so 1 month gives 209
                    // and 24 months gives 232.
                    timeType = quantityPos + 209;
                }
                break;
            case 5:
                timeType = 254;
                break;
            default:
                break;
        }
        return timeType;
    }


    /**
     * The pwdType parameter is the keyboard passcode type from onClick, not the field. With no
     * network the request is not made and requestId is left as it was.
     */
    private void getPasswordForServer(String userId, int lockId, int pwdType, int pwdValiperiod, int pwdStart, long createStartDate, long createEndDate) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        // Set before execute so MethodCallBack takes the generation branch.
        requestId = REQ_GETPASSWORD;
        pd.show();
        ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
        api.getKeyBoardPassword(userId, lockId, pwdType, pwdValiperiod, pwdStart, createStartDate, createEndDate)
                .execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }


    /**
     * Unlike getPasswordForServer it shows no progress dialog, though MethodCallBack still cancels
     * pd.
     */
    private void sendPasswordFromServer(String sendUserId, int keyboardPwdId, String receiverUsername, String receiverPhone, int receiverType) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        requestId = REQ_SENDPASSWORD;
        ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
        api.sendKeyBoardPassword(sendUserId, keyboardPwdId, receiverUsername, receiverPhone, receiverType)
                .execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    /**
     * Parses the raw body again instead of using t. A missing keyboardPwd or keyboardPwdId throws,
     * and the exception is caught: the progress dialog ends and the network message shows.
     */
    protected class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            try {
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                // A missing errorCode defaults to 0, so such a body is handled as success.
                int errorCode = jsonObject.optInt("errorCode", 0);
                String description = jsonObject.optString("description", "");
                // Closed before branching, so both error codes and successes dismiss the progress
                // dialog.
                if (pd != null) {
                    pd.cancel();
                }

                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(jsonObject);
                } else if (requestId == REQ_GETPASSWORD) {
                    password = jsonObject.getString("keyboardPwd");
                    passwordId = jsonObject.getInt("keyboardPwdId");

                    // password must be set before getPasscodeText, which builds the clipboard text
                    // from it together with the period text and the key name.
                    passCodeView.setText(password);
                    CommonUtils.showLongMessage(R.string.passcode_info_copied);
                    cm.setText(getPasscodeText());

                    // A new passcode has no name yet, so the old name is hidden and the edit
                    // control shown.
                    binding.llGetPasscode.name.setVisibility(View.GONE);
                    binding.llGetPasscode.edit.setVisibility(View.VISIBLE);
                    showGuide();

                } else if (requestId == REQ_SENDPASSWORD) {

                }
            } catch (Exception e) {
                // Also catches a failure to read the body and any JSON error, not only missing
                // keys.
                e.printStackTrace();
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }

        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            pd.cancel();
            // Same timeout test as in modifyName: a 504 response or an exception whose text
            // contains "timeout".
            if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout")) {
                CommonUtils.showLongMessage(R.string.common_time_out);
            } else {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 120 returns a contact; index 0 of getPhoneContacts is read as the name
                // and index 1 as the number, with one lookup each.
                case 120:
                    String name = getPhoneContacts(data.getData())[0];
                    String phoneNumber = getPhoneContacts(data.getData())[1];
                    // The field keeps an empty string for an empty number, while the edit box
                    // receives the number as returned.
                    if (CommonUtils.isEmpty(phoneNumber)) {
                        this.phoneNumber = "";
                    } else {
                        this.phoneNumber = phoneNumber;
                    }
                    mPhoneEdit.setText(phoneNumber);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Reads both wheels' current items, then loads the quantity row for the unit. For example,
     * old-table unit 3 loads 180 entries from 1 to 180 and the wheel restarts at the first entry.
     */
    private void updateQuantity() {
        unitPos = mViewUnit.getCurrentItem();
        valuePos = mViewQuantity.getCurrentItem();
        Log.e(TAG, "unitPos------>" + unitPos);
        ArrayWheelAdapter<Integer> quantityAdapter = new ArrayWheelAdapter<Integer>(getActivity(), quantity[unitPos]);
        mViewQuantity.setViewAdapter(quantityAdapter);
        mViewQuantity.setCurrentItem(0);
    }

    /**
     * Old tables have five rows: permanent {1}, minutes 10 to 50 by 10, hours 1 to 23, days 1 to
     * 180, and months 1 to 6. New tables have six rows: the same first three, days 1 to 100,
     * months 1 to 24, and a final single {1}.
     */
    private void generatePwdType() {
        if (pwdType == 1) { // old
            unit = getResources().getStringArray(R.array.pwd_type_V4_old);
            quantity = new Integer[5][];
            quantity[0] = new Integer[]{new Integer(1)};    //永久
            quantity[1] = new Integer[]{new Integer(10), new Integer(20), new Integer(30), new Integer(40), new Integer(50)}; //分钟
            quantity[2] = new Integer[23];              //小时
            for (int i = 0; i < quantity[2].length; i++) {
                quantity[2][i] = i + 1;
            }
            quantity[3] = new Integer[180];         //天

            for (int i = 0; i < quantity[3].length; i++) {
                quantity[3][i] = i + 1;
            }
            quantity[4] = new Integer[]{new Integer(1), 2, 3, 4, 5, 6};  //月

        } else if (pwdType == 2) { // new
            unit = getResources().getStringArray(R.array.pwd_type_V4_new);
            quantity = new Integer[6][];
            quantity[0] = new Integer[]{new Integer(1)}; //永久
            quantity[1] = new Integer[]{new Integer(10), new Integer(20), new Integer(30), new Integer(40), new Integer(50)};
            quantity[2] = new Integer[23];
            for (int i = 0; i < quantity[2].length; i++) {
                quantity[2][i] = i + 1;
            }

            quantity[3] = new Integer[100];
            for (int i = 0; i < quantity[3].length; i++) {
                quantity[3][i] = i + 1;
            }

            quantity[4] = new Integer[24];
            for (int i = 0; i < quantity[4].length; i++) {
                quantity[4][i] = i + 1;
            }
            quantity[5] = new Integer[]{1};
        }
    }

    /**
     * Builds the period text for share messages. Units 1 to 3 give number and label, e.g. 20 with
     * the minutes label. Months are written in days under the previous label, so 2 months gives 60
     * with unit[3]. Unit 5 has no case and yields an empty string.
     */
    private String getTime(int unitIndex, int valueIndex) {
        String time = "";
        switch (unitIndex) {
            case 0:
                time = unit[unitIndex];
                break;
            case 1:
            case 2:
            case 3:
                time = quantity[unitIndex][valueIndex] + unit[unitIndex];
                break;
            case 4:

                time = 30 * quantity[unitIndex][valueIndex] + unit[unitIndex - 1];
                break;
        }
        return time;
    }

    /**
     * Returns the end of the chosen period in epoch milliseconds. The first unit (permanent) never
     * ends and returns Long.MAX_VALUE; unit 5 returns now.
     */
    private long getCurrentTimeStamps(int unitIndex, int valueIndex) {

        long temp = 0;
        long now = System.currentTimeMillis();
        switch (unitIndex) {
            case 0:
                temp = Long.MAX_VALUE;
                break;
            case 1:
                // This is int arithmetic; the largest value, 50 minutes, is 3,000,000 ms.
                temp = now + quantity[unitIndex][valueIndex] * 60 * 1000;
                break;
            case 2:
                // Still int; 23 hours is 82,800,000 ms, within int range.
                temp = now + quantity[unitIndex][valueIndex] * 60 * 60 * 1000;
                break;
            case 3:
                // The long literal makes the product long; 180 days is 15,552,000,000 ms, which
                // would overflow int.
                temp = now + quantity[unitIndex][valueIndex] * 24 * 60 * 60 * 1000L;
                break;
            case 4:
                // 30-day months in long arithmetic, so 24 months is 62,208,000,000 ms past now.
                temp = now + 30 * 24 * 60 * 60 * 1000L * quantity[unitIndex][valueIndex];
                break;
            case 5:
            default:
                temp = now;
                break;
        }

        return temp;
    }


    /**
     * The two string resources are joined into one format string, which takes the password, the
     * period text from getTime and the key name, in that order.
     */
    private String sendTextRemindInfo() {
        return String.format(mContext.getString(R.string.words_send_second_password_text) + mContext.getString(R.string.words_please_save_password_erdai), password, getTime(unitPos, valuePos), getKeyName(mDoorKey));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * build transaction（标识）
     */
    private String buildTransaction(final String type) {
        // A null type gives only the current milliseconds; "text" gives "text" followed by the
        // milliseconds, so the ids differ between sends.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The SMS choice opens the composer and also records a send on the server with receiver type
     * 1, whether or not the message is actually sent. The WeChat choice only shares the text.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sendpassword_message:
                    sendSMS();
                    //添加短信发送记录
                    sendPasswordFromServer(MyApplication.appCache.getUserId(), passwordId, "", "", 1);
                    break;
                case R.id.sendpassword_wechat:
                    String info = sendTextRemindInfo();
                    sendMessageToFriends(info);
                    break;
            }

        }
    };

    /**
     * "smsto:" with no number opens the composer without a recipient; the body travels in the
     * "sms_body" extra.
     */
    private void sendSMS() {//当点击发送信息
        String info = sendTextRemindInfo();
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", info);
        startActivity(intent);
    }

    public String getPasscodeText() {

        // Returns null until a passcode has been generated.
        if (TextUtils.isEmpty(password)) {
            return null;
        } else {
            return sendTextRemindInfo();
        }
    }

    /**
     * Shows the naming guide once: the "passcode_name" preference defaults to true and is set to
     * false right after showing.
     */
    public void showGuide() {
        boolean isShow = (Boolean) SPUtils.get(getActivity(), "passcode_name", true);
        if (isShow) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_in_guide_layout, null);
            ((ImageView) view.findViewById(R.id.iv_guide)).setImageResource(R.mipmap.ic_guide_name_pwd);
            final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // The window dims to 0.7 while the guide is up; the dismiss listener restores it to 1.
            setWindowAlpha(0.7f);
            popupWindow.setFocusable(true);
            view.findViewById(R.id.iv_guide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LogUtil.d("消失监听", DBG);
                    setWindowAlpha(1f);
                }
            });
            // Anchored under the edit control, offset 150 to the right and 300 upward.
            popupWindow.showAsDropDown(binding.llGetPasscode.edit, 150, -300);
            SPUtils.put(getActivity(), "passcode_name", false);
        }
    }
}
