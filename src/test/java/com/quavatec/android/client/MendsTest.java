/*
 * Robolectric tests that each follow one flow from sign-in as the demo user, using the Front door
 * and Garage locks. The flows are: an e-key sent to a national phone number under a chosen
 * country, unfreezing one lock while the phone is connected to another, the clock screen with the
 * lock out of reach, logout with queued records or a lock the server never took, and clearing all
 * cards and fingerprints. logInAs signs in straight through the server, as another phone would.
 * keys and key read the server's synced list for a token, and frozen reads the phone's own copy of
 * a key.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.answer;
import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.openKey;
import static com.quavatec.android.client.StartAppTest.openModule;
import static com.quavatec.android.client.StartAppTest.progressShows;
import static com.quavatec.android.client.StartAppTest.standByTheLock;
import static com.quavatec.android.client.StartAppTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.UserManagerManagementActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Mends found in use, each from the app's start as the README's demo user: an e-key to a phone
 * number of the chosen country, switching locks, the clock's wait, logout's upload, clearing all
 * cards and fingerprints.
 */
@RunWith(RobolectricTestRunner.class)
public class MendsTest {

    /** Two phone accounts with the same national number, the other country's first. */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone(StartAppTest.SEED,
            "{users:[{account:'+497700900321',password:'de123456',mobile:'7700900321',countryCode:'+49'},"
            + "{account:'+447700900321',password:'uk123456',mobile:'7700900321',countryCode:'+44'}]}");

    @Test
    public void eKeyToAPhoneNumberReachesTheAccountOfTheChosenCountry() throws Exception {
        ActivityController<Activity> sendScreen = openModule(openKey(logIn("demo@example.com", "demo1234"), "Front door"),
                R.string.words_send_key);
        // Page 1 of the send screen's pager holds the permanent e-key form.
        ViewPager pager = sendScreen.get().findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        // instantiateItem on the pager's adapter gives back the fragment for page 1, and its view
        // holds the country row, the receiver field and the send button.
        View permanent = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        permanent.findViewById(R.id.rl_city).performClick();
        Activity country = open(sendScreen.get());
        // Row 8 of the country list must be the one the assertions expect, the +44 account. The
        // picked country comes back to the send screen as a new intent.
        shadowOf((ListView) country.findViewById(R.id.list_view)).performItemClick(8);
        sendScreen.newIntent(shadowOf(country).getNextStartedActivity());
        ((TextView) permanent.findViewById(R.id.receiver)).setText("7700900321");
        permanent.findViewById(R.id.send).performClick();
        await(() -> country.getString(R.string.words_operator_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, keys(logInAs("+447700900321", "uk123456")).length());
        // The account under the other country code gets no key.
        assertEquals(0, keys(logInAs("+497700900321", "de123456")).length());
    }

    @Test
    public void unfreezingALockWhileConnectedToAnotherUnfreezesItEverywhere() throws Exception {
        MainActivity main = logIn("demo@example.com", "demo1234");
        Activity garage = openKey(main, "Garage");
        VirtualKey key = DoorkeyControlPanelActivity.mDoorkey;
        LockSimulator.Lock lock = standByTheLock();
        Activity settings = openModule(garage, R.string.words_setting).get();
        CheckBox freeze = settings.findViewById(R.id.freeze_lock_cb);
        freeze.performClick();
        answer("demo1234");
        // Garage is frozen on the lock and on the phone before the phone moves to the front door.
        await(() -> lock.frozen && frozen(key) == 1);

        Activity front = openKey(main, "Front door");
        LockSimulator.Lock frontDoor = standByTheLock();
        // Unlocking the front door leaves the phone connected to it. The Garage settings screen,
        // still open, then unfreezes Garage.
        front.findViewById(R.id.lock_bg).performClick();
        await(() -> !frontDoor.locked);
        freeze.performClick();
        await(() -> !lock.frozen && frozen(key) == 2);
        assertFalse(freeze.isChecked());
        // The server reports 0 for not frozen, where the phone stores 2.
        assertEquals(0, key(token(), key.getLockId()).getInt("isFrozen"));

        // the show-passcode row, once the phone is back with the front door, still gets its answer
        front.findViewById(R.id.lock_bg).performClick();
        // Runs the queued main-thread work, so each click's effects settle before the next check.
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.passcode_show_rv).performClick();
        ShadowLooper.idleMainLooper();
        // The show-passcode request made while the phone is on the front door still gets an
        // answer, so no progress is left showing.
        assertFalse(progressShows());
    }

    @Test
    public void theClockScreenEndsWithTheLockOutOfRange() throws Exception {
        Activity panel = openKey(logIn("demo@example.com", "demo1234"), "Front door");
        // Bluetooth is on, but no lock is put on standby, so the clock screen cannot reach Front
        // door.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity settings = openModule(panel, R.string.words_setting).get();
        settings.findViewById(R.id.clock_rv).performClick();
        Activity clock = open(settings);
        await(() -> clock.getString(R.string.words_operator_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progressShows());
    }

    @Test
    public void logoutSendsEveryQueuedRecordFirst() throws Exception {
        MainActivity main = logIn("demo@example.com", "demo1234");
        openKey(main, "Front door");
        VirtualKey key = DoorkeyControlPanelActivity.mDoorkey;
        // Queues 25 unlock records whose battery runs from 1 to 25. Only the last one carries 25.
        for (int battery = 1; battery <= 25; battery++) {
            UnlockRecord record = new UnlockRecord();
            record.setLockId(key.getLockId());
            record.setKeyId(key.getKeyId());
            record.setRecordType(UnlockRecord.APP_UNLOCK);
            record.setElectricQuantity(battery);
            record.save();
        }
        main.findViewById(R.id.tv_setting).performClick();
        Activity settings = open(main);
        settings.findViewById(R.id.loginout_rv).performClick();
        // The empty answer confirms logout.
        answer(null);
        assertEquals(LoginActivity.class, open(settings).getClass());
        assertEquals(0, DBService.getInstance(main).getUnlockRecords().size());
        // The server's battery of 25 can only come from the last queued record, so the whole queue
        // was sent before logout.
        assertEquals(25, key(logInAs("demo@example.com", "demo1234"), key.getLockId()).getInt("battery"));
    }

    @Test
    public void logoutKeepsALockThatTheServerDidNotTake() throws Exception {
        MainActivity main = logIn("demo@example.com", "demo1234");
        String uid = MyApplication.appCache.getUserId();
        // Waits until the sync started by sign-in has recorded its time, and only then adds the
        // local lock.
        await(() -> DBService.getInstance(main).getAsyncDataTime(uid) > 0);
        VirtualKey shed = new VirtualKey(); // added on this phone, never uploaded
        shed.setUid(Integer.parseInt(uid));
        shed.setLockName("Shed");
        shed.setLockAlias("Shed");
        shed.setLockMac("C1:D2:E3:F4:05:16");
        // Copies the lock version from the user's first key so the added lock has a version id.
        shed.setLockVersionId(DBService.getInstance(main).getAllKeyListByUid(uid).get(0).getLockVersionId()); // a lock of the same model
        shed.setStartTime(System.currentTimeMillis());
        shed.save();
        logInAs("demo@example.com", "demo1234"); // on another phone: this phone's token is refused
        main.findViewById(R.id.tv_setting).performClick();
        Activity settings = open(main);
        settings.findViewById(R.id.loginout_rv).performClick();
        answer(null);
        // Either a network toast or a next screen ends the wait. In both cases the lock must stay
        // queued for upload and the progress must close.
        await(() -> settings.getString(R.string.Network_error_please_try_again).equals(ShadowToast.getTextOfLatestToast())
                || shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(1, DBService.getInstance(main).getUnuploadLock(uid).size());
        assertFalse(progressShows());
    }

    @Test
    public void clearingRemovesAllCardsAndAllFingerprintsFromTheLockTheServerAndTheList() throws Exception {
        Activity panel = openKey(logIn("demo@example.com", "demo1234"), "Front door");
        String lockId = String.valueOf(DoorkeyControlPanelActivity.mDoorkey.getLockId());
        LockSimulator.Lock lock = standByTheLock();
        // Puts cards and fingerprints numbered 1 and 2 on the lock and on the server, each with 0
        // as its start and end date.
        for (long number = 1; number <= 2; number++) {
            lock.cards.put(number, new long[]{0, 0});
            phone.post("/identityCard/add", token(), "lockId", lockId, "cardNumber", String.valueOf(number), "cardName", "Card",
                    "startDate", "0", "endDate", "0");
            lock.fingerprints.put(number, new long[]{0, 0});
            phone.post("/fingerprint/add", token(), "lockId", lockId, "fingerprintNumber", String.valueOf(number),
                    "fingerprintName", "Finger", "startDate", "0", "endDate", "0");
        }
        clearAll(panel, R.string.words_ic_manage, lock.cards);
        clearAll(panel, R.string.words_fr_manage, lock.fingerprints);
        // Clearing both lists empties the server's lists as well.
        assertEquals(0, phone.post("/identityCard/list", token(), "lockId", lockId).getJSONArray("list").length());
        assertEquals(0, phone.post("/fingerprint/list", token(), "lockId", lockId).getJSONArray("list").length());
    }

    private void clearAll(Activity panel, int module, Map<Long, long[]> inLock) throws Exception {
        UserManagerManagementActivity manage = StartAppTest.<UserManagerManagementActivity>openModule(panel, module).get();
        ListView list = manage.findViewById(R.id.ic_manage_listview);
        // Waits until both seeded entries are loaded before asking to clear all.
        await(() -> list.getAdapter().getCount() == 2);
        shadowOf(manage).clickMenuItem(UserManagerManagementActivity.CLEAR_ALL);
        answer(null);
        // Clearing is done when the lock's map and the list on screen are both empty.
        await(() -> inLock.isEmpty() && list.getAdapter().getCount() == 0);
    }

    /** The token of the account, logged in from another phone. */
    private String logInAs(String account, String password) throws Exception {
        // The password goes as its MD5 hash through DigitUtil. No token is passed because this
        // call is the sign-in.
        return phone.post("/user/login", null, "username", account, "password", DigitUtil.getMD5(password)).getString("accessToken");
    }

    /** The user's keys as the server syncs them. */
    private JSONArray keys(String token) throws Exception {
        return phone.post("/check/syncData", token).getJSONArray("keyList");
    }

    /** The user's key of the lock as the server syncs it. */
    private JSONObject key(String token, int lockId) throws Exception {
        JSONArray keys = keys(token);
        // Scans the synced keys for the lock id. If none matches, it throws AssertionError, which
        // fails the test with that lock id.
        for (int i = 0; i < keys.length(); i++)
            if (keys.getJSONObject(i).getInt("lockId") == lockId) return keys.getJSONObject(i);
        throw new AssertionError("no key of lock " + lockId);
    }

    /** The key's isFrozen on the phone (1 frozen, 2 not), once the server has taken it. */
    private static int frozen(VirtualKey key) {
        VirtualKey stored = DBService.getInstance(MyApplication.getContext()).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), key.getKeyId());
        // While bit 2 of the repeat type is set, this returns 0, so waits for 1 or 2 keep waiting
        // until the bit clears.
        return (stored.getRepeatType() & 2) == 0 ? stored.getIsFrozen() : 0;
    }
}
