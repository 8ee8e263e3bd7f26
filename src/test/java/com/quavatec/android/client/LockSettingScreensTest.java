/*
 * Robolectric tests that log in as the lock's owner, open the settings of the lock and drive one
 * settings row each. Each test checks the result on the simulated lock, on the key the server
 * syncs, and at times on the settings screen after it resumes. The Before method sets the shared
 * fields for every test: the key held by the control panel, the simulated lock on standby and the
 * settings screen's controller. The helpers setTime and turnOff run the shared flow of time rows
 * and switch rows: read the current value, submit, then wait for the new one.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.openKey;
import static com.quavatec.android.client.StartAppTest.openModule;
import static com.quavatec.android.client.StartAppTest.standByTheLock;
import static com.quavatec.android.client.StartAppTest.token;
import static com.quavatec.android.client.StartAppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.constant.Feature;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lockcloud.LockCloudServer;

/**
 * The lock settings rows that set the lock (auto-lock, lamp, passage mode, remote unlock, passcode
 * display, NB-IoT), from the app's start to the admin's lock settings, against the lock cloud
 * stand-in and the simulated lock.
 */
@RunWith(RobolectricTestRunner.class)
public class LockSettingScreensTest {

    /** The stand-in's default features, with the lamp, the remote unlock switch, NB-IoT and passage mode. */
    private static final int FEATURES = LockCloudServer.DEFAULT_FEATURES | Feature.LAMP | Feature.REMOTE_UNLOCK_SWITCH
            | Feature.NB_LOCK | Feature.PASSAGE_MODE;

    /**
     * Seeds one owner with one lock, Studio, whose specialValue carries FEATURES, so the lamp,
     * remote unlock, passage mode and NB-IoT rows have a lock to work on.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone("{users:[{account:'owner@example.com',password:'owner123',"
            + "locks:[{lockName:'Studio',specialValue:" + FEATURES + "}]}]}");

    /**
     * Kept as a controller, not just as the activity, so tests can pause and resume the settings
     * screen and check that it shows the new values.
     */
    private ActivityController<Activity> settingsScreen;
    private Activity settings;
    private VirtualKey key;
    private LockSimulator.Lock lock;

    @Before
    public void openTheSettings() throws Exception {
        Activity panel = openKey(logIn("owner@example.com", "owner123"), "Studio");
        // mDoorkey is a static field set by the panel that openKey opened. It is read right away,
        // so later checks use this lock's MAC, lock id and key id.
        key = DoorkeyControlPanelActivity.mDoorkey;
        // The lock is put on standby before any row opens, because each test's first screen reads
        // from it.
        lock = standByTheLock();
        settingsScreen = openModule(panel, R.string.words_setting);
        settings = settingsScreen.get();
    }

    @Test
    public void autoLockTimeIsReadAndSet() throws Exception {
        Activity screen = openRow(R.id.auto_lock_rv);
        // The lock starts at "5s". Submitting 12 must turn the state into "12s" before the checks
        // below run.
        setTime(screen, "5s", "12");
        assertEquals(12, lock.autoLockTime);
        assertEquals(12, serverKey().optInt("autoLockTime"));
        // After the pause and resume, the settings row has to show the new time, not the one it
        // held when it was first drawn.
        settingsScreen.pause().resume();
        assertEquals("12s", ((TextView) settings.findViewById(R.id.tv_auto_lock)).getText().toString());
    }

    @Test
    public void lampTimeIsReadAndSet() throws Exception {
        // The lamp starts with no time, so the screen shows the localized off word where a number
        // would go.
        setTime(openRow(R.id.rl_lamp), settings.getString(R.string.words_off), "30");
        assertEquals(30, lock.lampTime);
        assertEquals(30, serverKey().optInt("lightingTime"));
    }

    @Test
    public void aLockOutOfRangeLeavesTheAutoLockTime() throws Exception {
        Activity screen = openRow(R.id.auto_lock_rv);
        TextView state = screen.findViewById(R.id.state);
        // Waits for the first read before the lock leaves, so the failure comes from the submit
        // and not from the read.
        await(() -> "5s".equals(state.getText().toString()));
        LockSimulator.takeOutOfRange(key.getLockMac());
        type(screen, R.id.time, "20");
        screen.findViewById(R.id.submit).performClick();
        await(() -> screen.getString(R.string.words_operator_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, lock.autoLockTime);
        // The key has no autoLockTime field at all, so the failed submit sent nothing to the
        // server.
        assertFalse(serverKey().has("autoLockTime"));
    }

    @Test
    public void passageModeIsShownAndConfigured() throws Exception {
        // Seeds passage mode on the server before the screen opens: minutes 480 to 1080, week days
        // 1 and 5, and isAllDay 2. The end picker should show 1080 / 60 = 18 hours.
        phone.post("/room/configPassageMode", token(), "lockId", String.valueOf(key.getLockId()), "passageMode", "1",
                "startDate", "480", "endDate", "1080", "isAllDay", "2", "weekDays", "[1,5]");
        Activity screen = openRow(R.id.rl_passage_mode);
        CheckBox on = screen.findViewById(R.id.passage_mode_cb);
        LinearLayout days = screen.findViewById(R.id.week_days);
        // The checkbox turns on once the screen has loaded the seeded mode, so the checks below
        // wait on it.
        await(on::isChecked);
        assertEquals(18, (int) ((TimePicker) screen.findViewById(R.id.end_time)).getCurrentHour());
        // Day boxes count from 1 at child index 0, so index 4 is day 5, and ticking index 5 below
        // adds day 6.
        assertTrue(((CheckBox) days.getChildAt(4)).isChecked());
        ((CheckBox) screen.findViewById(R.id.all_day)).setChecked(true);
        ((CheckBox) days.getChildAt(5)).setChecked(true);
        screen.findViewById(R.id.submit).performClick();
        await(() -> screen.getString(R.string.words_operator_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lock.passageMode);
        // With all day ticked, the lock gets the whole day, 0 to 1440 minutes, and the days become
        // [1,5,6].
        assertEquals("[1,5,6] 0-1440", lock.passageWeekDays + " " + lock.passageStart + "-" + lock.passageEnd);
        JSONObject mode = phone.post("/room/getPassageModeConfig", token(), "lockId", String.valueOf(key.getLockId()));
        // The server now stores isAllDay as 1, where it had 2 before the switch.
        assertEquals("[1,5,6] 1", mode.optString("weekDays") + " " + mode.optInt("isAllDay"));
        assertEquals(1, storedKey().getPassageMode());
    }

    @Test
    public void remoteUnlockIsSwitchedOffOnTheLockAndTheServer() throws Exception {
        turnOff(R.id.rl_remote_unlock);
        // Only the GATEWAY_UNLOCK bit has to be cleared. The server's feature value must equal the
        // lock's whole specialValue.
        assertEquals(0, lock.specialValue & Feature.GATEWAY_UNLOCK);
        assertEquals(lock.specialValue, serverKey().optInt("feature"));
        settingsScreen.pause().resume();
        assertEquals(settings.getString(R.string.words_off), ((TextView) settings.findViewById(R.id.remote_unlock_value)).getText().toString());
    }

    @Test
    public void passcodeDisplayIsReadAndTurnedOff() throws Exception {
        turnOff(R.id.passcode_show_rv);
        assertFalse(lock.passcodeVisible);
    }

    @Test
    public void nbIotIsRegisteredWithTheLocksModule() throws Exception {
        // NB-IoT starts unregistered. Submitting registers the lock's module, and the info text
        // then carries the node id the lock reports.
        Activity screen = openRow(R.id.rl_nb);
        TextView info = screen.findViewById(R.id.info);
        await(() -> screen.getString(R.string.words_nb_not_registered).equals(info.getText().toString()));
        screen.findViewById(R.id.submit).performClick();
        await(() -> info.getText().toString().contains(lock.nbNodeId));
        assertEquals(phone.server.baseUrl(), "http://" + lock.nbServer);
        assertEquals(lock.nbNodeId, phone.post("/room/getNbDeviceInfo", token(), "lockId", String.valueOf(key.getLockId()))
                .optString("nbNodeId"));
    }

    /** Reads the screen's time (shown as expected), then sets the new one on the lock and the server. */
    private void setTime(Activity screen, String expected, String seconds) throws Exception {
        TextView state = screen.findViewById(R.id.state);
        // Waits for the value read from the lock, so typing never races that read.
        await(() -> expected.equals(state.getText().toString()));
        type(screen, R.id.time, seconds);
        screen.findViewById(R.id.submit).performClick();
        // The state reads the typed seconds with an "s" after them: "30" shows as "30s".
        await(() -> (seconds + "s").equals(state.getText().toString()));
    }

    /** Opens the switch's screen from its row, sees it on and turns it off. */
    private void turnOff(int row) throws Exception {
        Activity screen = openRow(row);
        TextView state = screen.findViewById(R.id.state);
        // Asserted without waiting, so the state must read on as soon as open returns.
        assertEquals(screen.getString(R.string.words_on), state.getText().toString());
        screen.findViewById(R.id.submit).performClick();
        await(() -> screen.getString(R.string.words_off).equals(state.getText().toString()));
    }

    private Activity openRow(int row) throws Exception {
        // Clicking the row starts a screen. open(settings) returns the activity that the click
        // started.
        settings.findViewById(row).performClick();
        return open(settings);
    }

    private VirtualKey storedKey() {
        // Looks the key up again in the phone's database by the current user id and key id, so the
        // check sees what was saved, not the panel's in-memory key.
        return DBService.getInstance(settings).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), key.getKeyId());
    }

    /** The user's key of the lock as the server sends it now. */
    private JSONObject serverKey() {
        // Takes the first key in the sync list, which is the seeded account's only lock.
        return phone.post("/check/syncData", token()).optJSONArray("keyList").optJSONObject(0);
    }
}
