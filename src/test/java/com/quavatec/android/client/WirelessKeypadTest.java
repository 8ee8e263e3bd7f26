/*
 * Each test logs in as the seeded user, opens Front door's control panel, stands by the simulated
 * lock with one simulated keypad nearby, and walks to the keypad scan. The outcome of tapping the
 * scanned keypad is checked in three places: the simulator's keypads for the lock, the cloud
 * records read by stored(), and the screen started next. The three paths are a full add with
 * naming, renaming and deleting; a failed initialisation; and a registration with the cloud out of
 * reach, retried and then deleted from the list's context menu. The cloud is switched by rewriting
 * lockcloud.url mid-test, and the Phone rule clears that property afterwards.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.answer;
import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.openKey;
import static com.quavatec.android.client.StartAppTest.openModule;
import static com.quavatec.android.client.StartAppTest.standByTheLock;
import static com.quavatec.android.client.StartAppTest.texts;
import static com.quavatec.android.client.StartAppTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatec.android.client.activity.AddKeypadSuccessAndNameActivity;
import com.quavatec.android.client.activity.AddWirelessKeyboardGuideActivity;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.KeypadAddFailedActivity;
import com.quavatec.android.client.activity.ScanWirelessKeyboardActivity;
import com.quavatec.android.client.activity.WirelessKeyboardDetailActivity;
import com.quavatec.android.client.activity.WirelessKeyboardListActivity;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.ttlock.bl.sdk.api.LockSimulator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lockcloud.LockCloudServer;

/** Adding, naming, listing, renaming and deleting a lock's wireless keypads, against the stand-in cloud and lock. */
@RunWith(RobolectricTestRunner.class)
public class WirelessKeypadTest {

    /**
     * KEYPAD is the simulated keypad's MAC, expected back in the cloud record and on the detail
     * screen; FACTORY_DATE is the seeded lock's factory date.
     */
    private static final String KEYPAD = "C1:22:33:44:55:66", FACTORY_DATE = "20190315";

    /**
     * One user with one lock; openThePanel logs in with exactly this account and password.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone(
            "{users:[{account:'ann@example.com',password:'secret12',locks:[{lockName:'Front door',factoryDate:'" + FACTORY_DATE + "'}]}]}");

    /**
     * Set afresh by openThePanel before each test; mac is the simulated lock's address, used to
     * read its paired keypads.
     */
    private Activity panel;
    private VirtualKey key;
    private String mac;

    @Before
    public void openThePanel() throws Exception {
        // Granted before any screen opens, so the app finds the location permission already held.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        panel = openKey(logIn("ann@example.com", "secret12"), "Front door");
        key = DoorkeyControlPanelActivity.mDoorkey;
        // Turns Bluetooth on and puts the panel's lock in range; the returned lock gives the MAC.
        mac = standByTheLock().mac;
        // The single keypad that the scan screen is expected to list.
        LockSimulator.addKeypad("WK-0001", KEYPAD, -65, true);
    }

    @Test
    public void keypadIsAddedNamedListedRenamedAndDeleted() throws Exception {
        ScanWirelessKeyboardActivity scan = startAdding();
        tapKeypad(scan);
        // The next screen being started marks the end of the add, so the checks below see its
        // final state.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertTrue(LockSimulator.lock(mac).keypads.contains(KEYPAD));
        List<WirelessKeyboardObj> stored = stored();
        assertEquals(1, stored.size());
        // An unnamed keypad takes the lock's name, so the record reads "Front door WK-0001
        // C1:22:33:44:55:66".
        assertEquals("Front door WK-0001 " + KEYPAD, stored.get(0).wirelessKeyboardName + " " + stored.get(0).wirelessKeyboardNumber + " " + stored.get(0).wirelessKeyboardMac);

        AddKeypadSuccessAndNameActivity name = open(scan);
        EditText nameField = name.findViewById(R.id.name);
        assertEquals("Front door", nameField.getText().toString());
        // A name of blanks only counts as empty and keeps next disabled.
        nameField.setText("  ");
        assertFalse(name.findViewById(R.id.next).isEnabled());
        nameField.setText("Hall pad");
        name.findViewById(R.id.next).performClick();
        await(() -> shadowOf(name).peekNextStartedActivity() != null);
        // The new name has reached the cloud before the list screen opens.
        assertEquals("Hall pad", stored().get(0).wirelessKeyboardName);

        WirelessKeyboardListActivity listed = open(name);
        RecyclerView rows = listed.findViewById(R.id.recycler_view);
        // The list fills from the cloud, so its single row is waited for.
        await(() -> rows.getChildCount() == 1);
        assertEquals("Hall pad", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        WirelessKeyboardDetailActivity detail = open(listed);
        // The detail screen shows the MAC and the cloud's keypad id joined by a slash.
        assertEquals(KEYPAD + "/" + stored().get(0).wirelessKeyboardId, ((TextView) detail.findViewById(R.id.tv_mac_id)).getText().toString());

        detail.findViewById(R.id.rl_name).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // Confirms the rename dialog with its field left empty: a common_not_null toast appears
        // and the dialog stays open.
        answer(null);
        ShadowLooper.idleMainLooper();
        assertEquals(detail.getString(R.string.common_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        answer("Back pad");
        // Waits until both the cloud record and the detail screen's title carry the new name.
        await(() -> "Back pad".equals(stored().get(0).wirelessKeyboardName) && "Back pad".equals(detail.getSupportActionBar().getTitle()));

        detail.findViewById(R.id.delete).performClick();
        // Confirms the delete; the detail screen then returns to the list, and the cloud holds no
        // keypad.
        answer(null);
        assertEquals(WirelessKeyboardListActivity.class, open(detail).getClass());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void failedInitialisationLeadsBackToTheGuide() throws Exception {
        ScanWirelessKeyboardActivity scan = startAdding();
        // The keypad's next initialisation fails, so the app toasts operate_failed_and_retry, goes
        // back to the guide and stores nothing.
        LockSimulator.failNextKeypadInit();
        tapKeypad(scan);
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals(scan.getString(R.string.operate_failed_and_retry), ShadowToast.getTextOfLatestToast());
        assertTrue(open(scan) instanceof AddWirelessKeyboardGuideActivity);
        assertTrue(stored().isEmpty());
    }

    @Test
    public void failedRegistrationIsRetriedThenDeletedFromTheList() throws Exception {
        ScanWirelessKeyboardActivity scan = startAdding();
        LockCloudServer gone = LockCloudServer.start(0);
        gone.stop();
        tapKeypad(scan);
        // the factory date is asked for; the cloud is out of reach when the paired keypad is registered
        System.setProperty("lockcloud.url", gone.baseUrl());
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        System.setProperty("lockcloud.url", phone.server.baseUrl());
        assertTrue(LockSimulator.lock(mac).keypads.contains(KEYPAD));
        KeypadAddFailedActivity failed = open(scan);
        // The keypad is paired in the lock but has no cloud record.
        assertTrue(stored().isEmpty());
        // a retry while the cloud is still out of reach leaves the upload to be tapped again
        System.setProperty("lockcloud.url", gone.baseUrl());
        failed.findViewById(R.id.upload).performClick();
        // The upload becoming clickable again marks the end of the failed retry.
        await(() -> failed.findViewById(R.id.upload).isClickable());
        System.setProperty("lockcloud.url", phone.server.baseUrl());

        // With the cloud back, the upload succeeds: one record, then the naming screen.
        failed.findViewById(R.id.upload).performClick();
        await(() -> shadowOf(failed).peekNextStartedActivity() != null);
        assertEquals(1, stored().size());
        AddKeypadSuccessAndNameActivity name = open(failed);
        // Keeps the default name.
        name.findViewById(R.id.next).performClick();
        WirelessKeyboardListActivity list = open(name);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 1);
        // Fires the row's long press; the view under the touch picks the row.
        longPress(rows, rows.getChildAt(0));
        // the long press picks the row and opens its context menu, a popup that offers delete
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // The popup is the newest window root, and its first ListView holds the menu items.
        ListView menu = views(windows.getRootView(names[names.length - 1]), ListView.class, v -> true).get(0);
        assertEquals(list.getString(R.string.words_delete), ((MenuItem) menu.getAdapter().getItem(0)).getTitle());
        menu.performItemClick(null, 0, 0);
        answer(null);
        // Deletion is done once both the cloud and the list's adapter are empty; the list then
        // shows words_no_data.
        await(() -> stored().isEmpty() && rows.getAdapter().getItemCount() == 0);
        assertTrue(texts(list.binding.getRoot()).contains(list.getString(R.string.words_no_data)));
        // a long press on the list with no row under it picks none, so its delete removes nothing
        rows.performLongClick(5, 5);
        names = windows.getViewRootNames();
        menu = views(windows.getRootView(names[names.length - 1]), ListView.class, v -> true).get(0);
        menu.performItemClick(null, 0, 0);
        answer(null);
        ShadowLooper.idleMainLooper();
        // Home closes the list without starting another screen.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    /** The lock's keypads as the stand-in cloud keeps them. */
    private List<WirelessKeyboardObj> stored() {
        // Reads the records synchronously through the app's own Retrofit client for the key's lock
        // id; an IOException fails the test.
        try {
            return RetrofitAPIManager.provideClientApi().wirelessKeyboardList(key.getLockId()).execute().body().list;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The panel's settings module, the settings' wireless keypad row, the list's add, the guide's next, then the scan showing the simulated keypad. */
    private ScanWirelessKeyboardActivity startAdding() throws Exception {
        // Opens the panel's words_setting module, whose wireless keypad row leads to the keypad
        // list.
        Activity settings = openModule(panel, R.string.words_setting).get();
        settings.findViewById(R.id.rl_wireless_keyboard).performClick();
        WirelessKeyboardListActivity list = open(settings);
        // The list's action menu item opens the add guide.
        shadowOf(list).clickMenuItem(R.id.action);
        AddWirelessKeyboardGuideActivity guide = open(list);
        guide.findViewById(R.id.next).performClick();
        ScanWirelessKeyboardActivity scan = open(guide);
        RecyclerView rows = scan.findViewById(R.id.recycler_view);
        // The scan fills asynchronously; one row means the simulated keypad was found.
        await(() -> rows.getChildCount() == 1);
        return scan;
    }

    /**
     * Taps the scan's first row, which is the single simulated keypad.
     */
    private static void tapKeypad(ScanWirelessKeyboardActivity scan) {
        ((RecyclerView) scan.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
    }

    private static void longPress(View parent, View row) {
        long now = android.os.SystemClock.uptimeMillis();
        // Sends only ACTION_DOWN, 5 pixels inside the row's top-left corner in the parent's
        // coordinates, and never lifts the finger. Idling past the long-press timeout then lets
        // the long press fire.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
    }
}
