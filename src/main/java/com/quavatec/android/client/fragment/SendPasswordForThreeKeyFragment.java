/*
 * Lets the user produce a keyboard passcode for one lock key in a mode chosen by the constructor's
 * type, then shows it, copies a shareable message to the clipboard and allows renaming it.
 * Generated modes pick times in TimePickerView dialogs, and getKeyPassWord turns them into the
 * startTime/endTime pair and a passwordType code before requesting the passcode through
 * MethodCallBack. The customized mode (type -1) instead takes the user's own 4 to 9 digits and
 * stores them on the server with addCustomizedPassword or on the lock over Bluetooth with
 * addByBle. The Bluetooth outcome comes back as an EventBus MyEvent and as connect and disconnect
 * broadcasts. Results fill the llGetPasscode views, and sendTextRemindInfo builds the copied text
 * from the same time fields.
 */
package com.quavatec.android.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.component.CommonGuideComponent;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.FragmentSendpasswordforthreeBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.WheelPopWindow;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.quavatec.android.client.widgets.wheel.WheelViewDialog;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs the two-argument constructor to set type and mDoorkey. A fragment made by the no-argument
 * constructor has type 0 and a null key, so getKeyPassWord returns at once.
 */
@SuppressLint("ValidFragment")
public class SendPasswordForThreeKeyFragment extends BaseFragment {
    public static final String TAG = SendPasswordForThreeKeyFragment.class.getSimpleName();
    /**
     * Fixed epoch-millisecond bounds that addByBle hands to the lock session in place of the
     * picked times when the customized passcode is marked permanent.
     */
    public static final long permanentStartDate = 949334400000l;
    public static final long permanentEndDate = 4099737600000l;
    public Context mContext;
    /**
     * Values for requestId. MethodCallBack only reads the passcode from the body when requestId
     * equals REQ_GETPASSWORD, which getPasswordForServer sets before each call.
     */
    private static int REQ_GETPASSWORD = 2;
    private static int REQ_SENDPASSWORD = 1;

    private FragmentSendpasswordforthreeBinding binding;

    private ImageView btnAddContact;
    private EditText mPhoneEdit;
    private Button btnSure, btnCancel;
    private Dialog mDialog;
    private int requestId;
    /**
     * Static so getKeyBoardPasswordTypeStringForKeyBoardType can use it without an instance. It is
     * loaded from R.array.wheel_data and indexed up to 9 by getPasswordType, so the array needs at
     * least ten entries. Through getWeekOfDate, entries 0 to 6 line up with Monday to Sunday.
     */
    static String[] weekDays;
    private CheckBox btnCheckBox;
    private RelativeLayout circleModeRelative, starttimeRelative, endTimeRelative;
    private TextView circleModelValue, mStartTimeText, mEndTimeText;
    private WheelViewDialog dialog = null;
    private RelativeLayout btnStartTimeRelative, btnEndTimeRelative, btnDeletePasswordRelative;
    private String phoneNumber;
    /**
     * Code sent to the server as the passcode kind. getKeyPassWord fixes it per mode, or, in
     * cyclic mode 0, derives it from the weekday label through getPasswordType (values 5 to 14).
     */
    private int passwordType = 0;
    private int isExclusive;
    /**
     * Times actually sent to the server, copied in getKeyPassWord from startTimeL and endTimeL; in
     * cyclic mode reCalDate shifts them by whole days first.
     */
    private long startTime = 0, endTime = 0;
    /**
     * Server id of the last passcode produced here, taken from keyboardPwdId and used by
     * modifyName.
     */
    public int passwordId;
    private String endTimeStr;
    private String startTimeStr;
    private String password;
    /**
     * Times chosen in the pickers, in epoch milliseconds. initView seeds them, the picker
     * listeners overwrite them, and addByBle, addCustomizedPassword and sendTextRemindInfo read
     * them directly.
     */
    private long endTimeL;
    private long startTimeL;

    /**
     * Mode fixed by the constructor: -1 customized, 0 weekly cyclic, 3 timed. Modes 1, 2 and 4
     * hide the time rows, and their copied text uses the words_pwd_single, words_pwd_permanent and
     * words_pwd_erase resources.
     */
    private int type;
    /**
     * Current year, set in onCreateView; every picker derives its range from it.
     */
    private int year;
    ClipboardManager cm;

    /**
     * Kept by setUserVisibleHint so mReceiver reacts only while this page is shown.
     */
    private boolean isVisibleToUser;
    /**
     * Progress of a customized add: -1 initial, 2 Bluetooth add started, 3 lock connected, 1 lock
     * accepted the code, 0 lock refused it.
     */
    private int addStatus = -1;
    private boolean isBleOperate;
    /**
     * True from this page's addByBle connect until the next disconnect broadcast, so the failure
     * message is not shown for connections started elsewhere.
     */
    private boolean thisPageBleOp;
    // 2 为永久密码，3 为限时密码
    private int keyboardPwdType = 3;
    /**
     * 3,600,000 ms. Dividing a time by it and multiplying back rounds it down to the whole hour.
     */
    private static final int oneHourMs = 1000 * 60 * 60;
    private VirtualKey mDoorkey;

    /**
     * Registered in onCreateView and unregistered in onDestroyView. A disconnect while addStatus
     * is still 2 means the lock dropped before any connect broadcast moved it to 3. If the device
     * address matches this key and the attempt started here, the user is told the operation
     * failed.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(getActivity().toString(), DBG);
            LogUtil.e(toString(), DBG);
            if (!isVisibleToUser) {
                return;
            }
            String action = intent.getAction();
            // Moving addStatus off 2 on connect keeps a later, normal disconnect from being
            // reported as a failed add.
            if (ACTION.ACTION_BLE_CONNECTED.equals(action)) {
                addStatus = 3;
            } else if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {
                // The progress dialog closes on any disconnect, whatever the outcome.
                pd.cancel();
                ExtendedBluetoothDevice device = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
                if (addStatus == 2 && mDoorkey.getLockMac().equals(device.getAddress()) && thisPageBleOp) {
                    LogUtil.d("提示信息", DBG);
                    CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
                }
                // Cleared after every disconnect, so one attempt reports at most once.
                thisPageBleOp = false;
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // One picker reference shared by every branch; each click builds a fresh picker and
        // overwrites it.
        TimePickerView timePickerView;

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.circle_model_value:
                    showChooseCyclicWindow();
                    break;
                case R.id.edit:
                    showModifyName();
                    break;
                case R.id.endtime_rl:
                    // Cyclic passcodes pick only hours, and the end is stored through
                    // DateUtil.getTimeOnDayFromToday.
                    if (type == 0) {
                        timePickerView = new TimePickerView(mContext, TimePickerView.Type.HOURS);
                        timePickerView.setRange(year, year + 3);
                        timePickerView.setTime(new Date());
                        timePickerView.setCyclic(true);
                        timePickerView.setCancelable(true);
                        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date) throws ParseException {
                                endTimeStr = getCycleTime(date);
                                mEndTimeText.setText(endTimeStr);
                                // Unlike the cyclic start, the end is not rebuilt from today's
                                // date and the formatted HH:mm; DateUtil.getTimeOnDayFromToday
                                // does the conversion, with 1 as its second argument.
                                endTimeL = DateUtil.getTimeOnDayFromToday(date, 1);
                            }
                        });
                        timePickerView.show();
                        break;
                    }
                    timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                    timePickerView.setRange(year, year + 3);
                    timePickerView.setTime(new Date());
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);
                    // With the minute wheel hidden, the user picks only date and hour.
                    timePickerView.minuteWheel.setVisibility(View.GONE);
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            endTimeL = date.getTime();
                            // For timed passcodes, judge1Y checks the pick against startTimeL and
                            // may move it back. Past one year it snaps the day and hour to the
                            // start's and shows over1YDialog; past the three-year check it also
                            // resets the month.
                            if (type == 3) {
                                endTimeL = judge1Y();
                                // Keeps the shown text in step with the adjusted value.
                                date.setTime(endTimeL);
                            }
                            endTimeStr = getTime(date);
                            mEndTimeText.setText(endTimeStr);
                        }
                    });
                    timePickerView.show();
                    break;
                case R.id.gen_passcode:
                    getKeyPassWord();
                    break;
                case R.id.starttime_rl:
                    if (type == 0) {
                        timePickerView = new TimePickerView(mContext, TimePickerView.Type.HOURS);
                        Date now = new Date();
                        Log.e(TAG, "current time ===>" + getTime(now));
                        timePickerView.setRange(year, year + 1);
                        timePickerView.setTime(now);
                        timePickerView.setCyclic(true);
                        timePickerView.setCancelable(true);
                        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date) throws ParseException {
                                startTimeStr = getCycleTime(date);
                                long currentTimeMillis = System.currentTimeMillis();
                                // Joins today's date with the chosen HH:mm and parses the result,
                                // so the start always falls on today; picking 09:00 gives today at
                                // 09:00 in the default time zone.
                                String dateTime = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
                                        .format(new Date(currentTimeMillis)) + " " + startTimeStr;
                                Date startDate = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH).parse(dateTime);
                                startTimeL = startDate.getTime();
                                mStartTimeText.setText(startTimeStr);
                            }
                        });
                        timePickerView.show();
                        break;
                    }
                    timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                    timePickerView.setRange(year, year + 3);
                    timePickerView.setTime(new Date());
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);
                    timePickerView.minuteWheel.setVisibility(View.GONE);
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            startTimeL = date.getTime();
                            if (type == 3) {
                                // 限时密码的开始时间最多早于当前整点 23 小时
                                long earliest = System.currentTimeMillis() / oneHourMs * oneHourMs - 82800000L;
                                if (startTimeL < earliest) {
                                    startTimeL = earliest;
                                    date.setTime(earliest);
                                }
                            }
                            startTimeStr = getTime(date);
                            mStartTimeText.setText(startTimeStr);
                        }
                    });
                    timePickerView.show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Leaves type at 0 and mDoorkey null.
     */
    public SendPasswordForThreeKeyFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Both values are needed before onCreateView, because initView and getKeyPassWord switch on
     * type and read mDoorkey.
     */
    public SendPasswordForThreeKeyFragment(int type, VirtualKey doorkey) {
        this.type = type;
        mDoorkey = doorkey;
    }


    @Override
    protected IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION.ACTION_BLE_DEVICE);
        intentFilter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        intentFilter.addAction(ACTION.ACTION_BLE_CONNECTED);
        return intentFilter;
    }

    /**
     * greenrobot EventBus delivers onEventMainThread on the main thread. Only customized mode
     * reacts, and only to ADD_CUSTOMIZED_PASSWORD. On success the lock holds the code, so
     * addCustomizedPassword(1) records it on the server; on failure the dialog closes and the
     * lock's error becomes a message.
     */
    public void onEventMainThread(MyEvent event) {
        EventOperator operator = event.getOperator();
        switch (type) {
            case -1:
                switch (operator) {
                    case ADD_CUSTOMIZED_PASSWORD:
                        if (event.isSuccess()) {
                            addStatus = 1;
                            // The 1 here is addCustomizedPassword's request mode, not the fragment
                            // mode. In that mode any server error other than -2012 goes straight
                            // to ErrorUtil, with no Bluetooth fallback.
                            addCustomizedPassword(1);
                        } else {
                            pd.cancel();
                            addStatus = 0;
                            if (event.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_NO_FREE_MEMORY) {
                                showNoFreeSpaceDialog();
                            } else if (event.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_PASSWORD_EXIST) {
                                CommonUtils.showShortMessage(mContext, getString(R.string.passcode_is_exist));
                            } else {
                                CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
                            }
                        }
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    /**
     * 提示锁内已没有空间添加自定义密码
     */
    private void showNoFreeSpaceDialog() {
        CommonUtils.showLongMessage(R.string.no_free_space_for_custom_psd);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mContext is the activity, so it is null until onCreate runs. The EventBus registration
        // here pairs with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        LogUtil.d("", DBG);
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.d("", DBG);
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.d("", DBG);
        super.onStop();
    }

    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("", DBG);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sendpasswordforthree, container, false);
        initView(binding.getRoot());
        // The receiver lives only while the view exists, because onDestroyView unregisters it.
        getActivity().registerReceiver(mReceiver, getIntentFilter());
        // Clipboard that receives getPasscodeText after each new passcode.
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Must be set before any picker opens, since the pickers take their ranges from it.
        year = Calendar.getInstance().get(Calendar.YEAR);
        // The result panel stays hidden until a passcode is produced.
        binding.llGetPasscode.llGenPwd.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * Seeds startTimeL with DateUtil.getStartTime for now and sets endTimeL per mode before the
     * end text is formatted. Modes 1, 2 and 4 leave endTimeL at its default 0.
     */
    private void initView(View view) {
        circleModelValue = view.findViewById(R.id.circle_model_value);
        starttimeRelative = view.findViewById(R.id.starttime_rl);
        endTimeRelative = view.findViewById(R.id.endtime_rl);
        circleModeRelative = view.findViewById(R.id.circle_mode_rl);
        mStartTimeText = view.findViewById(R.id.starttime_value_textview);
        mEndTimeText = view.findViewById(R.id.endttime_value_text);
        btnStartTimeRelative = view.findViewById(R.id.starttime_rl);
        btnEndTimeRelative = view.findViewById(R.id.endtime_rl);
        Date date = new Date();
        startTimeL = DateUtil.getStartTime(date);
        String st = DateUtil.getFormatTimeString(DateUtil.getStartTime(date), "yyyy.MM.dd HH:mm");
        mStartTimeText.setText(st);
        startTimeStr = st;

        switch (type) {
            case -1:
                // Customized and timed modes start with the end equal to the start, so
                // getKeyPassWord rejects them until a later end is picked.
                endTimeL = startTimeL;
                binding.rlPermanent.setVisibility(View.VISIBLE);
                binding.circleModeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_customized_info);
                binding.genPasscode.setText(R.string.words_set_passcode);
                break;
            case 0:
                endTimeL = DateUtil.getEndTime(date);
                binding.info.setText(R.string.words_24_h_info);
                break;
            case 1:
                binding.circleModeRl.setVisibility(View.GONE);
                binding.starttimeRl.setVisibility(View.GONE);
                binding.endtimeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_6_h_once_info);
                break;
            case 2:
                binding.circleModeRl.setVisibility(View.GONE);
                binding.starttimeRl.setVisibility(View.GONE);
                binding.endtimeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_24_h_permanenet_info);
                break;
            case 3:
                endTimeL = startTimeL;
                binding.circleModeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_24_h_info);
                break;
            case 4:
                binding.circleModeRl.setVisibility(View.GONE);
                binding.starttimeRl.setVisibility(View.GONE);
                binding.endtimeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_erase_info);
                break;
            default:
                break;
        }
        String et = DateUtil.getFormatTimeString(endTimeL, "yyyy.MM.dd HH:mm");
        mEndTimeText.setText(et);
        endTimeStr = et;

        // Cyclic mode replaces both texts with whole hours: at hour 14 the start shows 14:00 and
        // the end 15:00. At hour 23 the end text stays 23:00 and endTimeL is reset to
        // DateUtil.getStartTime(date). The weekday label starts at today's entry.
        if (type == 0) {
            int h = date.getHours();
            mStartTimeText.setText(String.format(Locale.ENGLISH, "%02d", h) + ":00");
            if (h == 23) {
                endTimeL = DateUtil.getStartTime(date);
                LogUtil.d("endTimeL:" + endTimeL, DBG);
            } else
                h = h + 1;
            mEndTimeText.setText(String.format(Locale.ENGLISH, "%02d", h) + ":00");
            circleModelValue.setText(getWeekOfDate(date));
        }

        // This checkbox is visible only in customized mode. It switches keyboardPwdType between 2
        // and 3 and hides the period rows at 2. That value selects the dates in addByBle, the
        // checks in getKeyPassWord and the wording in sendTextRemindInfo.
        binding.cbPermanent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                keyboardPwdType = 2;
                binding.llPeriod.setVisibility(View.GONE);
            } else {
                keyboardPwdType = 3;
                binding.llPeriod.setVisibility(View.VISIBLE);
            }

        });

        binding.genPasscode.setOnClickListener(onClickListener);
        circleModelValue.setOnClickListener(onClickListener);
        starttimeRelative.setOnClickListener(onClickListener);
        endTimeRelative.setOnClickListener(onClickListener);
        binding.llGetPasscode.edit.setOnClickListener(onClickListener);
    }

    /**
     * Asks for a new name and passes it to modifyName only when it is non-empty; an empty entry
     * leaves the dialog open.
     */
    private void showModifyName() {

        final MultiButtonDialog difDialog = new MultiButtonDialog(getActivity(), true);
        difDialog.show();
        difDialog.setDialogTitle(R.string.passcode_name);
        difDialog.setEditInputHint(R.string.name_passcode);
        difDialog.setPositiveClickListener(s -> {
            if (CommonUtils.isEmpty(s)) {
                CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
            } else {
                difDialog.cancel();
                modifyName(s);
            }
        });
    }


    /**
     * Renames passcode passwordId on the server. optInt reads a missing errorCode as 0, so such a
     * reply counts as success and shows the name in the result panel; other codes go to ErrorUtil.
     * A 504 status, or an exception whose text contains "timeout", gives the timeout message, and
     * any other failure gives the generic network message.
     */
    private void modifyName(String name) {
        pd.show();
        ScienerApi.renameKeyBoardPassword(passwordId, name).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object model, Request request, @Nullable Response response) throws IOException, JSONException {
                if (pd != null) {
                    pd.cancel();
                    LogUtil.d("pd.isShowing():" + pd.isShowing(), true);
                }
                String result = response.body().string();
                JSONObject jo = new JSONObject(result);
                int err = jo.optInt("errorCode");
                if (err == 0) {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    binding.llGetPasscode.name.setVisibility(View.VISIBLE);
                    binding.llGetPasscode.name.setText(name);
                } else {
                    ErrorUtil.showErrorMsg(jo);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                if ((null != response && response.code() == 504)
                        || (e != null && e.toString().contains("timeout"))){
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });

    }

    /**
     * Shows a fixed text and highlights its "10 14:00" substring in the given ARGB color.
     */
    private void over1YDialog() {
        final SingleButtonAlertDialog mAlertDialog = new SingleButtonAlertDialog(getActivity());
        mAlertDialog.show();
        String content1 = getResources().getString(R.string.words_pwd_over_one_year);
        String content2 = getResources().getString(R.string.words_starttime) + ":  2018.10.10 14:00";
        String content3 = getResources().getString(R.string.words_endtime) + ":  2020.08.10 14:00";
        mAlertDialog.setContentColor(content1 + "\n" + content2 + "\n" + content3, "10 14:00", 0xFF00BFFF);
    }

    /**
     * Moves startDate one year ahead in place, and callers that reuse the object see the shifted
     * value. Returns true when the end lies past that anniversary, unless its day of month and
     * hour equal the anniversary's. Example with a start on the 10th at 14:00: an end exactly one
     * year on is not past it, so false; the same end two months later still has day 10 and hour
     * 14, so false; the 11th gives true.
     */
    private boolean isOver1Y(Date startDate, Date endDate) {
        startDate.setYear(startDate.getYear() + 1);

        LogUtil.d("startDate:" + DateUtil.getyyMMddHHmm(startDate.getTime()));

        if (startDate.getTime() < endDate.getTime()) {
            if (endDate.getDate() == startDate.getDate() && endDate.getHours() == startDate.getHours()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Also moves startDate in place, by three years. When the end lies past that point, only the
     * end's month is set to the shifted start's month, and endTimeL, endTimeStr and the end text
     * are updated. Example: a January start becomes January three years on, so a May 20th end in
     * that year becomes January 20th.
     */
    private void isOver3Y(Date startDate, Date endDate) {
        startDate.setYear(startDate.getYear() + 3);
        if (startDate.getTime() < endDate.getTime()) {
            endDate.setMonth(startDate.getMonth());
            endTimeL = endDate.getTime();
            endTimeStr = getTime(endDate);
            mEndTimeText.setText(endTimeStr);
        }
    }

    /**
     * Returns the adjusted end for timed passcodes; the picker listener stores it. isOver1Y has
     * already moved startDate forward one year, so isOver3Y then measures from the start plus four
     * years. When the one-year case fires, endDate first takes the shifted start's day of month
     * and hour.
     */
    private long judge1Y() {
        Date startDate = new Date(startTimeL);
        Date endDate = new Date(endTimeL);

        LogUtil.d("startDate:" + DateUtil.getyyMMddHHmm(startTimeL));
        LogUtil.d("endDate:" + DateUtil.getyyMMddHHmm(endTimeL));

        boolean ret = isOver1Y(startDate, endDate);
        if (ret) {
            endDate.setDate(startDate.getDate());
            endDate.setHours(startDate.getHours());
            over1YDialog();
        }
        isOver3Y(startDate, endDate);
        return endDate.getTime();
    }

    /**
     * Turns the picked times into a request. Lock type 4 maps to 3, 5 to 4 and anything else to 0,
     * and each mode fixes passwordType and startTime/endTime. The checks for user type "110304"
     * and for the end following the start come next. Customized mode then opens the input dialog,
     * and every other mode asks the server.
     */
    private void getKeyPassWord() {
        if(mDoorkey == null){
            return;
        }
        LockVersion postVersionNumber = DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey);
        int lockType = VirtualKey.getLockTypeFromLockVersion(postVersionNumber);
        int lockType2 = 0;
        if (lockType == 4)
            lockType2 = 3;
        if (lockType == 5)
            lockType2 = 4;
        switch (type) {
            case 0:
                passwordType = getPasswordType(circleModelValue.getText().toString());
                // reCalDate writes startTime and endTime, moving both forward to the weekday the
                // code names.
                reCalDate(passwordType, startTimeL, endTimeL);
                LogUtil.d("startTimeL:" + DateUtil.getFormatTimeString(startTime, "yyyy.MM.dd HH:mm"), true);
                LogUtil.d("endTimeL:" + DateUtil.getFormatTimeString(endTime, "yyyy.MM.dd HH:mm"), true);
                break;
            case 1:
                passwordType = 1;
                endTime = 0;
                startTime = startTimeL;
                break;
            case 2:
                passwordType = 2;
                startTime = startTimeL;
                endTime = 0;
                break;
            case 3:
                // Over one year, the method stops here instead of adjusting. isOver3Y may rewrite
                // endTimeL, and because endTime is read from endTimeL afterwards, the request uses
                // the adjusted end.
                if (isOver1Y(new Date(startTimeL), new Date(endTimeL))) {
                    over1YDialog();
                    return;
                }
                isOver3Y(new Date(startTimeL), new Date(endTimeL));
                passwordType = 3;
                startTime = startTimeL;
                endTime = endTimeL;
                break;
            case 4:
                passwordType = 4;
                startTime = startTimeL;
                break;
            case -1:
                // In customized mode this passwordType only meets the checks below, because mode
                // -1 leads to showInputPasswordDialog instead of the server request.
                passwordType = 3;
                startTime = startTimeL;
                endTime = endTimeL;
                break;
            default:
                break;
        }

        // For keys of user type "110304" with a set period, the passcode must stay inside the
        // key's own period. Permanent kinds are refused. Timed and customized periods must start
        // no earlier than the key's start rounded down to the hour and end no later than its end.
        if (mDoorkey != null && mDoorkey.getUserType().equals("110304")
                && mDoorkey.getStartTime() != 0 && mDoorkey.getEndTime() != 0) {
            if (type == 2 || (type == -1 && binding.cbPermanent.isChecked())) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                return;
            }
            // oneHourMs is 3,600,000, so dividing and multiplying by it drops minutes and seconds.
            if ((type == 3 || type == -1) && (startTime < (mDoorkey.getStartTime() / oneHourMs) * oneHourMs || endTime > mDoorkey.getEndTime())) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                return;
            }
        }

        // Modes 1, 2 and 4 and a permanent customized code skip this check, since their end is 0
        // or not used.
        if (endTime <= startTime && (type == 0 || type == 3 || (type == -1 && keyboardPwdType != 2))) {
            CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
        } else {

            if (type == -1) {
                showInputPasswordDialog();
            }else{
                getPasswordForServer(MyApplication.appCache.getUserId(), mDoorkey.getLockId(), lockType2, passwordType, isExclusive, startTime, endTime, type);
            }
        }

    }

    /**
     * Collects the user's own digits. The dialog limits input to 9 numeric characters, and the
     * listener also rejects fewer than 4. The dialog closes before validation, so an invalid entry
     * needs another tap on the generate button. Keys whose user type is not "110302" go to the
     * server first with request mode 2; the rest go straight to the lock over Bluetooth.
     */
    private void showInputPasswordDialog(){
        final MultiButtonDialog difDialog = new MultiButtonDialog(getActivity(), true);
        difDialog.show();
        difDialog.setInputTypeNumber();
        difDialog.setInputMaxLength(9);
        difDialog.setInputCharacteristic("0123456789");
        difDialog.setEditInputHint(R.string.input_keyboard_passcode_notify);
        difDialog.setPositiveClickListener(s -> {
            difDialog.cancel();
            password = s;
            if (CommonUtils.isEmpty(password)) {
                CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
            } else if (password.length() < 4 || password.length() > 9) {
                CommonUtils.showShortMessage(mContext, getString(R.string.check_adminpassword_length));
            } else {
                if(!"110302".equals(mDoorkey.getUserType())){  // 添加自定义密码
                    addCustomizedPassword(2);
                }else{
                    // 通过蓝牙添加
                    addByBle();
                }
            }
        });
    }

    /**
     * With Bluetooth on, marks the attempt (addStatus 2 and thisPageBleOp), fills the shared
     * MyApplication.bleSession with the code, lock address and dates, and connects; the outcome
     * arrives through onEventMainThread and mReceiver. With Bluetooth off, it sets the inherited
     * operation field to ADD_PASSWORD and asks to enable Bluetooth, and onActivityResult with
     * request code 1 calls this method again.
     */
    private void addByBle() {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            addStatus = 2;
            thisPageBleOp = true;
            // 开始设置蓝牙密码
            pd.show();
            // 蓝牙添加设置
            MyApplication.bleSession.setPassword(password);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            // A permanent code is sent with the class's fixed bounds instead of the picked times.
            if(keyboardPwdType == 2){
                MyApplication.bleSession.setStartDate(permanentStartDate);
                MyApplication.bleSession.setEndDate(permanentEndDate);
            }else{
                MyApplication.bleSession.setStartDate(startTimeL);
                MyApplication.bleSession.setEndDate(endTimeL);
            }
            MyApplication.bleSession.setOperation(Operation.ADD_PASSWORD);
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        } else {
            pd.cancel();
            isBleOperate = true;
            LogUtil.d("isBleOperate:" + this + " - " + isBleOperate, DBG);
            operation = Operation.ADD_PASSWORD;
            MyApplication.mTTLockAPI.requestBleEnable((Activity) mContext);
        }
    }

    /**
     * The parameter is a request mode for ScienerApi.addCustomizedPassword and hides the
     * fragment's type field. It is 2 from the input dialog, 1 after the lock has accepted the
     * code, and 3 on retry for locks that DigitUtil.isSupportNBLock accepts.
     */
    private void addCustomizedPassword(int type) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.addCustomizedPassword(mDoorkey.getLockId(), keyboardPwdType, password, startTimeL, endTimeL, type).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object model, Request request, @Nullable Response response) throws IOException, JSONException {
                    String result = response.body().string();
                    JSONObject jo = new JSONObject(result);
                    // A keyboardPwdId in the body marks success, whatever else the body holds.
                    if (jo.has("keyboardPwdId")) {
                        //操作成功
                        pd.cancel();
                        binding.llGetPasscode.llGenPwd.setVisibility(View.VISIBLE);
                        passwordId = jo.getInt("keyboardPwdId");
                        // Must run before getPasscodeText, which returns null while the passcode
                        // text is empty.
                        binding.llGetPasscode.passcode.setText(password);
                        if (type == 3) {
                            CommonUtils.showLongMessage(R.string.nb_operate_success);
                        } else {
                            CommonUtils.showLongMessage(R.string.passcode_info_copied);
                        }
                        cm.setText(getPasscodeText());
                        // A new passcode starts without a name.
                        binding.llGetPasscode.name.setText("");
                        showGuideNamePasscode();

                    } else {
                        int errorCode = jo.optInt("errorCode");
                        // On error -2012, locks that DigitUtil.isSupportNBLock accepts are retried
                        // with mode 3, and the rest get the code over Bluetooth; the dialog stays
                        // up in both cases.
                        if (errorCode == -2012) {
                            if (DigitUtil.isSupportNBLock(mDoorkey.getFeature())) {
                                addCustomizedPassword(3);
                            } else {
                                addByBle();
                            }
                        } else {
                            pd.cancel();
                            // With a mode other than 1 and error -1, or with any error in mode 3,
                            // there is a fallback. Mode 2 retries with mode 3 on locks
                            // DigitUtil.isSupportNBLock accepts; otherwise Bluetooth is used if it
                            // is on, or normalDialogStyleOne offers it. A failed mode 3 therefore
                            // goes to Bluetooth instead of retrying.
                            if (((type != 1) && errorCode == -1) || type == 3) {
                                if (type == 2) {
                                    if (DigitUtil.isSupportNBLock(mDoorkey.getFeature())) {
                                        addCustomizedPassword(3);
                                        return;
                                    }
                                }
                                if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                    addByBle();
                                } else {
                                    normalDialogStyleOne();
                                }
                            } else {
                                ErrorUtil.showErrorMsg(jo);
                            }
                        }
                    }

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    if ((null != response && response.code() == 504)
                            || (e != null && e.toString().contains("timeout"))){
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    }else{
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }                }
            });
        } else {
            // Offline, nothing is sent and no Bluetooth route is offered.
            pd.cancel();
            CommonUtils.showLongMessage( R.string.words_checknetwork );
        }
    }

    /**
     * 没有网络，选择蓝牙设置
     */
    private void normalDialogStyleOne() {

        // Confirming calls addByBle, which asks to enable Bluetooth if it is still off.
        final MultiButtonDialog mAlertDialog = new MultiButtonDialog( getActivity(), false );
        mAlertDialog.show();
        mAlertDialog.setContentText( R.string.words_gen_passcode_by_ble );
        mAlertDialog.setRightBtnText( R.string.words_set );
        mAlertDialog.setPositiveClickListener( s -> {
                    mAlertDialog.dismiss();
                addByBle();
        } );
    }

    private void showChooseCyclicWindow() {
        // The label text is the only record of the weekday choice; getKeyPassWord reads
        // circleModelValue back through getPasswordType.
        if (weekDays == null) weekDays = mContext.getResources().getStringArray(R.array.wheel_data);
        WheelPopWindow wheelPopWindow = new WheelPopWindow(getActivity());
        wheelPopWindow.setWheelData(weekDays);
        wheelPopWindow.addOnWheelChangeListener((wheelView, oldValue, newValue) -> circleModelValue.setText(weekDays[newValue]));
        wheelPopWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @SuppressWarnings("deprecation")
    public String getWeekOfDate(Date date) {
        weekDays = mContext.getResources().getStringArray(R.array.wheel_data);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 2;
        if (week_index < 0) {
            week_index = 6;
        }
        return weekDays[week_index];
    }

    /**
     * Maps a weekday label to its passcode code. Entries 0 to 6 give 8 to 14, and entries 7, 8 and
     * 9 give 7, 6 and 5. An empty or unmatched label returns 0, which reCalDate leaves unshifted.
     */
    private int getPasswordType(String week) {
        int type = 0;
        if (!CommonUtils.isEmpty(week)) {
            if (week.equals(weekDays[0])) {
                return 8;
            } else if (week.equals(weekDays[1])) {
                return 9;
            } else if (week.equals(weekDays[2])) {
                return 10;
            } else if (week.equals(weekDays[3])) {
                return 11;
            } else if (week.equals(weekDays[4])) {
                return 12;
            } else if (week.equals(weekDays[5])) {
                return 13;
            } else if (week.equals(weekDays[6])) {
                return 14;
            } else if (week.equals(weekDays[7])) {
                return 7;
            } else if (week.equals(weekDays[8])) {
                return 6;
            } else if (week.equals(weekDays[9])) {
                return 5;
            }
        }
        return type;
    }

    /**
     * Inverse of getPasswordType for codes 5 to 14, plus resource labels for 1 to 4; any other
     * code gives an empty string. Being static, it loads weekDays from the application context
     * when no instance has done so yet.
     */
    public static String getKeyBoardPasswordTypeStringForKeyBoardType(int type) {
        if (weekDays == null) weekDays = MyApplication.getContext().getResources().getStringArray(R.array.wheel_data);
        String str = "";
        if (type == 8)
            str = weekDays[0];
        else if (type == 9)
            str = weekDays[1];
        else if (type == 10)
            str = weekDays[2];
        else if (type == 11)
            str = weekDays[3];
        else if (type == 12)
            str = weekDays[4];
        else if (type == 13)
            str = weekDays[5];
        else if (type == 14)
            str = weekDays[6];
        else if (type == 7)
            str = weekDays[7];
        else if (type == 6)
            str = weekDays[8];
        else if (type == 5)
            str = weekDays[9];
        else if (type == 2)
            str = MyApplication.getContext().getResources().getString(R.string.words_pwd_permanent);
        else if (type == 3)
            str = MyApplication.getContext().getResources().getString(R.string.words_pwd_timed);
        else if (type == 1)
            str = MyApplication.getContext().getResources().getString(R.string.words_pwd_single);
        else if (type == 4)
            str = MyApplication.getContext().getResources().getString(R.string.words_del_password);
        return str;
    }

    // 后台接口调用获取密码
    private void getPasswordForServer(String userId, int lockId, int lockType, int keyboardPwdType, int PwdTypeChoose,
                                      long startDate, long endDate, int Type) {
        // Sets requestId before sending, so MethodCallBack knows to read keyboardPwd and
        // keyboardPwdId. Offline, it shows a message and returns before the progress dialog opens.
        String userType = mDoorkey.getUserType();
        long doorStartDate = mDoorkey.getStartTime();
        long doorEndDate = mDoorkey.getEndTime();
        if(!CommonUtils.isNetworkAvailable(mContext)){
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        requestId = REQ_GETPASSWORD;
        pd.show();
        new ScienerApi(mContext, OkHttpUtils.getInstance());
        ScienerApi.getKeyBoardPassword(userId, lockId, lockType, keyboardPwdType, PwdTypeChoose,
                startDate, endDate).execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    /**
     * Builds the clipboard message. The parameter receives the fragment mode and hides the
     * keyboardPwdType field, which is read as this.keyboardPwdType to tell a permanent customized
     * code from a timed one. info, the "use before" line, is filled only for permanent mode and
     * for timed mode with a window of at least 24 hours; every branch appends the same fixed tail
     * strings.
     */
    private String sendTextRemindInfo(int keyboardPwdType) {
        String title = "";
        String info = "";
        String content = "";
        String sTime = DateUtil.getFormatTimeString(startTimeL, "yyyy.MM.dd HH:mm");
        switch (keyboardPwdType) {
            case 0:
                title = getResources().getString(R.string.words_pwd_cyclic);
                break;
            case 3:
                title = getResources().getString(R.string.words_pwd_timed);
                break;
            case 2:
                title = getResources().getString(R.string.words_pwd_permanent);
                break;
            case 1:
                title = getResources().getString(R.string.words_pwd_single);
                break;
            case 4:
                title = getResources().getString(R.string.words_pwd_erase);
                break;
            case -1:
                if (this.keyboardPwdType == 2) {
                    title = mContext.getString(R.string.words_pwd_permanent);
                } else {
                    title = getResources().getString(R.string.words_customized);
                }
                break;
            default:
                break;
        }
        if (keyboardPwdType == 2) { // 永久有效
            content = String.format(Locale.ENGLISH,
                    mContext.getString(R.string.words_send_third_permanent_password_text),
                    password, sTime, title, getKeyName(mDoorkey));
            // 24000 * 60 * 60 is 86,400,000 ms, one day, so the deadline shown is 24 hours after
            // the start.
            Date sdate = new Date(startTimeL + 24000 * 60 * 60);
            String sDate = DateUtil.getFormatTimeString(sdate.getTime(), "yyyy.MM.dd HH:mm");
            info =  String.format(Locale.ENGLISH,  mContext.getString(R.string.words_pwd_use_need_before_time), sDate);
        } else if (keyboardPwdType == 3 || keyboardPwdType == -1) {
            String eTime = DateUtil.getFormatTimeString(endTimeL, "yyyy.MM.dd HH:mm");
            Date sdate = new Date(startTimeL + 24000 * 60 * 60);
            // 开始时间+24小时不超过结束时间
            if (keyboardPwdType != -1 && sdate.getTime() <= endTimeL) {
                content = String.format(Locale.ENGLISH,
                        mContext.getString(R.string.words_send_third_period_password_text),
                        password, sTime, eTime, title, getKeyName(mDoorkey));
                String sDate = DateUtil.getFormatTimeString(sdate.getTime(), "yyyy.MM.dd HH:mm");
                info =  String.format(Locale.ENGLISH,  mContext.getString(R.string.words_pwd_use_need_before_time), sDate);
            } else {
                if (keyboardPwdType == -1 && this.keyboardPwdType == 2) {
                    content = String.format(Locale.ENGLISH,
                            mContext.getString(R.string.words_send_third_permanent_password_text),
                            password, sTime, title, getKeyName(mDoorkey));
                } else {
                    content = String.format(Locale.ENGLISH,
                            mContext.getString(R.string.words_send_third_circle_password_text),
                            // 密码
                            password,
                            // 起始时间
                            sTime,
                            eTime,
                            // 密码用途
                            title,
                            // 门锁名称
                            getKeyName(mDoorkey));
                }
            }

        } else if (keyboardPwdType == 0) {  //周期密码
            // Cyclic text shows only hours and minutes, and the weekday label comes from
            // passwordType.
            String sTimeL = DateUtil.getFormatTimeString(startTimeL, "HH:mm");
            String eTimeL = DateUtil.getFormatTimeString(endTimeL, "HH:mm");
            content = String.format(Locale.ENGLISH,
                    mContext.getString(R.string.words_send_third_circle_password_text),
                    // 密码
                    password,
                    // 起始时间
                    sTimeL,
                    eTimeL,
                    // 密码用途
                    String.format(Locale.ENGLISH, mContext.getString(R.string.words_week_loop), getKeyBoardPasswordTypeStringForKeyBoardType(passwordType)),
                    // 门锁名称
                    getKeyName(mDoorkey));
        } else if (keyboardPwdType == 1) {  //一次性密码
            content = String.format(Locale.ENGLISH,
                    mContext.getString(R.string.words_send_third_once_password_text),
                    // 密码
                    password,
                    // 起始时间
                    sTime,
                    // 密码用途
                    title,
                    // 门锁名称
                    getKeyName(mDoorkey));
        } else if (keyboardPwdType == 4) {  //删除密码
            content = String.format(Locale.ENGLISH,
                    mContext.getString(R.string.words_send_third_delete_password_text),
                    // 密码
                    password,
                    // 起始时间
                    sTime,
                    // 密码用途
                    title,
                    // 门锁名称
                    getKeyName(mDoorkey));
        } else {
            content = "";
        }
        content = content
                + mContext.getString(R.string.words_please_save_password) + "\n" + mContext.getString(R.string.words_note_mohao) + info + mContext.getString(R.string.words_pwd_tail_info);
        return content;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 120 fills the phone field from a picked contact, using an empty string when
        // the number is missing. Request code 1 resumes addByBle when the pending operation is
        // ADD_PASSWORD.
        LogUtil.d("子fragment" , DBG);
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.e("requestCode:" + requestCode, DBG);
            if (requestCode == 120) {
                String[] contacts = getPhoneContacts(data.getData());
                String name = contacts[0];
                String number = contacts[1];
                if (CommonUtils.isEmpty(number)) {
                    number = "";
                }
                phoneNumber = number;
                mPhoneEdit.setText(number);
            } else if (requestCode == 1) {
                LogUtil.d("isBleOperate:" + this + " - " + isBleOperate, DBG);
                LogUtil.d("operation:" + this + " - " + operation, DBG);
                if (operation != null && operation == Operation.ADD_PASSWORD) {
                    addByBle();
                }
            }
        }
        // Cleared after every result, so a leftover value cannot start an add on a later result.
        operation = null;
        super.onActivityResult(requestCode, resultCode, data);


    }

    public static String getTime(Date date) {
        // A fresh formatter per call, with a fixed English locale so the output does not follow
        // the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String getCycleTime(Date date) {
        // Hours and minutes only, as shown for cyclic passcodes.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        return sdf.format(date);
    }

    private String buildTransaction(String type) {
        // The conditional binds before the concatenation: null gives just the current millis,
        // otherwise type followed by them.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("" , DBG);
        // Pairs with the registration in onCreateView.
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * Moves a cyclic window to the weekday its code names, counted from the end time's DAY_OF_WEEK
     * (Sunday 1 to Saturday 7). Codes 8 to 14 target Monday to Sunday; code 8 with a Wednesday end
     * (cD 4) gives 9 - 4 = 5 days. Code 7 adds 2 days on Saturday and 1 on Sunday, and code 5
     * moves Monday to Friday on to Saturday (7 - cD).
     */
    private void reCalDate(int type, long sT, long eT) {
        int diffD = 0;
        Date d = new Date(eT);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int cD = c.get(Calendar.DAY_OF_WEEK);
        LogUtil.d("cD:" + cD, true);
        LogUtil.d("pwdType:" + type, true);
        switch (type) {
            case 8:
                if (cD != 2)
                    diffD = 9 - cD;
                break;
            case 9:
                if (cD != 3)
                    diffD = 10 - cD;
                break;
            case 10:
                if (cD != 4)
                    diffD = 11 - cD;
                break;
            case 11:
                if (cD != 5)
                    diffD = 12 - cD;
                break;
            case 12:
                if (cD != 6)
                    diffD = 13 - cD;
                break;
            case 13:
                if (cD != 7)
                    diffD = 14 - cD;
                break;
            case 14:
                if (cD != 1)
                    diffD = 8 - cD;
                break;
            case 7:
                if (cD != 7) {
                    if (cD == 1)
                        diffD = 1;
                } else
                    diffD = 2;
                break;
            case 5:

                if (cD != 7 && cD != 1)
                    diffD = 7 - cD;
                break;
            default:
                break;
        }
        LogUtil.d("diffD:" + diffD, true);

        // Brings overshoots back under a week. Code 9 (Tuesday, cD 3) from a Monday end gives 10 -
        // 2 = 8, and the modulo makes it 1.
        diffD = diffD % 7;
        // If the end time has already passed today and no shift applied, codes 8 to 14 move a full
        // week and codes 6 and 7 move one day. Code 5 moves Saturday to Sunday (+1) and Sunday to
        // the next Saturday (+6).
        if (eT < System.currentTimeMillis() && diffD == 0) {
            if (type >= 8 && type <= 14) {
                diffD = diffD + 7;
            } else if (type == 6) {
                diffD = diffD + 1;
            } else if (type == 5) {
                if (cD != 7) {
                    if (cD == 1)
                        diffD = diffD + 6;
                } else
                    diffD = diffD + 1;
            } else if (type == 7) {
                diffD = diffD + 1;
            }
        }

        LogUtil.d("diffD:" + diffD, true);
        // diffD is at most 7 here, so the int product tops out at 604,800,000 ms and does not
        // overflow before it is widened for the long addition.
        startTime = sT + diffD * 24 * 3600 * 1000;
        endTime = eT + diffD * 24 * 3600 * 1000;
    }


    /**
     * 返回要复制的密码提示信息，没有密码时返回 null
     */
    public String getPasscodeText() {
        if(binding == null || TextUtils.isEmpty(binding.llGetPasscode.passcode.getText().toString().trim())){
            return null;
        }
        // Passes the fragment mode, which sendTextRemindInfo receives as its keyboardPwdType
        // parameter.
        return sendTextRemindInfo(type);
    }
    /**
     * 显示新手指导
     */
    public void showGuideNamePasscode() {
        // Shown once: the "passcode_name" preference defaults to true and is set false right after
        // posting. Posting runs the guide once the edit view is laid out and has a position.
        if ((Boolean) SPUtils.get(getActivity(), "passcode_name", true)) {
            binding.llGetPasscode.edit.post(() -> {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(binding.llGetPasscode.edit)
                        .setAlpha(150)
                        .setHighTargetPadding(10)
                        .setHighTargetGraphStyle(0)
                        .setOverlayTarget(false)
                        .setOutsideTouchable(false);
                CommonGuideComponent component = new CommonGuideComponent(R.layout.guide_name_passcode);
                component.setAnchor(2);
                component.setFitPosition(48);
                builder.addComponent(component);
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                guide.show(getActivity());
            });
            SPUtils.put(getActivity(), "passcode_name", false);
        }
    }

    /*
  * popupWindow
  * */
    public void showGuide() {
        // Shares the "passcode_name" flag with showGuideNamePasscode, so whichever runs first uses
        // it up.
        if ((Boolean) SPUtils.get(getActivity(), "passcode_name", true)) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.app_in_guide_layout, null);
            ImageView img = contentView.findViewById(R.id.iv_guide);
            img.setImageResource(R.mipmap.ic_guide_name_pwd);
            /**
             * 最后【True】：令popWindow聚焦。就是说你一旦触摸popWindow以外的部分，popWindow就会自动消失了
             */
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            /**
             * 注意：一定要设置背景，否则你触摸屏幕其它位置，popWindow不会自动消失
             */
            popupWindow.setBackgroundDrawable(new ColorDrawable());

            // Dims the window while the popup shows; the dismiss listener restores full alpha.
            setWindowAlpha(0.7f);
            /**
             * 获取焦点，这样返回键可以关闭popWindow
             */
            popupWindow.setFocusable(true);
            //点击遮罩层dismiss
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            /**
             *popWindow消失监听方法
             */
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LogUtil.d("消失监听", DBG);
                    setWindowAlpha(1.0f);
                }
            });
            /**
             * 相对于llGenPwd弹出，非中文时纵向偏移更大
             */
            int mInitialYoffset = -460;
            if(!AppUtil.getLocaleLanguage(mContext).contains("zh")){
                mInitialYoffset = -515;
            }
            // The offsets go to showAsDropDown as raw pixels, without density scaling.
            popupWindow.showAsDropDown(binding.llGetPasscode.llGenPwd,150,mInitialYoffset);
            SPUtils.put(getActivity(), "passcode_name", false);
        }
    }


    /**
     * Handles the passcode request's reply and cancels the progress dialog first. optInt's default
     * makes a body without errorCode count as success, and only a REQ_GETPASSWORD request fills
     * the result panel and the clipboard. Any exception, including from parsing, is printed and
     * swallowed, so the user sees nothing more.
     */
    protected class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T model,
                               Request request, Response response) {
            try {
                pd.cancel();
                String result = response.body().string();
                JSONObject jo = new JSONObject(result);
                int err = jo.optInt("errorCode", 0);
                String des = jo.optString("description", "");
                if (err == 0) {
                    if (requestId == REQ_GETPASSWORD) {
                        password = jo.getString("keyboardPwd");
                        passwordId = jo.getInt("keyboardPwdId");
                        binding.llGetPasscode.llGenPwd.setVisibility(View.VISIBLE);
                        binding.llGetPasscode.passcode.setText(password);
                        binding.llGetPasscode.name.setText("");
                        showGuideNamePasscode();
                        CommonUtils.showLongMessage(R.string.passcode_info_copied);
                        // Runs after the passcode text is set, so getPasscodeText has text to
                        // build from.
                        cm.setText(getPasscodeText());
                    }
                } else {
                    ErrorUtil.showErrorMsg(jo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            // Skips the cancel once the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                pd.cancel();
            }
        }

    }


}
