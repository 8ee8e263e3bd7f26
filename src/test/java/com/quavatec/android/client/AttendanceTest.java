/*
 * Runs Robolectric tests that drive the attendance screens from login onward and check both what
 * each screen shows and what the lock cloud server keeps. Setup turns attendance on for the Office
 * lock by creating a company, then keeps that lock's panel for the tests. Each test reaches its
 * screen through row(), which reopens AttendanceSetting from the panel, so every later check reads
 * a freshly loaded screen rather than the view that was just edited. company() and stored() post
 * straight to the server with the current token, using the company id held in the static
 * AttendanceSetting.companyForScienerId.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.answer;
import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.clickText;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.online;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.openKey;
import static com.quavatec.android.client.StartAppTest.openModule;
import static com.quavatec.android.client.StartAppTest.texts;
import static com.quavatec.android.client.StartAppTest.token;
import static com.quavatec.android.client.StartAppTest.type;
import static com.quavatec.android.client.StartAppTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.activity.AttendanceSetting;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import lockcloud.LockCloudServer;

/**
 * The attendance company's working time, workdays, holidays and staff, set through AttendanceSetting
 * from the app's start, against the lock cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * Seeds the server with one account that owns a single lock named Office, so every test logs
     * in as that account and works only through that lock.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone("{users:[{account:'boss@example.com',password:'boss1234',"
            + "locks:[{lockName:'Office'}]}]}");

    /**
     * Control panel of the Office lock, reopened at the end of setup once attendance is on; row()
     * and the last test open the attendance module from it.
     */
    private Activity panel;

    /** The office lock's attendance is turned on with a new company, as LockSettingsTest does it. */
    @Before
    public void createTheCompany() throws Exception {
        Activity main = logIn("boss@example.com", "boss1234");
        ActivityController<Activity> settings = openModule(openKey(main, "Office"), R.string.words_setting);
        VirtualKey key = DoorkeyControlPanelActivity.mDoorkey;
        // Ticking attendance asks for confirmation in a MultiButtonDialog; answer(null) accepts it
        // with no typed text, and the company creation screen opens next.
        settings.get().findViewById(R.id.attendance_cb).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MultiButtonDialog);
        answer(null);
        Activity create = open(settings.get());
        type(create, R.id.et_company_name, "Office Team");
        create.findViewById(R.id.create).performClick();
        // The creation screen reports back by starting an activity; that intent is handed to the
        // settings screen as a new intent so it can take in the new company.
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        settings.newIntent(shadowOf(create).getNextStartedActivity());
        // Waits until the local database marks the key as an attendance key (isAttendance 1); only
        // then is the panel reopened, so it offers the attendance module.
        await(() -> DBService.getInstance(main).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), key.getKeyId()).getIsAttendance() == 1);
        panel = openKey(main, "Office");
    }

    @Test
    public void workingTimeStartsAtNineToSixAndIsSet() throws Exception {
        Activity time = row(R.id.work_time);
        assertEquals("09:00", text(time, R.id.tv_start_time));
        assertEquals("18:00", text(time, R.id.tv_end_time));
        // The start-time picker is set with setTime and confirmed with OK, rather than by
        // scrolling its wheels.
        time.findViewById(R.id.starttime_rl).performClick();
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        picker.setTime(new SimpleDateFormat("HH:mm").parse("08:30"));
        clickText(picker.getWindow().getDecorView(), time.getString(android.R.string.ok));
        await(() -> "08:30".equals(text(time, R.id.tv_start_time)));
        // The server keeps workStartTime in milliseconds; formatting it as HH:mm in the default
        // time zone must give back 08:30, which shows the picked time was sent.
        assertEquals("08:30", new SimpleDateFormat("HH:mm").format(new Date(company().getLong("workStartTime"))));
        // A newly opened screen must show the saved time too, not just the edited view.
        assertEquals("08:30", text(row(R.id.work_time), R.id.tv_start_time));
    }

    @Test
    public void workdaysStartMondayToFridayAndAreChosen() throws Exception {
        RecyclerView days = row(R.id.workday_setting).findViewById(R.id.recycler_view);
        // The seven day rows are bound asynchronously, so the test waits for all of them before
        // reading the ticks.
        await(() -> days.getChildCount() == 7);
        assertEquals("[true, true, true, true, true, false, false]", ticks(days));
        // Tapping row index 5 adds day 6, so workDay becomes 1,2,3,4,5,6; tapping row 0 then
        // removes day 1, leaving 2,3,4,5,6.
        days.getChildAt(5).performClick();
        await(() -> "1,2,3,4,5,6".equals(company().optString("workDay")));
        days.getChildAt(0).performClick();
        await(() -> "2,3,4,5,6".equals(company().optString("workDay")));

        // The reopened screen restores from the server: row 0 is still labelled Monday, and row k
        // is ticked when k+1 is in workDay, so 2,3,4,5,6 ticks rows 1 to 5.
        RecyclerView again = row(R.id.workday_setting).findViewById(R.id.recycler_view);
        await(() -> again.getChildCount() == 7);
        assertEquals("Monday", texts(again.getChildAt(0)).get(0));
        assertEquals("[false, true, true, true, true, true, false]", ticks(again));
    }

    @Test
    public void twoHolidaysAreAddedAndOneDeleted() throws Exception {
        Activity holidays = row(R.id.holiday);
        Activity add = addScreen(holidays);
        // Saving with no name shows the not-null toast and leaves the screen open.
        add.findViewById(R.id.save).performClick();
        assertEquals(add.getString(R.string.common_not_null), ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_name, "Founders' day");
        add.findViewById(R.id.endtime_rl).performClick();
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        // Only the end date is picked, one day (86400000 ms) ahead; the start keeps its default,
        // which the list later shows as today.
        picker.setTime(new Date(System.currentTimeMillis() + 86400000));
        clickText(picker.getWindow().getDecorView(), add.getString(android.R.string.ok));
        add.findViewById(R.id.save).performClick();
        await(add::isFinishing);
        // The second holiday keeps both default dates, so its row reads today - today.
        add = addScreen(holidays);
        type(add, R.id.edt_name, "Summer break");
        add.findViewById(R.id.save).performClick();
        await(add::isFinishing);

        RecyclerView list = row(R.id.holiday).findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2);
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        String today = day.format(new Date()), tomorrow = day.format(new Date(System.currentTimeMillis() + 86400000));
        // A row's texts are the name, then start - end in yyyy.MM.dd.
        assertEquals("[Founders' day, " + today + " - " + tomorrow + "]", texts(list.getChildAt(0)).toString());
        // A long-click asks to confirm the deletion, and answer(null) accepts it.
        list.getChildAt(0).performLongClick();
        answer(null);
        await(() -> list.getChildCount() == 1);
        assertEquals("[Summer break, " + today + " - " + today + "]", texts(list.getChildAt(0)).toString());
        // The server's list for the current year must hold only the holiday that is left.
        assertEquals(1, stored("/vacation/list", "vacationYear", String.valueOf(Calendar.getInstance().get(Calendar.YEAR))).length());
    }

    @Test
    public void twoStaffAreAddedOneRenamedAndOneDeleted() throws Exception {
        Activity staff = row(R.id.staff);
        // The empty name comes first: saving it shows the not-null toast and the screen is not
        // awaited to close; Ann and Ben are then each saved, and their screens finish.
        for (String name : new String[]{"", "Ann", "Ben"}) {
            Activity add = addScreen(staff);
            type(add, R.id.edt_name, name);
            add.findViewById(R.id.save).performClick();
            if (name.isEmpty()) assertEquals(add.getString(R.string.common_not_null), ShadowToast.getTextOfLatestToast());
            else await(add::isFinishing);
        }

        RecyclerView list = row(R.id.staff).findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2);
        // Tapping a staff row asks for a new name; a lone space is refused with the same not-null
        // toast as an empty name.
        list.getChildAt(0).performClick();
        answer(" ");
        assertEquals(list.getContext().getString(R.string.common_not_null), ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        answer("Anna");
        await(() -> texts(list).contains("Anna"));
        // Row 0 now carries Anna, so deleting row 1 must leave only Anna, on screen and on the
        // server.
        list.getChildAt(1).performLongClick();
        answer(null);
        await(() -> list.getChildCount() == 1);
        assertEquals("[Anna]", texts(list).toString());
        JSONArray stored = stored("/staff/list");
        assertTrue(stored.length() == 1 && "Anna".equals(stored.getJSONObject(0).getString("staffName")));
    }

    @Test
    public void theCompanyIsRenamedOnlyOnceLoadedAndAFailedRenameOrDeleteEndsTheWait() throws Exception {
        online(false);
        ActivityController<Activity> screen = openModule(panel, R.string.words_attendance);
        Activity company = screen.get();
        // offline the company isn't loaded: its name and staff ask for it again
        company.findViewById(R.id.company_name).performClick();
        answer("Office Crew");
        company.findViewById(R.id.staff).performClick();
        assertNull(shadowOf(company).peekNextStartedActivity());
        online(true);
        // Pausing and resuming the screen once online makes it load the company, after which its
        // name appears.
        screen.pause().resume();
        await(() -> texts(company.findViewById(R.id.company_name)).contains("Office Team"));

        // A server started and at once stopped gives a base URL where nothing listens, so with
        // lockcloud.url set to it every request fails to connect.
        LockCloudServer gone = LockCloudServer.start(0);
        gone.stop();
        System.setProperty("lockcloud.url", gone.baseUrl());
        company.findViewById(R.id.company_name).performClick();
        answer("Office Crew");
        // The failed rename must end in the check-network toast and close the progress dialog held
        // in the pd field.
        await(() -> company.getString(R.string.words_checknetwork).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ReflectionHelpers.<ProgressDialog>getField(company, "pd").isShowing());
        // Cleared so the next wait matches the delete's toast, not the one left by the rename.
        ShadowToast.reset();
        company.findViewById(R.id.delete_company).performClick();
        answer(null);
        await(() -> company.getString(R.string.words_checknetwork).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ReflectionHelpers.<ProgressDialog>getField(company, "pd").isShowing());
        // The URL is put back before the query; the server still has the original name, so neither
        // failed call changed it.
        System.setProperty("lockcloud.url", phone.server.baseUrl());
        assertEquals("Office Team", company().optString("companyForScienerName"));
    }

    /** Opens AttendanceSetting from the lock's panel and, once it shows the company, taps the row and opens its screen. */
    private <T extends Activity> T row(int row) throws Exception {
        Activity company = openModule(panel, R.string.words_attendance).get();
        // Waiting for the name means the company has loaded; unloaded, the screen opens no rows,
        // as the last test shows.
        await(() -> texts(company.findViewById(R.id.company_name)).contains("Office Team"));
        company.findViewById(row).performClick();
        return open(company);
    }

    private static Activity addScreen(Activity list) throws Exception {
        // Add screens open from the list's action menu item, and the activity they start is
        // returned.
        shadowOf(list).clickMenuItem(R.id.action);
        return open(list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String ticks(RecyclerView days) {
        List<Boolean> ticks = new ArrayList<>();
        // Every CheckBox under the recycler, in view order, so a whole week compares as one string
        // such as [true, true, true, true, true, false, false].
        for (CheckBox box : views(days, CheckBox.class, v -> true)) ticks.add(box.isChecked());
        return ticks.toString();
    }

    /** The company as the stand-in stores it. */
    private JSONObject company() {
        // The reply carries the server's fields for the company, such as workStartTime, workDay
        // and companyForScienerName.
        return phone.post("/companyForSciener/query", token(), "companyForScienerId", String.valueOf(AttendanceSetting.companyForScienerId));
    }

    private JSONArray stored(String path, String... form) throws Exception {
        // The form starts with the company id pair, followed by the caller's pairs;
        // stored("/vacation/list", "vacationYear", year) sends four strings, and only the reply's
        // list array is returned.
        String[] fields = Stream.concat(Stream.of("companyForScienerId", String.valueOf(AttendanceSetting.companyForScienerId)),
                Stream.of(form)).toArray(String[]::new);
        return phone.post(path, token(), fields).getJSONArray("list");
    }
}
