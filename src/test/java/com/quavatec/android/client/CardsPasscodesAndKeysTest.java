/*
 * Runs Robolectric tests that log in as the seeded demo user, open the Front door panel and put a
 * simulated lock in Bluetooth reach, then drive the IC card, fingerprint, passcode and e-key
 * screens. Each test checks up to three sides: toasts and lists on screen, the simulated lock's
 * own cards, fingerprints and passcodes maps, and what the cloud server keeps, read through
 * phone.post with a token or through server.kept. Network failure is made in two ways:
 * online(false) on the phone, or lockcloud.url pointed at a server that has been stopped, with the
 * URL put back before any later server query. The helpers choose a pager page, replay list drags
 * through the scroll listener and read single text views.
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
import static com.quavatec.android.client.StartAppTest.progressShows;
import static com.quavatec.android.client.StartAppTest.standByTheLock;
import static com.quavatec.android.client.StartAppTest.token;
import static com.quavatec.android.client.StartAppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.JsonObject;
import com.quavatec.android.client.activity.AddICCardOrFingerPrintActivity;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.UserManagerManagementActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.fragment.SendPasswordForNewKeyFragment;
import com.quavatec.android.client.fragment.SendPasswordForOldKeyFragment;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lockcloud.LockCloudServer;

/**
 * From the app's start to the control panel of the seed's first lock, standing by the lock with
 * Bluetooth on: IC cards and fingerprints, keypad passcodes, e-keys and their holders.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsPasscodesAndKeysTest {

    /**
     * Adds a second account to the shared seed, with two locks of different protocol versions:
     * Gate (protocolVersion 4, scene 2) and Shed (protocolVersion 1). The tests use them to reach
     * the older passcode pages and to lend a key to the demo user.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone(StartAppTest.SEED,
            "{\"users\": [{\"account\": \"friend@example.com\", \"password\": \"friend123\", \"nickname\": \"Friend\", \"locks\": ["
            + "{\"lockName\": \"Gate\", \"lockVersion\": {\"protocolType\": 5, \"protocolVersion\": 4, \"scene\": 2}},"
            + "{\"lockName\": \"Shed\", \"lockVersion\": {\"protocolType\": 5, \"protocolVersion\": 1}}]}]}");

    private Activity panel;
    /**
     * Simulated lock that the panel talks to; its cards, fingerprints and passcodes maps show what
     * the app wrote over Bluetooth.
     */
    private LockSimulator.Lock lock;

    @Before
    public void openThePanel() throws Exception {
        panel = openKey(logIn("demo@example.com", "demo1234"), "Front door");
        lock = standByTheLock();
    }

    @Test
    public void icCardIsAddedOverBluetoothListedRenamedAndDeleted() throws Exception {
        // Saves a local unlock record for the panel's lock, which must be gone from the database
        // by the end of the test.
        UnlockRecord kept = new UnlockRecord();
        kept.setLockId(DoorkeyControlPanelActivity.mDoorkey.getLockId());
        kept.save();
        addListRenameDelete(R.string.words_ic_manage, AddICCardOrFingerPrintActivity.ADD_CARD, lock.cards);
        // the list's reload after the delete sends the lock's kept unlock record first
        await(() -> DBService.getInstance(panel).getUnlockRecords().isEmpty());
    }

    @Test
    public void icCardAddedAsTheNetworkDropsEndsTheWaitAndSaysSo() throws Exception {
        UserManagerManagementActivity manage = StartAppTest.<UserManagerManagementActivity>openModule(panel, R.string.words_ic_manage).get();
        shadowOf(manage).clickMenuItem(AddICCardOrFingerPrintActivity.ADD_CARD);
        AddICCardOrFingerPrintActivity add = open(manage);
        type(add, R.id.edt_name, "Pat");
        ((CheckBox) add.findViewById(R.id.cb_permanent)).setChecked(true);
        add.findViewById(R.id.btn_ok).performClick();
        // the network drops while the name is checked and the lock adds the card
        online(false);
        // Passes only once the lock holds the card and the check-network toast has shown; the
        // progress dialog in the pd field must be closed as well.
        await(() -> lock.cards.size() == 1 && add.getString(R.string.words_checknetwork).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ReflectionHelpers.<ProgressDialog>getField(add, "pd").isShowing());
    }

    @Test
    public void fingerprintIsAddedOverBluetoothListedRenamedAndDeleted() throws Exception {
        addListRenameDelete(R.string.words_fr_manage, AddICCardOrFingerPrintActivity.ADD_FR, lock.fingerprints);
    }

    /** A card is permanent, a fingerprint has a period that the lock gets too. */
    private void addListRenameDelete(int module, int addType, Map<Long, long[]> inLock) throws Exception {
        ActivityController<UserManagerManagementActivity> manage = openModule(panel, module);
        // the list's first load lands before the add, so its late empty reply can't replace the reloaded list
        SwipeRefreshLayout loading = manage.get().findViewById(R.id.swipte_refresh);
        await(() -> !loading.isRefreshing());
        shadowOf(manage.get()).clickMenuItem(addType);
        AddICCardOrFingerPrintActivity add = open(manage.get());
        // OK with no name is refused with the not-null toast.
        add.findViewById(R.id.btn_ok).performClick();
        assertEquals(add.getString(R.string.common_not_null), ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_name, "Pat");
        // Now, rounded down to a whole minute, plus one day. For example 10:15:42.500 becomes
        // 10:15:00.000 plus 86400000 ms, which matches the minute precision of yyyy.MM.dd HH:mm,
        // so the end the lock stores can equal it exactly.
        long end = System.currentTimeMillis() / 60000 * 60000 + 86400000;
        if (addType == AddICCardOrFingerPrintActivity.ADD_CARD) {
            ((CheckBox) add.findViewById(R.id.cb_permanent)).setChecked(true);
        } else {
            // Typing into the end-time view sets the fingerprint's period end as text.
            type(add, R.id.tv_end_time, DateUtil.getFormatTimeString(end, "yyyy.MM.dd HH:mm"));
        }
        add.findViewById(R.id.btn_ok).performClick();
        if (addType == AddICCardOrFingerPrintActivity.ADD_CARD) {
            // A card comes back as a started activity whose number extra must equal the number the
            // lock stored; that intent is delivered to the list screen as a new intent.
            await(() -> inLock.size() == 1 && add.getString(R.string.words_operator_success).equals(ShadowToast.getTextOfLatestToast()));
            Intent back = shadowOf(add).getNextStartedActivity();
            assertEquals(String.valueOf(inLock.keySet().iterator().next()), back.getStringExtra("number"));
            manage.pause().newIntent(back).resume();
        } else {
            // A fingerprint opens one more screen from the add screen, and both must finish; the
            // lock keeps the period end at index 1 of its entry.
            Activity fr = open(add);
            await(() -> fr.isFinishing() && add.isFinishing());
            assertEquals(end, inLock.values().iterator().next()[1]);
            manage.pause().resume();
        }
        ListView list = manage.get().findViewById(R.id.ic_manage_listview);
        await(() -> list.getAdapter().getCount() == 1 && "Pat".equals(name(list)));

        // Clicking the first row opens the detail screen, which must show the same number the lock
        // holds.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity info = open(manage.get());
        assertEquals(String.valueOf(inLock.keySet().iterator().next()), ((TextView) info.findViewById(R.id.number)).getText().toString());
        info.findViewById(R.id.rl_name).performClick();
        answer("Pat's");
        await(() -> info.getString(R.string.words_operator_success).equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming the list screen reloads it, so the new name shows.
        manage.pause().resume();
        await(() -> "Pat's".equals(name(list)));

        // The delete is reached through the list fragment's context menu: a RoboMenuItem with id
        // 0, whose menu info points at row 0, replays the long-press choice, and answer(null)
        // confirms it.
        Fragment fragment = manage.get().getSupportFragmentManager().getFragments().get(0);
        fragment.onContextItemSelected(new RoboMenuItem(0) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(list.getChildAt(0), 0, 0);
            }
        });
        answer(null);
        // The delete must reach both the lock and the list.
        await(() -> inLock.isEmpty() && list.getAdapter().getCount() == 0);
    }

    @Test
    public void cardAndFingerprintPagesLoadOnceEachAndAPageMissedOfflineIsAskedAgain() throws Exception {
        String lockId = String.valueOf(DoorkeyControlPanelActivity.mDoorkey.getLockId());
        // Puts 25 cards and 25 fingerprints, numbered 1 to 25, straight onto the server with start
        // and end dates of 0.
        for (int number = 1; number <= 25; number++) {
            phone.post("/identityCard/add", token(), "lockId", lockId, "cardNumber", String.valueOf(number), "cardName", "Card",
                    "startDate", "0", "endDate", "0");
            phone.post("/fingerprint/add", token(), "lockId", lockId, "fingerprintNumber", String.valueOf(number),
                    "fingerprintName", "Finger", "startDate", "0", "endDate", "0");
        }
        pageThrough(R.string.words_ic_manage);
        pageThrough(R.string.words_fr_manage);
    }

    /** 25 rows: a page of 20, then the last 5 once the list is dragged to its end. */
    private void pageThrough(int module) throws Exception {
        ActivityController<UserManagerManagementActivity> manage = openModule(panel, module);
        ListView list = manage.get().findViewById(R.id.ic_manage_listview);
        SwipeRefreshLayout loading = manage.get().findViewById(R.id.swipte_refresh);
        // The first load gives a page of 20 rows, and the refresh must have ended.
        await(() -> !loading.isRefreshing() && list.getAdapter().getCount() == 20);
        // back on the screen the first page loads again; a drag at the end meanwhile waits for it
        showTheEnd(list);
        manage.pause().resume();
        drag(manage.get(), list);
        await(() -> !loading.isRefreshing());
        // Idling the main looper for a second lets any late reply land; the count must still be
        // 20, so the reloaded first page was not appended twice.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(20, list.getAdapter().getCount());

        online(false);
        // A drag while offline must show the check-network toast and leave no progress showing.
        drag(manage.get(), list);
        assertEquals(panel.getString(R.string.words_checknetwork), ShadowToast.getTextOfLatestToast());
        assertFalse(progressShows());
        online(true);
        // Back online, the same drag asks again for the missed page, bringing 25 rows; a further
        // second of idling must add no more.
        drag(manage.get(), list);
        await(() -> !loading.isRefreshing() && list.getAdapter().getCount() == 25);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(25, list.getAdapter().getCount());
        assertFalse(progressShows());
    }

    /** The list shown at its last row. */
    private static void showTheEnd(ListView list) {
        // Selecting the last index and idling for 100 ms lets the list lay out with its last row
        // in view.
        list.setSelection(list.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** A drag of the list: its scroll listener hears the drag and the list coming to rest. */
    private static void drag(FragmentActivity manage, ListView list) {
        // The list's first fragment is its scroll listener; calling it directly with a touch
        // scroll and then idle replays a drag without any real motion events.
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) manage.getSupportFragmentManager().getFragments().get(0);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void passcodesAreGeneratedRenamedAndACustomOneTheLockHoldsIsRefused() throws Exception {
        Activity passcodes = openModule(panel, R.string.words_get_passcode).get();
        // Page 0 is the permanent passcode page, and a 7-character code is awaited.
        View permanent = page(passcodes, 0).getView();
        permanent.findViewById(R.id.gen_passcode).performClick();
        await(() -> passcode(permanent).length() == 7);

        // Page 1 is given an end two days ahead before it generates, and its code must differ from
        // page 0's.
        View timed = page(passcodes, 1).getView();
        timed.findViewById(R.id.endtime_rl).performClick();
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        picker.setTime(new Date(System.currentTimeMillis() + 2 * 86400000));
        clickText(picker.getWindow().getDecorView(), passcodes.getString(android.R.string.ok));
        timed.findViewById(R.id.gen_passcode).performClick();
        await(() -> passcode(timed).length() == 7);
        assertNotEquals(passcode(permanent), passcode(timed));
        // edit renames the passcode, and the name view must follow.
        timed.findViewById(R.id.edit).performClick();
        answer("Cleaner");
        await(() -> "Cleaner".equals(((TextView) timed.findViewById(R.id.name)).getText().toString()));

        // The lock is made to hold 135790 already, so a custom permanent passcode with that value
        // on page 5 must be refused with passcode_is_exist.
        lock.passcodes.put("135790", new long[]{0, 0});
        View custom = page(passcodes, 5).getView();
        ((CheckBox) custom.findViewById(R.id.cb_permanent)).setChecked(true);
        custom.findViewById(R.id.gen_passcode).performClick();
        answer("135790");
        await(() -> passcodes.getString(R.string.passcode_is_exist).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eKeySentToASecondUserListsHimAndShowsInHisKeyList() throws Exception {
        Activity send = openModule(panel, R.string.words_send_key).get();
        // Page 1 of the send screen, addressed to the second account.
        View permanent = page(send, 1).getView();
        ((TextView) permanent.findViewById(R.id.receiver)).setText("friend@example.com");
        permanent.findViewById(R.id.send).performClick();
        await(() -> send.getString(R.string.words_operator_success).equals(ShadowToast.getTextOfLatestToast()));

        // The key management list must show one holder, under the nickname Friend.
        ListView holders = openModule(panel, R.string.words_key_manage).get().findViewById(R.id.listview);
        await(() -> holders.getAdapter().getCount() == 1);
        assertEquals("Friend", ((TextView) holders.getAdapter().getView(0, null, holders).findViewById(R.id.card_name)).getText().toString());

        // Logging in again as the friend, openKey must reach Front door through the key that was
        // just sent.
        MyApplication.getInstance().logout();
        openKey(logIn("friend@example.com", "friend123"), "Front door");
    }

    @Test
    public void olderLocksGetThePasscodePageOfTheirVersion() throws Exception {
        MyApplication.getInstance().logout();
        MainActivity main = logIn("friend@example.com", "friend123");
        for (String name : new String[]{"Gate", "Shed"}) {
            Activity passcodes = openModule(openKey(main, name), R.string.words_get_passcode).get();
            Fragment page = page(passcodes, 0);
            // Gate (protocolVersion 4) gets SendPasswordForNewKeyFragment on page 0 and Shed
            // (protocolVersion 1) gets SendPasswordForOldKeyFragment; both must still produce a
            // 7-character code.
            assertEquals(name.equals("Gate") ? SendPasswordForNewKeyFragment.class : SendPasswordForOldKeyFragment.class, page.getClass());
            page.getView().findViewById(R.id.gen_passcode).performClick();
            await(() -> passcode(page.getView()).length() == 7);
        }
    }

    @Test
    public void olderLocksPasscodePagesEndTheirWaitWhenTheCloudIsOutOfReach() throws Exception {
        MyApplication.getInstance().logout();
        MainActivity main = logIn("friend@example.com", "friend123");
        LockCloudServer gone = LockCloudServer.start(0);
        gone.stop();
        for (String name : new String[]{"Gate", "Shed"}) {
            Activity passcodes = openModule(openKey(main, name), R.string.words_get_passcode).get();
            View page = page(passcodes, 0).getView();
            // The unreachable URL is set only after the page has opened, so only the generate
            // request fails.
            System.setProperty("lockcloud.url", gone.baseUrl());
            page.findViewById(R.id.gen_passcode).performClick();
            await(() -> passcodes.getString(R.string.Network_error_please_try_again).equals(ShadowToast.getTextOfLatestToast()));
            // The URL is restored before the next lock's screens open; the failed page must show
            // no progress and no code.
            System.setProperty("lockcloud.url", phone.server.baseUrl());
            assertFalse(progressShows());
            assertEquals("", passcode(page));
            // Cleared so the next lock's wait can't match this toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void aMonthPasscodeOfASceneThreeLockIsSentAsAMonthOne() throws Exception {
        // Binds a third lock, Porch with scene 3, to the demo user on the server; logging in again
        // brings it into the key list.
        phone.post("/room/binddingAdmin", token(), "lockData",
                "{lockName:'Porch',lockMac:'AA:BB:CC:DD:EE:33',lockVersion:{protocolType:5,protocolVersion:4,scene:3}}");
        MyApplication.getInstance().logout();
        Activity passcodes = openModule(openKey(logIn("demo@example.com", "demo1234"), "Porch"), R.string.words_get_passcode).get();
        View page = page(passcodes, 0).getView();
        ((WheelView) page.findViewById(R.id.id_unit)).setCurrentItem(4); // months, one
        page.findViewById(R.id.gen_passcode).performClick();
        await(() -> passcode(page).length() == 7);
        // The first passcode the server kept for Porch must carry keyboardPwdType 209.
        List<JsonObject> kept = phone.server.kept("passcodes", DoorkeyControlPanelActivity.mDoorkey.getLockId());
        assertEquals(209, kept.get(0).get("keyboardPwdType").getAsInt());
    }

    @Test
    public void aKeyLentForADayGetsNoPermanentPasscode() throws Exception {
        JSONObject gate = null;
        // Logs the friend in directly with the MD5 of the password to get a token, then takes
        // Gate's lockId from the friend's synced key list.
        String friend = phone.post("/user/login", null, "username", "friend@example.com", "password", DigitUtil.getMD5("friend123"))
                .getString("accessToken");
        JSONArray keys = phone.post("/check/syncData", friend).getJSONArray("keyList");
        for (int i = 0; i < keys.length(); i++)
            if ("Gate".equals(keys.getJSONObject(i).getString("lockName"))) gate = keys.getJSONObject(i);
        long now = System.currentTimeMillis();
        // The friend sends the demo user a Gate key that runs from an hour ago to a day ahead.
        phone.post("/key/send", friend, "lockId", gate.getString("lockId"), "receiverUsername", "demo@example.com", "keyRight", "1",
                "startDate", String.valueOf(now - 3600000), "endDate", String.valueOf(now + 86400000));
        MyApplication.getInstance().logout();
        Activity passcodes = openModule(openKey(logIn("demo@example.com", "demo1234"), "Gate"), R.string.words_get_passcode).get();
        View page = page(passcodes, 0).getView(); // the first unit, permanent
        page.findViewById(R.id.gen_passcode).performClick();
        // The toast is read with no wait, so the refusal happens on the click itself; after a
        // second of idling the code must still be empty.
        assertEquals(passcodes.getString(R.string.words_period_can_not_beyond_yours), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", passcode(page));
    }

    /** A pager's page, shown. */
    private static Fragment page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Switching without smooth scroll and running pending transactions attaches the page, and
        // instantiateItem then hands back that position's fragment.
        pager.setCurrentItem(position, false);
        ((FragmentActivity) activity).getSupportFragmentManager().executePendingTransactions();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static String passcode(View page) {
        return ((TextView) page.findViewById(R.id.passcode)).getText().toString();
    }

    private static String name(ListView list) {
        // Builds row 0's view afresh from the adapter and reads its card_name text.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.card_name)).getText().toString();
    }
}
