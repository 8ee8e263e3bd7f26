/*
 * Robolectric tests that log in as a tenant whose one lock, Flat 3, belongs to a company with one
 * bill. Each test drives one settings job from the lock's control panel: admin and erase
 * passcodes, wristband passcode, apartment banner and bills, lock clock, sound, freezing,
 * attendance, key deletion and the unlock notice. The Before method sets main, panel, key and lock
 * for every test. Results are checked on the simulated lock, on the phone's database through
 * storedKey and on the server through serverKey or direct posts. The second seeded account, an
 * owner with the lock Gate, serves the tests that log out and sign in again as that owner.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.answer;
import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.online;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.openKey;
import static com.quavatec.android.client.StartAppTest.openModule;
import static com.quavatec.android.client.StartAppTest.standByTheLock;
import static com.quavatec.android.client.StartAppTest.texts;
import static com.quavatec.android.client.StartAppTest.token;
import static com.quavatec.android.client.StartAppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatec.android.client.activity.AttendanceSetting;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.FoundBongActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.BondPwdRepeater;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.util.DigitUtil;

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
import java.util.List;

/**
 * The lock settings jobs, from the app's start to the control panel of the tenant's lock, against
 * the lock cloud stand-in and the simulated lock.
 */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {

    /**
     * The first seed is the tenant and the company, with its phone number, points text and one
     * bill of status 1. The second seed is an owner whose Gate lock has a named gateway and an
     * explicit protocol type and version.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone("{users:[{account:'tenant@example.com',password:'tenant123',"
            + "locks:[{lockName:'Flat 3',companyId:9}]}],companies:[{companyId:9,companyName:'Riverside Apartments',"
            + "customerServiceTelephone:'5550100',pointInfo:'Pay on time for points',"
            + "bills:[{amount:1200,rentCollectDate:4102488000000,status:1}]}]}",
            "{users:[{account:'owner@example.com',password:'owner123',"
            + "locks:[{lockName:'Gate',gateway:'Hall gateway',lockVersion:{protocolType:5,protocolVersion:4}}]}]}");

    private Activity main;
    private Activity panel;
    private VirtualKey key;
    private LockSimulator.Lock lock;

    @Before
    public void openThePanel() throws Exception {
        main = logIn("tenant@example.com", "tenant123");
        panel = openKey(main, "Flat 3");
        key = DoorkeyControlPanelActivity.mDoorkey;
        lock = standByTheLock();
    }

    @Test
    public void adminPasscodeIsSetReadBackAndTooShortOnesAreRefused() throws Exception {
        panel.findViewById(R.id.admin_passcode).performClick();
        Activity admin = open(panel);
        admin.findViewById(R.id.rl_code).performClick();
        // "123" is turned away with the length toast before anything reaches the lock.
        answer("123");
        assertEquals(admin.getString(R.string.check_adminpassword_length), ShadowToast.getTextOfLatestToast());

        admin.findViewById(R.id.rl_code).performClick();
        answer("45678");
        TextView code = admin.findViewById(R.id.tv_code);
        await(() -> "45678".equals(code.getText().toString()));
        assertEquals("45678", lock.adminPasscode);
        // The server holds the passcode in encoded form, so decodeLockData turns it back into the
        // digits.
        assertEquals("45678", DigitUtil.decodeLockData(serverKey().optString("adminKeyboardPs")));

        // The passcode is changed on the lock alone. Tapping upload must read it from the lock,
        // show it and send it to the server.
        lock.adminPasscode = "9081726";
        admin.findViewById(R.id.tv_upload_lock_admin_code).performClick();
        await(() -> "9081726".equals(code.getText().toString()));
        assertEquals("9081726", DigitUtil.decodeLockData(serverKey().optString("adminKeyboardPs")));

        // offline the code set on the lock shows, and waits on the phone for the server
        online(false);
        admin.findViewById(R.id.rl_code).performClick();
        answer("24680");
        await(() -> "24680".equals(code.getText().toString()));
        assertEquals("24680", lock.adminPasscode);
        // ReflectionHelpers reads the activity's private field pd. The offline path must close
        // that progress dialog rather than leave it spinning.
        assertFalse(ReflectionHelpers.<ProgressDialog>getField(admin, "pd").isShowing());
        // The offline passcode is the only entry waiting in the phone's table.
        assertEquals(1, DBService.getInstance(admin).getAllPwdDatas().size());
    }

    @Test
    public void erasePasscodeIsSetWhenTheLockIsTouched() throws Exception {
        panel.findViewById(R.id.erase_passcode).performClick();
        Activity erase = open(panel);
        erase.findViewById(R.id.rl_code).performClick();
        answer("7654321");
        // The second answer, with no text, confirms the dialog that follows the typed code.
        answer(null);
        // The lock comes into range only after both answers. The screen finishes once the lock is
        // touched and the set goes through.
        LockSimulator.placeInRange(key.getLockMac());
        await(erase::isFinishing);
        assertEquals("7654321", lock.erasePasscode);
        // The phone's stored key keeps the erase passcode encoded, just as the server does for the
        // admin passcode.
        assertEquals("7654321", DigitUtil.decodeLockData(storedKey().getDeletePs()));
    }

    @Test
    public void wristbandPasscodeIsSetOnTheLockAndTheServer() throws Exception {
        Activity wristband = openModule(panel, R.string.words_wrist_manage).get();
        wristband.findViewById(R.id.set_passcode).performClick();
        answer("135790");
        TextView passcode = wristband.findViewById(R.id.wristband_passcode);
        await(() -> "135790".equals(passcode.getText().toString()));
        assertEquals("135790", lock.wristKey);
        // Waits until this user's pending wristband entries are gone, meaning the upload went
        // through, and only then asks the server.
        await(() -> DBService.getInstance(wristband).getAllBondRepeaterWithUid(MyApplication.appCache.getUserId()).isEmpty());
        assertEquals("135790", serverKey().optString("bondPassword"));
        wristband.findViewById(R.id.add_wristband).performClick();
        Activity found = open(wristband);
        assertTrue(found instanceof FoundBongActivity);
        // The add screen has to show the passcode that was just set.
        assertEquals("135790", ((TextView) found.findViewById(R.id.wristband_passcode)).getText().toString());
    }

    @Test
    public void aWaitingWristbandPasscodeOfALockNoLongerOnThePhoneHoldsNoOtherBack() throws Exception {
        // Saves a pending wristband passcode for lock id "999999", which matches none of the
        // phone's keys, before the screen opens.
        new BondPwdRepeater(MyApplication.appCache.getUserId(), "999999", "246802").save();
        Activity wristband = openModule(panel, R.string.words_wrist_manage).get();
        wristband.findViewById(R.id.set_passcode).performClick();
        answer("135790");
        // The server gets this lock's new passcode even though the older entry is waiting ahead of
        // it.
        await(() -> "135790".equals(serverKey().optString("bondPassword")));
        // The unrelated entry is left in place and is still first in the list, so handling one
        // lock's upload does not consume another lock's entry.
        assertEquals("999999", DBService.getInstance(wristband).getAllBondRepeaterWithUid(MyApplication.appCache.getUserId()).get(0).getLockId());
    }

    @Test
    public void apartmentAssistantShowsItsBannerAndBills() throws Exception {
        Activity apart = openModule(panel, R.string.words_apart_manage).get();
        await(() -> texts(apart.findViewById(R.id.ll_apart)).contains("Riverside Apartments"));
        assertTrue(texts(apart.findViewById(R.id.ll_apart)).contains("5550100"));
        // The pager's first child is the bills page, and the list inside it holds one row per
        // bill.
        ListView bills = ((ViewPager) apart.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.list_view);
        await(() -> bills.getChildCount() == 1);
        List<String> row = texts(bills.getChildAt(0));
        // The row must show the seeded amount as a decimal, the collection date in the screen's
        // format and the unpaid word for status 1.
        assertTrue(row.toString(), row.contains("1200.0") && row.contains("2100.01.01") && row.contains(apart.getString(R.string.words_unpaid)));
    }

    @Test
    public void lockClockIsReadAndSetToTheServersTime() throws Exception {
        // Sets the lock's clock behind by 2 × 3600 × 1000 = 7,200,000 ms, two hours, so reading
        // and setting the clock give different times.
        lock.clockOffset = -2 * 3600 * 1000;
        Activity settings = openModule(panel, R.string.words_setting).get();
        settings.findViewById(R.id.clock_rv).performClick();
        Activity clock = open(settings);
        TextView shown = clock.findViewById(R.id.clock);
        // Waits until the screen has read a time from the lock.
        await(() -> shown.length() > 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // Checks the shown time against the lock's clock within 60000 ms, one minute, to allow for
        // seconds passing and the format dropping milliseconds.
        assertEquals(lock.time(), format.parse(shown.getText().toString()).getTime(), 60000d);
        clock.findViewById(R.id.submit).performClick();
        await(() -> clock.getString(R.string.words_operator_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(System.currentTimeMillis(), lock.time(), 60000d);
        // After setting, the lock and the screen must both be within a minute of the phone's time.
        assertEquals(System.currentTimeMillis(), format.parse(shown.getText().toString()).getTime(), 60000d);
    }

    @Test
    public void anOlderLocksClockIsNotSetWithoutANetworkAndTheWaitEnds() throws Exception {
        // Logs out, then signs in as the owner, whose Gate lock carries the explicit lock version
        // from the second seed.
        MyApplication.getInstance().logout();
        Activity gate = openKey(logIn("owner@example.com", "owner123"), "Gate");
        standByTheLock();
        Activity settings = openModule(gate, R.string.words_setting).get();
        settings.findViewById(R.id.clock_rv).performClick();
        Activity clock = open(settings);
        // The network is cut only after the clock screen opens, so only the submit meets the
        // missing network.
        online(false);
        clock.findViewById(R.id.submit).performClick();
        // The toast is checked without waiting, so the submit has to fail at once.
        assertEquals(clock.getString(R.string.Network_error_please_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(ReflectionHelpers.<ProgressDialog>getField(clock, "pd").isShowing());
    }

    @Test
    public void soundIsTurnedOffAndOn() throws Exception {
        Activity settings = openModule(panel, R.string.words_setting).get();
        settings.findViewById(R.id.rl_lock_audio).performClick();
        Activity audio = open(settings);
        TextView state = audio.findViewById(R.id.state);
        assertEquals(audio.getString(R.string.words_on), state.getText().toString());
        audio.findViewById(R.id.submit).performClick();
        await(() -> audio.getString(R.string.words_off).equals(state.getText().toString()));
        // Each submit flips the sound, first off and then on, and the lock's flag follows each
        // step.
        assertFalse(lock.sound);
        audio.findViewById(R.id.submit).performClick();
        await(() -> audio.getString(R.string.words_on).equals(state.getText().toString()));
        assertTrue(lock.sound);
    }

    @Test
    public void lockIsFrozenAndUnfrozenOverBluetoothWithoutAGateway() throws Exception {
        Activity settings = openModule(panel, R.string.words_setting).get();
        settings.findViewById(R.id.freeze_lock_cb).performClick();
        // Freezing asks for the account password. A wrong one gives the password error toast and
        // leaves the lock untouched.
        answer("wrong");
        assertEquals(settings.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        answer("tenant123");
        // Frozen means the lock is frozen, the stored isFrozen is 1 and bit 2 of the stored repeat
        // type is clear.
        await(() -> lock.frozen && storedKey().getIsFrozen() == 1 && (storedKey().getRepeatType() & 2) == 0);
        assertEquals(1, serverKey().optInt("isFrozen"));
        settings.findViewById(R.id.freeze_lock_cb).performClick();
        // Unfreezing asks no password. The stored isFrozen becomes 2 on the phone, while the
        // server reports 0.
        await(() -> !lock.frozen && storedKey().getIsFrozen() == 2 && (storedKey().getRepeatType() & 2) == 0);
        assertEquals(0, serverKey().optInt("isFrozen"));
    }

    @Test
    public void lockIsFrozenAndUnfrozenThroughItsGatewayAndTheScreenShowsIt() throws Exception {
        MyApplication.getInstance().logout();
        MainActivity owner = logIn("owner@example.com", "owner123");
        // No simulated lock is put on standby here, so the test expects the freeze to go through
        // the Gate lock's gateway.
        Activity settings = openModule(openKey(owner, "Gate"), R.string.words_setting).get();
        VirtualKey gate = DoorkeyControlPanelActivity.mDoorkey;
        settings.findViewById(R.id.freeze_lock_cb).performClick();
        answer("owner123");
        await(() -> stored(gate).getIsFrozen() == 1 && (stored(gate).getRepeatType() & 2) == 0);
        // A fresh panel and settings screen must show the checkbox checked, read from the stored
        // key.
        CheckBox again = openModule(openKey(owner, "Gate"), R.string.words_setting).get().findViewById(R.id.freeze_lock_cb);
        assertTrue(again.isChecked());
        again.performClick();
        await(() -> stored(gate).getIsFrozen() == 2);
    }

    @Test
    public void attendanceIsTurnedOnWithANewCompanyAndEdited() throws Exception {
        ActivityController<Activity> settingsScreen = openModule(panel, R.string.words_setting);
        Activity settings = settingsScreen.get();
        CheckBox attendance = settings.findViewById(R.id.attendance_cb);
        attendance.performClick();
        // Turning attendance on first shows a MultiButtonDialog. The empty answer takes the path
        // that opens the company creation screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof MultiButtonDialog);
        answer(null);
        Activity create = open(settings);
        type(create, R.id.et_company_name, "Riverside Staff");
        create.findViewById(R.id.create).performClick();
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        // Robolectric does not start the intent on its own, so the intent from the create screen
        // is handed to the settings controller as a new intent to finish turning attendance on.
        settingsScreen.newIntent(shadowOf(create).getNextStartedActivity());
        // Attendance is on when the stored key's isAttendance reads 1.
        await(() -> storedKey().getIsAttendance() == 1);
        assertTrue(attendance.isChecked());
        assertEquals(1, serverKey().optInt("isAttendance"));

        // back at the lock's panel, which now offers attendance
        Activity company = openModule(openKey(main, "Flat 3"), R.string.words_attendance).get();
        // The attendance module appears on a freshly opened panel for the same lock.
        View name = company.findViewById(R.id.company_name);
        await(() -> texts(name).contains("Riverside Staff"));
        name.performClick();
        answer("Riverside Team");
        await(() -> texts(name).contains("Riverside Team"));
        // The rename must reach the server's company record, found by the id AttendanceSetting
        // keeps in a static field.
        assertEquals("Riverside Team", phone.post("/companyForSciener/query", token(),
                "companyForScienerId", String.valueOf(AttendanceSetting.companyForScienerId)).optString("companyForScienerName"));
        // Each of the four rows opens a screen whose action bar subtitle has to show the renamed
        // company.
        for (int row : new int[]{R.id.work_time, R.id.workday_setting, R.id.holiday, R.id.staff}) {
            company.findViewById(row).performClick();
            assertEquals("Riverside Team", ((AppCompatActivity) open(company)).getSupportActionBar().getSubtitle());
        }
    }

    @Test
    public void adminDeletingTheKeyResetsTheLockAndDropsItFromServerAndPhone() throws Exception {
        Activity settings = openModule(panel, R.string.words_setting).get();
        settings.findViewById(R.id.delete_key).performClick();
        // The empty answer confirms the delete, and the password prompt follows.
        answer(null);
        answer("wrong");
        // The server's English message is awaited, because the password check waits on its reply.
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the lock's admin data in place.
        assertNotNull(lock.adminPs);
        answer("tenant123");
        // After the right password, the app goes back to MainActivity. The lock is reset, the key
        // is gone from the phone and the server lists no keys.
        assertEquals(MainActivity.class, open(settings).getClass());
        assertNull(lock.adminPs);
        assertNull(storedKey());
        assertEquals(0, phone.post("/check/syncData", token()).optJSONArray("keyList").length());
    }

    @Test
    public void unlockNotificationIsSwitchedOnTheServer() throws Exception {
        Activity settings = openModule(panel, R.string.words_setting).get();
        CheckBox remind = settings.findViewById(R.id.unlock_remind_cb);
        remind.performClick();
        // The expected flag is taken from the checkbox after the click: 1 when checked, 2 when
        // not. The test therefore holds whichever state the seed starts in.
        await(() -> storedKey().getMonitorFlag() == (remind.isChecked() ? 1 : 2));
        assertEquals(remind.isChecked() ? 1 : 2, serverKey().optInt("monitorFlag"));
    }

    private VirtualKey storedKey() {
        return DBService.getInstance(panel).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), key.getKeyId());
    }

    /**
     * The same lookup as storedKey, but for any given key, such as the Gate key after signing in
     * as the owner.
     */
    private VirtualKey stored(VirtualKey key) {
        return DBService.getInstance(panel).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), key.getKeyId());
    }

    /** The user's key of the lock as the server sends it now. */
    private JSONObject serverKey() {
        // Takes the first key in the sync list; the tenant holds only Flat 3.
        return phone.post("/check/syncData", token()).optJSONArray("keyList").optJSONObject(0);
    }
}
