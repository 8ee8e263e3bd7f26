package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.startToLogin;
import static com.quavatec.android.client.StartAppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavatec.android.client.activity.FoundBongActivity;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lockcloud.LockCloudServer;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The lock settings jobs, from the app's start to the control panel of the tenant's lock, against
 * the lock cloud stand-in and the simulated lock.
 */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {

    private static final String SEED = "{users:[{account:'tenant@example.com',password:'tenant123',"
            + "locks:[{lockName:'Flat 3',companyId:9}]}],companies:[{companyId:9,companyName:'Riverside Apartments',"
            + "customerServiceTelephone:'5550100',pointInfo:'Pay on time for points',"
            + "bills:[{amount:1200,rentCollectDate:4102488000000,status:1}]}]}";

    private LockCloudServer server;
    private Activity panel;
    private VirtualKey key;
    private LockSimulator.Lock lock;

    @Before
    public void startAtThePanel() throws Exception {
        server = LockCloudServer.start(0);
        server.seed(new StringReader(SEED));
        System.setProperty("lockcloud.url", server.baseUrl());
        Field context = ScienerApi.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, MyApplication.getContext());
        LockSimulator.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        LoginActivity login = startToLogin();
        type(login, R.id.account, "tenant@example.com");
        type(login, R.id.password, "tenant123");
        login.findViewById(R.id.login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = open(login);
        ExpandableListView list = main.findViewById(R.id.key_list);
        await(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        list.performItemClick(null, 1, 0);
        panel = open(main);
        key = (VirtualKey) panel.getIntent().getSerializableExtra("mDoorkey");
        lock = LockSimulator.placeInRange(key.convert2LockData());
    }

    @After
    public void stopServer() {
        System.clearProperty("lockcloud.url");
        server.stop();
    }

    @Test
    public void adminPasscodeIsSetReadBackAndTooShortOnesAreRefused() throws Exception {
        panel.findViewById(R.id.admin_passcode).performClick();
        Activity admin = open(panel);
        admin.findViewById(R.id.rl_code).performClick();
        answer("123");
        assertEquals(admin.getString(R.string.check_adminpassword_length), ShadowToast.getTextOfLatestToast());

        admin.findViewById(R.id.rl_code).performClick();
        answer("45678");
        TextView code = admin.findViewById(R.id.tv_code);
        await(() -> "45678".equals(code.getText().toString()));
        assertEquals("45678", lock.adminPasscode);
        assertEquals("45678", DigitUtil.decodeLockData(serverKey().get("adminKeyboardPs").getAsString()));

        lock.adminPasscode = "9081726";
        admin.findViewById(R.id.tv_upload_lock_admin_code).performClick();
        await(() -> "9081726".equals(code.getText().toString()));
        assertEquals("9081726", DigitUtil.decodeLockData(serverKey().get("adminKeyboardPs").getAsString()));
    }

    @Test
    public void erasePasscodeIsSetWhenTheLockIsTouched() throws Exception {
        panel.findViewById(R.id.erase_passcode).performClick();
        Activity erase = open(panel);
        erase.findViewById(R.id.rl_code).performClick();
        answer("7654321");
        answer(null);
        LockSimulator.placeInRange(key.getLockMac());
        await(erase::isFinishing);
        assertEquals("7654321", lock.erasePasscode);
    }

    @Test
    public void wristbandPasscodeIsSetOnTheLockAndTheServer() throws Exception {
        Activity wristband = openModule(R.string.words_wrist_manage);
        wristband.findViewById(R.id.set_passcode).performClick();
        answer("135790");
        TextView passcode = wristband.findViewById(R.id.wristband_passcode);
        await(() -> "135790".equals(passcode.getText().toString()));
        assertEquals("135790", lock.wristKey);
        await(() -> DBService.getInstance(wristband).getAllBondRepeaterWithUid(MyApplication.appCache.getUserId()).isEmpty());
        assertEquals("135790", serverKey().get("bondPassword").getAsString());
        wristband.findViewById(R.id.add_wristband).performClick();
        Activity found = open(wristband);
        assertTrue(found instanceof FoundBongActivity);
        assertEquals("135790", ((TextView) found.findViewById(R.id.wristband_passcode)).getText().toString());
    }

    @Test
    public void apartmentAssistantShowsItsBannerAndBills() throws Exception {
        Activity apart = openModule(R.string.words_apart_manage);
        await(() -> texts(apart.findViewById(R.id.ll_apart)).contains("Riverside Apartments"));
        assertTrue(texts(apart.findViewById(R.id.ll_apart)).contains("5550100"));
        ListView bills = ((ViewPager) apart.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.list_view);
        await(() -> bills.getChildCount() == 1);
        List<String> row = texts(bills.getChildAt(0));
        assertTrue(row.toString(), row.contains("1200.0") && row.contains("2100.01.01") && row.contains(apart.getString(R.string.words_unpaid)));
    }

    /** Clicks the control panel's module with this name and opens its screen. */
    private Activity openModule(int name) throws Exception {
        ViewGroup modules = panel.findViewById(R.id.modules);
        for (int i = 0; i < modules.getChildCount(); i++)
            if (texts(modules.getChildAt(i)).contains(panel.getString(name))) modules.getChildAt(i).performClick();
        return open(panel);
    }

    /** Types into the latest dialog's field (when given) and taps its last button. */
    private static void answer(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        View last = null;
        for (View v : views) {
            if (v instanceof EditText && input != null) ((EditText) v).setText(input);
            else if (v instanceof TextView && v.isClickable()) last = v;
        }
        last.performClick();
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
    }

    private static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** The user's key of the lock as the server sends it now. */
    private JsonObject serverKey() throws Exception {
        JsonObject[] reply = new JsonObject[1];
        ScienerApi.asyncData(0).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, Response response) throws java.io.IOException {
                reply[0] = JsonParser.parseString(response.body().string()).getAsJsonObject();
            }
        });
        await(() -> reply[0] != null);
        return reply[0].getAsJsonArray("keyList").get(0).getAsJsonObject();
    }
}
