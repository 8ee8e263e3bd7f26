/*
 * Tests of the lock control panel, using LockSimulator for the lock and the Phone rule's server
 * for the lock cloud. The first test follows one owner session: Bluetooth is asked for and
 * enabled, the door unlocks, the lock's battery reaches the server, a long press locks through the
 * gateway, and a parking lock is lowered and raised. The second freezes a guest's key on the
 * server first and checks that the guest's tap is refused while the lock stays locked. After each
 * tap ShadowLooper.idleMainLooper runs the queued main-thread work before the lock's state is
 * read.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.openKey;
import static com.quavatec.android.client.StartAppTest.standByTheLock;
import static com.quavatec.android.client.StartAppTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The lock control panel, from the launcher and logged in: unlock over Bluetooth (asked for when
 * off), lock through the gateway, a frozen key, a parking lock.
 */
@RunWith(RobolectricTestRunner.class)
public class LockControlTest {

    /**
     * Door is bound to gateway G2, which the long press uses; Car park has its own lockVersion and
     * is driven with the parking lock's down and up buttons; guest starts with no locks.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone("{\"users\": ["
            + "{\"account\": \"owner@example.com\", \"password\": \"owner123\", \"locks\": [{\"lockName\": \"Door\", \"gateway\": \"G2\"},"
            + " {\"lockName\": \"Car park\", \"lockVersion\": {\"protocolType\": 10, \"protocolVersion\": 1, \"scene\": 1, \"groupId\": 1, \"orgId\": 1}}]},"
            + "{\"account\": \"guest@example.com\", \"password\": \"guest123\"}]}");

    @Test
    public void theOwnerUnlocksLocksThroughTheGatewayAndMovesTheParkingLock() throws Exception {
        Activity main = logIn("owner@example.com", "owner123");
        DoorkeyControlPanelActivity panel = openKey(main, "Door");
        // The simulated lock is built from the open key's own lock data, so key and lock match;
        // battery 42 is what this lock reports.
        LockSimulator.Lock lock = LockSimulator.placeInRange(DoorkeyControlPanelActivity.mDoorkey.convert2LockData());
        lock.battery = 42;

        // Bluetooth is off: the screen asks for it, and unlocks once it is on.
        panel.findViewById(R.id.lock_bg).performClick();
        // With Bluetooth off the tap starts the enable request for a result; the test turns the
        // adapter on and returns RESULT_OK, which is what leads the panel to unlock.
        ShadowActivity.IntentForResult request = shadowOf(panel).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(panel).receiveResult(request.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertFalse(lock.locked);
        assertTrue(dialogShows(R.string.words_opendoor_successs));
        // The lock's record of the unlock reaches the server, with the battery the lock told.
        String token = StartAppTest.token();
        // Polls the server's copy of the key until it carries the battery value 42 that the lock
        // reported.
        await(() -> key(token, "Door").optInt("battery") == 42);

        // A long press locks through the lock's gateway.
        panel.findViewById(R.id.lock_bg).performLongClick();
        // The remote lock is confirmed only by its toast, since it goes through the gateway and
        // not through the simulated lock.
        await(() -> panel.getString(R.string.words_locked_remotely).equals(ShadowToast.getTextOfLatestToast()));

        DoorkeyControlPanelActivity park = openKey(main, "Car park");
        LockSimulator.Lock parking = standByTheLock();
        park.findViewById(R.id.carey_item_btn_down).performClick();
        ShadowLooper.idleMainLooper();
        // Lowering the barrier shows as the parking lock unlocked, and raising it locks it again,
        // each with its own dialog text.
        assertFalse(parking.locked);
        assertTrue(dialogShows(R.string.words_car_lowering));
        park.findViewById(R.id.carey_item_btn_up).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(parking.locked);
        assertTrue(dialogShows(R.string.words_car_raising));
    }

    @Test
    public void aFrozenKeyIsRefused() throws Exception {
        String token = phone.post("/user/login", null, "username", "owner@example.com", "password", DigitUtil.getMD5("owner123"))
                .getString("accessToken");
        String lockId = key(token, "Door").getString("lockId");
        // The owner sends the guest a key and freezes it on the server before the guest logs in,
        // so the guest's app gets the frozen key from its sync.
        String keyId = phone.post("/key/send", token, "lockId", lockId, "receiverUsername", "guest@example.com").getString("keyId");
        phone.post("/key/freeze", token, "lockId", lockId, "keyId", keyId);

        DoorkeyControlPanelActivity panel = openKey(logIn("guest@example.com", "guest123"), "Door");
        LockSimulator.Lock lock = standByTheLock();
        panel.findViewById(R.id.lock_bg).performClick();
        ShadowLooper.idleMainLooper();
        // A frozen key shows the blocked toast and the lock is never opened.
        assertEquals(panel.getString(R.string.words_state_blocked), ShadowToast.getTextOfLatestToast());
        assertTrue(lock.locked);
    }

    /** Whether the dialog shown last (UnlockDialog) tells this. */
    private static boolean dialogShows(int text) {
        // Collects every text in the latest dialog's window and checks that one equals the string
        // for the given resource.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(MyApplication.getContext().getString(text));
    }

    /** The user's key of the lock, as the server syncs it. */
    private JSONObject key(String token, String lockName) {
        // Returns the first synced key whose lockName matches; when none does, the AssertionError
        // fails the test with the lock's name.
        JSONArray keys = phone.post("/check/syncData", token).optJSONArray("keyList");
        for (int i = 0; i < keys.length(); i++)
            if (lockName.equals(keys.optJSONObject(i).optString("lockName"))) return keys.optJSONObject(i);
        throw new AssertionError("no key of " + lockName);
    }
}
