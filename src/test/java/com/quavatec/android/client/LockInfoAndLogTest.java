/*
 * Tests of the owner's lock settings rows and of the remote control panel, against LockSimulator
 * and the Phone rule's server. settingsOf logs in, opens the key, stands by the lock and opens the
 * settings module, keeping the simulated lock in the lock field so a test can change its revision,
 * range or log. row waits for a settings row to show before opening its screen. kept reads what
 * the server stored for the open key's lock, so uploads and error reports are checked on the
 * server side. press sends a down and an up, then idles 1.5 seconds for the panel's delayed log
 * read.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.openKey;
import static com.quavatec.android.client.StartAppTest.openModule;
import static com.quavatec.android.client.StartAppTest.standByTheLock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.model.UnlockRecord;
import com.ttlock.bl.sdk.api.LockSimulator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The lock's information, gateways, firmware check, diagnosis and log upload, from the app's start
 * to the lock settings of the owner's lock; and the log that a remote control device's presses
 * leave reaching the lock cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LockInfoAndLogTest {

    /**
     * Lenient JSON with unquoted names: Front door has a MAC, gateway, battery 87 and revisions,
     * while Shutter has its own lockVersion and firmware 2.6.0.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone("{users:[{account:'owner@example.com',password:'owner123',"
            + "locks:[{lockName:'Front door',lockMac:'AA:BB:CC:DD:EE:01',gateway:'Hall gateway',electricQuantity:87,"
            + "modelNum:'SL2',hardwareRevision:'1.2',firmwareRevision:'2.4.1'},"
            + "{lockName:'Shutter',modelNum:'SL2',firmwareRevision:'2.6.0',"
            + "lockVersion:{protocolType:5,protocolVersion:3,scene:10,groupId:1,orgId:1}}]}]}");

    /**
     * Set by settingsOf or by a test before use; tests change the lock through it.
     */
    private LockSimulator.Lock lock;

    @Test
    public void lockInformationShowsWhatTheKeyHolds() throws Exception {
        Activity info = row(settingsOf("Front door"), R.id.rl_lock_info);
        // The expected text uses the seeded name, MAC, firmware 2.4.1 and battery 87, with the
        // key's period and role as string resources.
        assertEquals(info.getString(R.string.words_lock_info_text, "Front door", "AA:BB:CC:DD:EE:01", "5.3", "2.4.1", 87,
                info.getString(R.string.words_perminate), info.getString(R.string.words_admin)), text(info, R.id.info));
    }

    @Test
    public void boundGatewaysAreListed() throws Exception {
        Activity gateways = row(settingsOf("Front door"), R.id.gateway_list);
        ListView list = gateways.findViewById(R.id.list_view);
        // The adapter is set only after the gateways load, so the wait checks that it exists and
        // holds one entry.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Hall gateway", list.getAdapter().getItem(0));
    }

    @Test
    public void firmwareRevisionsAreReadFromTheLockAndCheckedWithTheServer() throws Exception {
        Activity settings = settingsOf("Front door");
        // Changing the simulated lock to 1.3 before the update screen opens shows the revision is
        // read from the lock rather than from the key's 1.2; the last assertion shows the app also
        // sends 1.3 to the server.
        lock.hardwareRevision = "1.3";
        Activity update = row(settings, R.id.item_lock_update);
        await(() -> text(update, R.id.state).length() > 0);
        assertEquals(update.getString(R.string.words_lock_revisions, "SL2", "1.3", "2.4.1"), text(update, R.id.info));
        assertEquals(update.getString(R.string.words_firmware_available, "2.6.0"), text(update, R.id.state));
        assertEquals("1.3", phone.post("/check/syncData", StartAppTest.token()).optJSONArray("keyList").optJSONObject(0)
                .optString("hardwareRevision"));
    }

    @Test
    public void diagnosisReportsALockOutOfRangeAndThenTheRead() throws Exception {
        Activity diagnose = row(settingsOf("Front door"), R.id.diagnosis_rv);
        // With the lock out of range the diagnosis of READ_DEVICE_INFO fails with
        // LOCK_CONNECT_FAIL; back in range it succeeds, and the server keeps both errors in that
        // order.
        LockSimulator.takeOutOfRange(lock.mac);
        diagnose.findViewById(R.id.submit).performClick();
        await(() -> kept("lockErrors").size() == 1);
        assertEquals(diagnose.getString(R.string.words_diagnosis_result, "READ_DEVICE_INFO", "LOCK_CONNECT_FAIL",
                diagnose.getString(R.string.words_operator_fail)), text(diagnose, R.id.info));

        LockSimulator.placeInRange(lock.mac);
        diagnose.findViewById(R.id.submit).performClick();
        await(() -> kept("lockErrors").size() == 2);
        assertEquals(diagnose.getString(R.string.words_diagnosis_result, "READ_DEVICE_INFO", "SUCCESS",
                diagnose.getString(R.string.words_operator_success)), text(diagnose, R.id.info));
        assertEquals("LOCK_CONNECT_FAIL SUCCESS", kept("lockErrors").get(0).get("errorCode").getAsString() + " "
                + kept("lockErrors").get(1).get("errorCode").getAsString());
    }

    @Test
    public void uploadLogSendsTheLocksRecords() throws Exception {
        Activity upload = row(settingsOf("Front door"), R.id.upload_log);
        for (int id = 1; id <= 2; id++) { // two entries made at the lock's keypad
            LockSimulator.Record record = new LockSimulator.Record();
            record.recordType = UnlockRecord.PASSCODE_UNLOCK;
            record.recordId = id;
            lock.log.add(record);
        }
        // The upload must send both records to the server and leave the lock's log empty.
        upload.findViewById(R.id.submit).performClick();
        await(() -> text(upload, R.id.state).equals(upload.getString(R.string.words_records_uploaded, 2)));
        assertEquals(2, kept("records").size());
        assertTrue(lock.log.isEmpty());
    }

    @Test
    public void remoteControlPressesReachTheServersRecords() throws Exception {
        Activity panel = openKey(logIn("owner@example.com", "owner123"), "Shutter");
        lock = standByTheLock();
        // Each press leaves one record on the lock, which the panel reads and uploads, and every
        // uploaded record must be typed REMOTE_CONTROL_DEVICE.
        press(panel.findViewById(R.id.ll_pause));
        press(panel.findViewById(R.id.ll_locking));
        await(() -> kept("records").size() == 2);
        for (JsonObject record : kept("records")) assertEquals(UnlockRecord.REMOTE_CONTROL_DEVICE, record.get("recordType").getAsInt());
    }

    @Test
    public void aHeldUpButtonWhosePressIsCancelledStopsRepeating() throws Exception {
        Activity panel = openKey(logIn("owner@example.com", "owner123"), "Shutter");
        lock = standByTheLock();
        View up = panel.findViewById(R.id.ll_up);
        // Down and cancel share one timestamp; after the cancel 1.5 seconds let any pending
        // command finish, then the log must not grow for three more seconds.
        long now = SystemClock.uptimeMillis();
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // held: the command repeats
        // the parent takes the gesture over: the button gets a cancel instead of the finger's lift
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        int logged = lock.log.size();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(logged, lock.log.size());
    }

    @Test
    public void aRemoteControlPressAfterUsingAnotherLockReachesTheDevice() throws Exception {
        MainActivity main = logIn("owner@example.com", "owner123");
        Activity door = openKey(main, "Front door");
        LockSimulator.Lock frontDoor = standByTheLock();
        door.findViewById(R.id.lock_bg).performClick();
        await(() -> !frontDoor.locked);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // the front door ends the idle connection
        Activity panel = openKey(main, "Shutter");
        lock = standByTheLock();
        // The shutter press after the front door's connection ended must still reach the shutter
        // and leave one record on the server.
        press(panel.findViewById(R.id.ll_pause));
        await(() -> kept("records").size() == 1);
    }

    /** The lock settings of the owner's lock, with the phone by the lock and Bluetooth on. */
    private Activity settingsOf(String lockName) throws Exception {
        Activity panel = openKey(logIn("owner@example.com", "owner123"), lockName);
        lock = standByTheLock();
        return openModule(panel, R.string.words_setting).get();
    }

    /** Taps the settings row once it shows and opens its screen. */
    private static Activity row(Activity settings, int row) throws Exception {
        // Rows show only once the lock's data has loaded, so the wait comes before the tap.
        await(() -> settings.findViewById(row).getVisibility() == View.VISIBLE);
        settings.findViewById(row).performClick();
        return open(settings);
    }

    /** Presses and lets go of a remote control button; the panel reads the lock's log a moment later. */
    private static void press(View button) {
        // Down and up share one timestamp, making a short tap rather than a held button.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the lock cloud keeps for the open key's lock in the table. */
    private List<JsonObject> kept(String table) {
        // Reads the lock id from the static mDoorkey, so the table belongs to the key the panel
        // opened last.
        return phone.server.kept(table, DoorkeyControlPanelActivity.mDoorkey.getLockId());
    }
}
