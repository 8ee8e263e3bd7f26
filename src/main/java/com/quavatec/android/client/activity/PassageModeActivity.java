/*
 * Builds seven day boxes in code, loads the server's passage-mode settings into the form, and on
 * submit stages the form's values in bleSession before running the lock operation. onResult reads
 * those same staged values back to send them to the server, so bleSession must still hold what
 * onClick put there when the lock answers. Times travel as minutes of the day and days as numbers
 * 1 to 7.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.PassageModeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock's passage mode: on the chosen days it stays open, all day or from a start to an end
 * time. The server's configuration is shown; a change is set on the lock over Bluetooth, then on
 * the server, and the key keeps whether the mode is on (1) or off (2).
 */
public class PassageModeActivity extends LockSettingActivity {

    private CheckBox on, allDay;
    private TimePicker start, end;
    private LinearLayout days;

    public PassageModeActivity() {
        super(EventOperator.PASSAGE_MODE);
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, PassageModeActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passage_mode, R.string.words_passage_mode);
        on = getView(R.id.passage_mode_cb);
        allDay = getView(R.id.all_day);
        start = getView(R.id.start_time);
        end = getView(R.id.end_time);
        days = getView(R.id.week_days);
        // The first seven names of wheel_data label the boxes; box index 0 stands for day 1.
        String[] names = getResources().getStringArray(R.array.wheel_data);
        for (int day = 0; day < 7; day++) {
            CheckBox box = new CheckBox(this);
            box.setText(names[day]);
            days.addView(box);
        }
        start.setIs24HourView(true);
        end.setIs24HourView(true);
        enqueue(RetrofitAPIManager.provideClientApi().getPassageMode(mDoorkey.getLockId()), mode -> {
            // Only 1 checks the switch; any other value shows the mode off.
            on.setChecked(mode.passageMode == 1);
            allDay.setChecked(mode.isAllDay == 1);
            setTime(start, mode.startDate);
            setTime(end, mode.endDate);
            // A null weekDays string checks no box. Otherwise each number n in its JSON array
            // checks box n - 1, so [1,7] checks the first and the last box.
            for (int day : mode.weekDays == null ? new int[0] : GsonUtil.toObject(mode.weekDays, int[].class))
                ((CheckBox) days.getChildAt(day - 1)).setChecked(true);
        });
    }

    private static void setTime(TimePicker picker, int minutes) {
        // Minutes of the day are split into hour and minute: 510 becomes 8 and 30.
        picker.setCurrentHour(minutes / 60);
        picker.setCurrentMinute(minutes % 60);
    }

    /** Sets the mode as the screen shows it on the lock; all day is from minute 0 to 24 * 60. */
    public void onClick(View v) {
        List<Integer> weekDays = new ArrayList<>();
        for (int day = 0; day < 7; day++)
            if (((CheckBox) days.getChildAt(day)).isChecked()) weekDays.add(day + 1);
        MyApplication.bleSession.setNo(on.isChecked() ? 1 : 2);
        // A picker at 8:30 is sent as 8 * 60 + 30 = 510; with all day checked, the pickers are
        // ignored.
        MyApplication.bleSession.setStartDate(allDay.isChecked() ? 0 : start.getCurrentHour() * 60 + start.getCurrentMinute());
        MyApplication.bleSession.setEndDate(allDay.isChecked() ? 24 * 60 : end.getCurrentHour() * 60 + end.getCurrentMinute());
        MyApplication.bleSession.setWeekDays(GsonUtil.toJson(weekDays));
        runOnLock(Operation.SET_PASSAGE_MODE);
    }

    @Override
    protected void onResult(MyEvent event) {
        // The mode is read back from bleSession rather than from the checkbox, so the server gets
        // what the lock was set to even if the box changed meanwhile.
        final int mode = (int) MyApplication.bleSession.getNo();
        // isAllDay is derived from the end time. A picker reaches at most 23 * 60 + 59 = 1439, so
        // only all day gives 1440 and sends 1, and any picked end sends 2.
        enqueue(RetrofitAPIManager.provideClientApi().configurePassageMode(mDoorkey.getLockId(), mode,
                (int) MyApplication.bleSession.getStartDate(), (int) MyApplication.bleSession.getEndDate(),
                MyApplication.bleSession.getEndDate() == 24 * 60 ? 1 : 2, MyApplication.bleSession.getWeekDays()), body -> {
            // The key keeps the new state only after the server accepts it, and the database copy
            // follows.
            mDoorkey.setPassageMode(mode);
            DBService.getInstance(mContext).updateKey(mDoorkey);
            CommonUtils.showLongMessage(R.string.words_operator_success);
        });
    }
}
