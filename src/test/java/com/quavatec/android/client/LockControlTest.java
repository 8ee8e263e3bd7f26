package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.startToLogin;
import static com.quavatec.android.client.StartAppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;

import lockcloud.LockCloudServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The lock control panel, from the launcher and logged in: unlock over Bluetooth (asked for when
 * off), lock through the gateway, a frozen key, a parking lock.
 */
@RunWith(RobolectricTestRunner.class)
public class LockControlTest {

    private static final String SEED = "{\"users\": ["
            + "{\"account\": \"owner@example.com\", \"password\": \"owner123\", \"locks\": [{\"lockName\": \"Door\", \"gateway\": \"G2\"},"
            + " {\"lockName\": \"Car park\", \"lockVersion\": {\"protocolType\": 10, \"protocolVersion\": 1, \"scene\": 1, \"groupId\": 1, \"orgId\": 1}}]},"
            + "{\"account\": \"guest@example.com\", \"password\": \"guest123\"}]}";

    private LockCloudServer server;

    @Before
    public void startServer() throws Exception {
        LockSimulator.reset();
        server = LockCloudServer.start(0);
        server.seed(new StringReader(SEED));
        System.setProperty("lockcloud.url", server.baseUrl());
        Field context = ScienerApi.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, MyApplication.getContext());
    }

    @After
    public void stopServer() {
        System.clearProperty("lockcloud.url");
        server.stop();
    }

    @Test
    public void theOwnerUnlocksLocksThroughTheGatewayAndMovesTheParkingLock() throws Exception {
        Activity main = logIn("owner@example.com", "owner123");
        DoorkeyControlPanelActivity panel = openKey(main, "Door");
        LockSimulator.Lock lock = LockSimulator.placeInRange(DoorkeyControlPanelActivity.mDoorkey.convert2LockData());
        lock.battery = 42;

        // Bluetooth is off: the screen asks for it, and unlocks once it is on.
        panel.findViewById(R.id.lock_bg).performClick();
        ShadowActivity.IntentForResult request = shadowOf(panel).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(panel).receiveResult(request.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertFalse(lock.locked);
        assertEquals(panel.getString(R.string.words_opendoor_successs), dialogText());
        // The lock's record of the unlock reaches the server, with the battery the lock told.
        String token = (String) SPUtils.get(panel, "access_token", "");
        await(() -> {
            try {
                return key(token, "Door").get("battery").getAsInt() == 42;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });

        // A long press locks through the lock's gateway.
        panel.findViewById(R.id.lock_bg).performLongClick();
        await(() -> panel.getString(R.string.words_locked_remotely).equals(ShadowToast.getTextOfLatestToast()));

        DoorkeyControlPanelActivity park = openKey(main, "Car park");
        LockSimulator.Lock parking = LockSimulator.placeInRange(DoorkeyControlPanelActivity.mDoorkey.convert2LockData());
        park.findViewById(R.id.carey_item_btn_down).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(parking.locked);
        assertEquals(park.getString(R.string.words_car_lowering), dialogText());
        park.findViewById(R.id.carey_item_btn_up).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(parking.locked);
        assertEquals(park.getString(R.string.words_car_raising), dialogText());
    }

    @Test
    public void aFrozenKeyIsRefused() throws Exception {
        String token = call("/user/login", null, "username", "owner@example.com", "password", DigitUtil.getMD5("owner123"))
                .get("accessToken").getAsString();
        String lockId = key(token, "Door").get("lockId").getAsString();
        String keyId = call("/key/send", token, "lockId", lockId, "receiverUsername", "guest@example.com").get("keyId").getAsString();
        call("/key/freeze", token, "lockId", lockId, "keyId", keyId);

        DoorkeyControlPanelActivity panel = openKey(logIn("guest@example.com", "guest123"), "Door");
        LockSimulator.Lock lock = LockSimulator.placeInRange(DoorkeyControlPanelActivity.mDoorkey.convert2LockData());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        panel.findViewById(R.id.lock_bg).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(panel.getString(R.string.words_state_blocked), ShadowToast.getTextOfLatestToast());
        assertTrue(lock.locked);
    }

    private static Activity logIn(String account, String password) throws Exception {
        LoginActivity login = startToLogin();
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return open(login);
    }

    /** Taps the lock's key in MainActivity's list, once the list has it. */
    private static DoorkeyControlPanelActivity openKey(Activity main, String lockName) throws Exception {
        ExpandableListView list = main.findViewById(R.id.key_list);
        int[] position = {-1};
        await(() -> {
            for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++)
                for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(group); child++)
                    if (lockName.equals(((VirtualKey) list.getExpandableListAdapter().getChild(group, child)).getLockName()))
                        position[0] = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
            return position[0] >= 0;
        });
        list.performItemClick(null, position[0], 0);
        return (DoorkeyControlPanelActivity) open(main);
    }

    /** The text of the dialog shown last (UnlockDialog: what happened, then the time). */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup panel = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) panel.getChildAt(0)).getText().toString();
    }

    /** The user's key of the lock, as the server syncs it. */
    private JsonObject key(String token, String lockName) throws IOException {
        for (JsonElement key : call("/check/syncData", token).getAsJsonArray("keyList"))
            if (lockName.equals(key.getAsJsonObject().get("lockName").getAsString())) return key.getAsJsonObject();
        return null;
    }

    private JsonObject call(String path, String token, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(body.build());
        if (token != null) request.header("accessToken", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
