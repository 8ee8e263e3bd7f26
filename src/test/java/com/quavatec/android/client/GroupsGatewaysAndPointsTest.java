/*
 * Robolectric tests that drive the app from its login through the main screen's settings and
 * profile screens, then check the outcome both in the views and on the server the Phone rule
 * provides. Each test logs in through StartAppTest's helpers, opens each started screen with
 * open() and waits with await() for background work. Some first change the server directly with
 * phone.post, as another phone would, so the app learns of the change only through its sync. The
 * private helpers find screens, list entries and dialog items, register accounts and read gateway
 * names. transferToKim finishes a lock or gateway transfer the same way for both transfer tests.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.answer;
import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.clickText;
import static com.quavatec.android.client.StartAppTest.controller;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.startToLogin;
import static com.quavatec.android.client.StartAppTest.texts;
import static com.quavatec.android.client.StartAppTest.token;
import static com.quavatec.android.client.StartAppTest.type;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.KeyParent;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import de.greenrobot.event.EventBus;

/**
 * Key groups, lock users, gateway and lock transfer, the points mall and records, and binding a
 * phone number, from the app's start against the lock cloud stand-in (stubs/lockcloud/seed.json:
 * the demo user has two locks, two gateways and two point records).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsGatewaysAndPointsTest {

    /**
     * The rule builds the phone and its server from StartAppTest.SEED; tests reach that server
     * through phone.post and phone.server.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone(StartAppTest.SEED);

    @Test
    public void makeGroupsPutAKeyInOneRenameAndDeleteThem() throws Exception {
        LoginActivity login = startToLogin();
        type(login, R.id.account, "demo@example.com");
        type(login, R.id.password, "demo1234");
        login.findViewById(R.id.login).performClick();
        ActivityController<MainActivity> main = controller(login);
        // Waiting until Front door is listed means the first key sync has finished before any
        // group is edited.
        await(() -> groupOf(main.get(), "Front door") != null);
        // settings() taps the key group row; open() then returns the groups screen that this tap
        // started.
        Activity groups = open(settings(main.get(), R.id.gesture_group_rv));
        ListView list = groups.findViewById(R.id.list_view);
        groups.findViewById(R.id.add).performClick();
        answer("Work");
        // Each add waits for the count to grow before the next one, so the second group is added
        // only once the first is listed.
        await(() -> list.getCount() == 1);
        groups.findViewById(R.id.add).performClick();
        answer("Home");
        await(() -> list.getCount() == 2);

        shadowOf(list).performItemClick(0); // Home: the groups go by name
        // The entry text is built from the same string resource with the lock name, so it matches
        // the dialog item exactly.
        choose(groups.getString(R.string.words_add_key_to_group, "Front door"));
        String uid = MyApplication.appCache.getUserId();
        DBService db = DBService.getInstance(groups);
        // The seed has two locks, so the ungrouped count dropping from 2 to 1 shows the grouping
        // was stored locally.
        await(() -> db.getNoGroupKeyList(uid).size() == 1);
        // Pausing and resuming redraws the main screen, so the two assertions see the stored
        // grouping rather than the list from before the change.
        main.pause().resume();
        assertEquals("Home", groupOf(main.get(), "Front door"));
        assertEquals(groups.getString(R.string.words_nogroup), groupOf(main.get(), "Garage"));
        // The last sync time is taken first; a later time after the REFRESH_MAIN_KEYLIST event
        // proves a server sync ran, and the repeat check shows that sync kept Front door under
        // Home.
        long synced = db.getAsyncDataTime(uid);
        MyEvent push = new MyEvent();
        push.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
        EventBus.getDefault().post(push);
        await(() -> db.getAsyncDataTime(uid) > synced);
        assertEquals("Home", groupOf(main.get(), "Front door"));

        // After Home is renamed, House still sorts before Work, so position 1 is Work and deleting
        // it leaves House alone at position 0.
        shadowOf(list).performItemClick(0);
        choose(groups.getString(R.string.words_rename_ic));
        answer("House");
        await(() -> "House".equals(list.getItemAtPosition(0)));
        shadowOf(list).performItemClick(1);
        choose(groups.getString(R.string.words_delete));
        await(() -> list.getCount() == 1);
        assertEquals("House", list.getItemAtPosition(0));
    }

    @Test
    public void aKeyGroupedOnAnotherPhoneIsListedUnderItsGroup() throws Exception {
        // The server expects the MD5 of the password, as the app sends it; the token is used only
        // for server-side setup.
        String demo = phone.post("/user/login", null, "username", "demo@example.com", "password", DigitUtil.getMD5("demo1234")).getString("accessToken");
        // The key is moved into a new group on the server before the app logs in, so the app can
        // learn of the group only from its sync.
        JSONObject key = phone.post("/check/syncData", demo).getJSONArray("keyList").getJSONObject(0);
        String groupId = phone.post("/keyGroup/add", demo, "groupName", "Cellar racks").getString("groupId");
        phone.post("/key/modifyGroup", demo, "keyId", key.getString("keyId"), "groupId", groupId);
        // The lock name is read from the key, since which lock comes first in keyList is up to the
        // server.
        String lockName = key.getString("lockName");
        MainActivity main = logIn("demo@example.com", "demo1234");
        await(() -> "Cellar racks".equals(groupOf(main, lockName)));
    }

    @Test
    public void lockUsersAreThoseWithKeysThenThoseWhoseKeysExpired() throws Exception {
        String demo = phone.post("/user/login", null, "username", "demo@example.com", "password", DigitUtil.getMD5("demo1234")).getString("accessToken");
        String lockId = phone.post("/check/syncData", demo).getJSONArray("keyList").getJSONObject(0).getString("lockId");
        // Both receivers must exist on the server before keys can be sent to them.
        register("kim@example.com");
        register("lee@example.com");
        phone.post("/key/send", demo, "lockId", lockId, "receiverUsername", "kim@example.com");
        // Lee's key runs from startDate 1000 to endDate 2000, a period already over, so lee is
        // expected among the expired users while kim's key has no end.
        phone.post("/key/send", demo, "lockId", lockId, "receiverUsername", "lee@example.com", "startDate", "1000", "endDate", "2000");
        Activity users = open(settings(logIn("demo@example.com", "demo1234"), R.id.rl_lock_user_manage));
        // Each list is expected to show the user name followed by the account, and nothing else.
        await(() -> texts(users.findViewById(R.id.users)).equals(Arrays.asList("kim", "kim@example.com"))
                && texts(users.findViewById(R.id.expired_users)).equals(Arrays.asList("lee", "lee@example.com")));
    }

    @Test
    public void transferOneOfTwoGatewaysButNotWithAWrongCode() throws Exception {
        // The receiver's account must exist for the transfer to be accepted.
        register("kim@example.com");
        Activity transfer = open(settings(logIn("demo@example.com", "demo1234"), R.id.nav_transfer_gateway));
        RecyclerView gateways = transfer.findViewById(R.id.recycler_view);
        // The seed gives demo two gateways; the transfer button stays disabled until one is
        // chosen.
        await(() -> gateways.getChildCount() == 2);
        assertFalse(transfer.findViewById(R.id.transfer).isEnabled());
        clickText(gateways, "Garage gateway");
        type(transfer, R.id.receiver, "kim@example.com");
        // A code that was never sent is refused with a toast and the screen stays open;
        // transferToKim then types the code the server really sent.
        type(transfer, R.id.code, "000000");
        transfer.findViewById(R.id.transfer).performClick();
        await(() -> "The verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(transfer.isFinishing());
        transferToKim(transfer, phone);
        // After the transfer demo's gateway list holds only Hall gateway, and kim's list, read
        // with kim's own token, holds Garage gateway.
        assertEquals("[\"Hall gateway\"]", plugNames(token()));
        String kim = phone.post("/user/login", null, "username", "kim@example.com", "password", DigitUtil.getMD5("kimkim12")).getString("accessToken");
        assertEquals("[\"Garage gateway\"]", plugNames(kim));
    }

    @Test
    public void aTransferredLockLeavesTheKeyList() throws Exception {
        register("kim@example.com");
        Activity main = logIn("demo@example.com", "demo1234");
        // Waits for the sync so that Garage is in the key list before it is transferred away.
        await(() -> groupOf(main, "Garage") != null);
        Activity transfer = open(settings(main, R.id.nav_transfer));
        RecyclerView locks = transfer.findViewById(R.id.recycler_view);
        await(() -> locks.getChildCount() == 2);
        assertEquals("Garage", texts(locks.getChildAt(1)).get(0));
        // Row 1 is Garage, so checking its box selects only that lock for the transfer.
        locks.getChildAt(1).findViewById(R.id.checkbox).performClick();
        transferToKim(transfer, phone);
        // Garage must leave the main key list while Front door stays.
        await(() -> groupOf(main, "Garage") == null);
        assertNotNull(groupOf(main, "Front door"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void pointRecordsUnderTheRightTotalOnTheFirstVisit() throws Exception {
        Activity profile = profile();
        // The expected total is the format string filled with 120, the sum of the two seeded
        // records, +100 and +20.
        String total = profile.getString(R.string.words_jifen_no, 120);
        await(() -> total.contentEquals(((TextView) profile.findViewById(R.id.point)).getText()));
        profile.findViewById(R.id.point).performClick();
        Activity detail = open(profile);
        // The detail screen repeats the same total as the profile showed.
        assertEquals(total, ((TextView) detail.findViewById(R.id.point)).getText().toString());
        RecyclerView records = detail.findViewById(R.id.recycler_view);
        // Each record is listed as its description followed by its amount, in the server's order.
        await(() -> texts(records).equals(Arrays.asList("Registered", "+100", "Unlocked with the app", "+20")));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void pointsMallOpensTheMallPage() throws Exception {
        Activity profile = profile();
        profile.findViewById(R.id.point_mall).performClick();
        // open() returns the mall screen that the tap started, which holds the WebView.
        WebView page = open(profile).findViewById(R.id.web_view);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // Fetches the URL the WebView was last told to load and checks that the page names the
        // demo user's 120 points.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), UTF_8).contains("Demo: 120 points"));
        }
    }

    @Test
    public void bindAPhoneNumberUnderAnotherCountrysCode() throws Exception {
        Activity profile = profile();
        profile.findViewById(R.id.myinfo_email_edit).performClick();
        // The bind screen's controller is kept so that the country choice can later be delivered
        // to it as a new intent.
        ActivityController<Activity> bind = controller(profile);
        bind.get().findViewById(R.id.rl_city).performClick();
        Activity selectCity = open(bind.get());
        // Item 3 of the country list is chosen; the assertion below shows it is Japan +81.
        shadowOf((ListView) selectCity.findViewById(R.id.list_view)).performItemClick(3);
        // The country screen hands its choice back by starting the bind screen again, so that
        // started intent is passed on to the existing bind screen.
        bind.newIntent(shadowOf(selectCity).getNextStartedActivity());
        assertEquals("Japan +81", ((TextView) bind.get().findViewById(R.id.city)).getText().toString());
        type(bind.get(), R.id.account, "9012345678");
        bind.get().findViewById(R.id.get_code).performClick();
        // The code is looked up by the full number, the country code followed by the local number.
        await(() -> phone.server.sentCode("+819012345678") != null);
        type(bind.get(), R.id.code, phone.server.sentCode("+819012345678"));
        bind.get().findViewById(R.id.submit).performClick();
        // The bind screen finishes on success; the server must then hold the country code and the
        // number as separate fields.
        await(bind.get()::isFinishing);
        JSONObject info = phone.post("/user/getUserInfo", token());
        assertEquals("+81 9012345678", info.getString("countryCode") + " " + info.getString("mobile"));
    }

    /** Taps the settings row of MainActivity's settings screen, which opens the row's screen. */
    private static Activity settings(Activity main, int row) throws Exception {
        main.findViewById(R.id.tv_setting).performClick();
        // The settings screen is the activity the tap on tv_setting started; it is returned so
        // tests can open the row's screen from it.
        Activity settings = open(main);
        settings.findViewById(row).performClick();
        return settings;
    }

    /**
     * Logs in as demo and opens the personal account screen from the main screen.
     */
    private static Activity profile() throws Exception {
        Activity main = logIn("demo@example.com", "demo1234");
        main.findViewById(R.id.tv_personal_account).performClick();
        return open(main);
    }

    /** Transfers what is checked on the lock or gateway transfer screen to kim, with the code sent to demo. */
    static void transferToKim(Activity transfer, StartAppTest.Phone phone) throws Exception {
        type(transfer, R.id.receiver, "kim@example.com");
        transfer.findViewById(R.id.get_code).performClick();
        // The code goes to demo, the sender, not to kim; the test waits until the server has
        // recorded it before typing it.
        await(() -> phone.server.sentCode("demo@example.com") != null);
        type(transfer, R.id.code, phone.server.sentCode("demo@example.com"));
        transfer.findViewById(R.id.transfer).performClick();
        // The transfer screen finishing marks a transfer the server accepted.
        await(transfer::isFinishing);
    }

    /**
     * Collects the gateway names the server lists for the token's user into a JSON array string,
     * so tests compare it with text such as ["Hall gateway"].
     */
    private String plugNames(String token) throws Exception {
        JSONArray names = new JSONArray();
        JSONArray plugs = phone.post("/plug/list", token).getJSONArray("list");
        for (int i = 0; i < plugs.length(); i++) names.put(plugs.getJSONObject(i).getString("plugName"));
        return names.toString();
    }

    /** Registers the email account (password kimkim12), as another phone does. */
    private void register(String account) {
        // Asks the server to send a code and then registers with that code and the MD5 of
        // kimkim12, the form the server expects.
        phone.post("/user/sendValidationCode", null, "account", account);
        phone.post("/user/register", null, "email", account, "password", DigitUtil.getMD5("kimkim12"),
                "verificationCode", phone.server.sentCode(account));
    }

    /** The name of the group under which MainActivity lists the lock's key, or null. */
    private static String groupOf(Activity main, String lockName) {
        // Walks every group and child of the key list's adapter and returns the first group
        // holding the lock's key, so null means the lock is not listed at all.
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.key_list)).getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++)
            for (int child = 0; child < adapter.getChildrenCount(group); child++)
                if (lockName.equals(((VirtualKey) adapter.getChild(group, child)).getLockName()))
                    return ((KeyParent) adapter.getGroup(group)).getGroupName();
        return null;
    }

    /** Taps the entry of the latest list dialog. */
    private static void choose(String entry) {
        // The entry is found by its text; an entry missing from the dialog gives index -1.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(entry));
    }
}
