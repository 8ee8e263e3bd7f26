/*
 * Builds the send form for one tab from the key and tab position given to newInstance, and posts
 * it with ScienerApi.sendEkey when send is tapped. onCreateView must run first: it reads the
 * arguments, sets the field defaults and inflates the view that setCountry, showTimes, send and
 * onActivityResult all read. Every click goes through onClick, which opens the country picker, the
 * contact picker, a time picker or the week-day wheel, or calls send. The pickers write back into
 * the fields and labels. send checks the receiver and times, builds the start and end for the
 * type, and shows a progress dialog until the reply or a network error arrives.
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.SelectCity;
import com.quavatec.android.client.activity.SendEkeyActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.WheelPopWindow;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of SendEkeyActivity: sends an e-key of the key's lock to another account (a phone number
 * takes the country picked with SelectCity, which comes back through setCountry). The tabs are
 * timed, permanent, one-time (absent for lock types 8 and 6 and scene 10, as SendEkeyActivity
 * lists them) and cyclic: a timed key has a start and an end, a permanent one neither, a one-time
 * one starts now and ends at 1, and a cyclic one (keyType 4) is valid on the picked week days
 * between the start's and the end's time of day, from the start's day to the end's.
 */
public class SendEKeyFragment extends BaseFragment {
    /**
     * Tab positions as newInstance receives them. Position 1, the permanent tab, has no constant
     * and takes none of the branches on these values, so send leaves its start and end at 0.
     */
    private static final int TIMED = 0, SINGLE = 2, CYCLIC = 3;
    /** SendEkeyActivity forwards the result of the contact pick it starts with this code. */
    private static final int PICK_CONTACT = 1;
    /** weekDays (1 Monday to 7 Sunday) of the entries of R.array.wheel_data. */
    private static final String[] WEEK_DAYS = {"[1]", "[2]", "[3]", "[4]", "[5]", "[6]", "[7]",
            "[1,2,3,4,5]", "[1,2,3,4,5,6,7]", "[6,7]"};

    /**
     * The tab position after onCreateView's remapping. Every later branch, in the form and in
     * send, tests this field.
     */
    private int type;
    /**
     * Area code sent with the receiver. setCountry sets it, first from the saved preferences in
     * onCreateView.
     */
    private String countryCode;
    /**
     * Epoch ms shown in the time rows. Both start equal, so a timed or cyclic key is refused until
     * the end is moved later.
     */
    private long startTime, endTime;
    /**
     * Matches the wheel's first entry, which onCreateView also shows in tv_week.
     */
    private String weekDays = WEEK_DAYS[0];
    private View view;

    /**
     * onCreateView reads both arguments back under the same keys. Fragment arguments are kept when
     * the fragment is re-created.
     */
    public static SendEKeyFragment newInstance(VirtualKey key, int position) {
        SendEKeyFragment fragment = new SendEKeyFragment();
        Bundle args = new Bundle();
        args.putSerializable("mDoorkey", key);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_send_ekey, container, false);
        // mDoorkey and mContext are inherited fields. mDoorkey is taken from the arguments again
        // on every view creation.
        mDoorkey = (VirtualKey) getArguments().getSerializable("mDoorkey");
        type = getArguments().getInt("position");
        LockVersion lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey);
        int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
        // With the one-time tab absent, the tab at index 2 is the cyclic one, so its position is
        // turned into CYCLIC.
        if (type == SINGLE && (lockType == 8 || lockType == 6 || lockVersion.getScene() == 10)) {
            type = CYCLIC;
        }
        // Falls back to the default string resources when nothing was saved under city or
        // area_code.
        setCountry(new CityAreaCode((String) SPUtils.get(mContext, "city", getString(R.string.default_country)),
                (String) SPUtils.get(mContext, "area_code", getString(R.string.default_area_code))));
        // Integer division drops the seconds. For example, 1,000,000,123,456 ms gives 16,666,668
        // minutes, which is 1,000,000,080,000 ms.
        startTime = System.currentTimeMillis() / 60000 * 60000;
        endTime = startTime;
        showTimes();
        ((TextView) view.findViewById(R.id.tv_week)).setText(getResources().getStringArray(R.array.wheel_data)[0]);
        // Permanent and one-time keys have no times to pick, so both time rows are hidden.
        if (type != TIMED && type != CYCLIC) {
            view.findViewById(R.id.start_time_root).setVisibility(View.GONE);
            view.findViewById(R.id.end_time_root).setVisibility(View.GONE);
        }
        view.findViewById(R.id.week_root).setVisibility(type == CYCLIC ? View.VISIBLE : View.GONE);
        // send reads this box's checked state even while it is hidden.
        view.findViewById(R.id.cb_remote_unlock).setVisibility(DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeature()) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.cb_auth_admin).setVisibility("110301".equals(mDoorkey.getUserType()) ? View.VISIBLE : View.GONE);
        // All clickable rows share onClick, which tells them apart by id.
        for (int id : new int[]{R.id.rl_city, R.id.contact, R.id.start_time_root, R.id.end_time_root, R.id.week_root, R.id.send}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    /**
     * Later sends use this key, but the checkbox visibility set in onCreateView is not recomputed.
     */
    public void updateKey(VirtualKey key) {
        mDoorkey = key;
    }

    /**
     * Needs view, so it works only after onCreateView has inflated it.
     */
    public void setCountry(CityAreaCode cityAreaCode) {
        countryCode = cityAreaCode.getCode();
        ((TextView) view.findViewById(R.id.city)).setText(cityAreaCode.getName() + " " + countryCode);
    }

    private void showTimes() {
        ((TextView) view.findViewById(R.id.tv_start_time)).setText(DateUtil.getFormatTimeString(startTime, "yyyy.MM.dd HH:mm"));
        ((TextView) view.findViewById(R.id.tv_end_time)).setText(DateUtil.getFormatTimeString(endTime, "yyyy.MM.dd HH:mm"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_city:
                SelectCity.launch(mContext, SendEkeyActivity.class);
                break;
            case R.id.contact:
                mContext.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
                break;
            case R.id.start_time_root:
            case R.id.end_time_root:
                // One picker serves both rows; start records which field the chosen date goes
                // into.
                final boolean start = v.getId() == R.id.start_time_root;
                TimePickerView timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                timePickerView.setTime(new Date(start ? startTime : endTime));
                timePickerView.setCancelable(true);
                // No order check here; send rejects an end that is not after the start.
                timePickerView.setOnTimeSelectListener(date -> {
                    if (start) startTime = date.getTime();
                    else endTime = date.getTime();
                    showTimes();
                });
                timePickerView.show();
                break;
            case R.id.week_root:
                final String[] days = getResources().getStringArray(R.array.wheel_data);
                WheelPopWindow wheelPopWindow = new WheelPopWindow(mContext);
                wheelPopWindow.setWheelData(days);
                // newValue indexes both wheel_data and WEEK_DAYS, so the array resource must keep
                // the same order and have at most ten entries.
                wheelPopWindow.addOnWheelChangeListener((wheel, oldValue, newValue) -> {
                    weekDays = WEEK_DAYS[newValue];
                    ((TextView) view.findViewById(R.id.tv_week)).setText(days[newValue]);
                });
                wheelPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.send:
                send();
                break;
        }
    }

    private void send() {
        String receiver = ((TextView) view.findViewById(R.id.receiver)).getText().toString().trim();
        // Checked after trimming, so a receiver of only spaces is refused too.
        if (receiver.isEmpty()) {
            CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
            return;
        }
        // Both stay 0 for the permanent tab, the one type that none of the branches below sets.
        long start = 0, end = 0;
        // sendEkey reads the cyclic settings from the key it is given
        VirtualKey key = mDoorkey;
        if (type == TIMED || type == CYCLIC) {
            start = startTime;
            end = endTime;
            // Equal times are refused as well, and the form opens with equal times.
            if (end <= start) {
                CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
                return;
            }
        } else if (type == SINGLE) {
            start = System.currentTimeMillis();
            end = 1;
        }
        // A fresh key carries the cyclic settings: startDay and endDay get the full start and end
        // timestamps, and its other fields keep their defaults. mDoorkey still supplies the lock
        // id.
        if (type == CYCLIC) {
            key = new VirtualKey();
            key.setKeyType(4);
            key.setStartDay(start);
            key.setEndDay(end);
            key.setWeekDays(weekDays);
        }
        // Each callback below cancels this dialog: on success, on an error reply and on a network
        // failure.
        pd.show();
        // Both checkboxes are sent as 1 or 0. The key name is trimmed like the receiver.
        ScienerApi.sendEkey(mDoorkey.getLockId(), receiver, start, end,
                ((TextView) view.findViewById(R.id.key_name)).getText().toString().trim(), "",
                ((CheckBox) view.findViewById(R.id.cb_remote_unlock)).isChecked() ? 1 : 0,
                ((CheckBox) view.findViewById(R.id.cb_auth_admin)).isChecked() ? 1 : 0, key, 0, countryCode)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        // optInt gives 0 when errorCode is absent, so a reply without it counts as
                        // success.
                        JSONObject jo = new JSONObject(response.body().string());
                        if (jo.optInt("errorCode") == 0) {
                            // On success only the receiver field is cleared; the other inputs keep
                            // their values.
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            ((TextView) view.findViewById(R.id.receiver)).setText("");
                        } else {
                            ErrorUtil.showErrorMsg(jo);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The base handling runs first, then the dialog is closed and a retry
                        // message is shown.
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a missing Intent. Entry 1 of
        // getPhoneContacts' result fills the receiver.
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            ((TextView) view.findViewById(R.id.receiver)).setText(getPhoneContacts(data.getData())[1]);
        }
    }
}
