package com.quavatec.android.client.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardListObj;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.util.GsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import lockcloud.LockCloudServer;
import okhttp3.Request;
import okhttp3.Response;

/** The account, key, passcode, card and keypad jobs through ScienerApi and ApiService against the stand-in cloud. */
@RunWith(RobolectricTestRunner.class)
public class LockCloudTest {

    private LockCloudServer server;
    private final DBService db = DBService.getInstance(MyApplication.getInstance());

    @Before
    public void startCloud() {
        // ScienerApi keeps the context of the first Application it saw; each test has a new one.
        ScienerApi.mContext = MyApplication.getInstance();
        server = LockCloudServer.start(0);
        System.setProperty("lockcloud.url", server.baseUrl());
    }

    @After
    public void stopCloud() {
        System.clearProperty("lockcloud.url");
        server.stop();
    }

    /** Runs a request as the app does and returns the body its callback reads on the main thread. */
    private static JSONObject call(BaseRequest request) throws Exception {
        final AtomicReference<String> body = new AtomicReference<>();
        request.execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, Response response) throws Exception {
                body.set(response.body().string());
            }
        });
        for (int i = 0; i < 500 && body.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(body.get());
        return new JSONObject(body.get());
    }

    /** Registers and logs in as RegisterActivity and the login screen do; returns the uid. */
    private String registerAndLogIn(String account, String password) throws Exception {
        assertEquals(0, call(ScienerApi.getVerfixCode(account, 1)).optInt("errorCode"));
        JSONObject wrongCode = call(ScienerApi.register("", "", password, account, "000000"));
        assertEquals(LockCloudServer.CODE, wrongCode.optInt("errorCode"));
        JSONObject registered = call(ScienerApi.register("", "", password, account, server.sentCode(account)));
        assertEquals(account, registered.getString("userid"));

        JSONObject wrong = call(ScienerApi.login(account, password + "x"));
        assertEquals(LockCloudServer.WRONG_PASSWORD, wrong.optInt("errorCode"));
        assertTrue(wrong.getString("alert").length() > 0);
        JSONObject login = call(ScienerApi.login(account, password));
        assertEquals(0, login.optInt("errorCode"));
        SPUtils.put(MyApplication.getInstance(), "access_token", login.getString("accessToken"));
        MyApplication.appCache.setUserId(login.getString("uid"));
        return login.getString("uid");
    }

    /** Binds a lock as the lock-adding flow does, then syncs the user's keys into DBService. */
    private VirtualKey bindAndSync(ApiService api, String uid) throws Exception {
        LockData lock = new LockData();
        lock.lockName = "S1_0A12";
        lock.lockMac = "52:4A:0A:12:00:01";
        lock.lockVersion = "{\"protocolType\":5,\"protocolVersion\":3,\"scene\":2,\"groupId\":1,\"orgId\":1}";
        lock.adminPwd = "8273645190";
        lock.noKeyPwd = "1234567";
        api.lockInit("Front door", System.currentTimeMillis(), lock.toJson(), 0).execute();

        JSONArray keys = call(ScienerApi.asyncData(0)).getJSONArray("keyList");
        List<VirtualKey> synced = new ArrayList<>();
        for (int i = 0; i < keys.length(); i++) {
            VirtualKey key = GsonUtil.toObject(keys.getJSONObject(i).toString(), VirtualKey.class);
            key.setLockVersionId(LockVersion.getId(GsonUtil.toObject(keys.getJSONObject(i).getJSONObject("lockVersion").toString(), LockVersion.class)));
            synced.add(key);
        }
        db.saveKeyList(synced);
        List<VirtualKey> stored = db.getKeyListByUid(uid);
        assertEquals(1, stored.size());
        return stored.get(0);
    }

    @Test
    public void registeredUserBindsALockAndSyncsItsKey() throws Exception {
        String uid = registerAndLogIn("ann@example.com", "secret1");
        VirtualKey key = bindAndSync(RetrofitAPIManager.provideClientApi(), uid);

        assertEquals("Front door", key.getLockAlias());
        assertEquals("52:4A:0A:12:00:01", key.getLockMac());
        assertEquals("110301", key.getUserType());
        assertEquals("8273645190", key.getAdminPs());
        assertEquals("1234567", key.getAdminKeyboardPs());
        assertEquals(5, VirtualKey.getLockTypeFromLockVersion(db.getLockTypeByVersionId(key)));
    }

    @Test
    public void passcodesCardsAndKeypadsAreKeptPerLock() throws Exception {
        ApiService api = RetrofitAPIManager.provideClientApi();
        VirtualKey key = bindAndSync(api, registerAndLogIn("+8613800000001", "secret2"));
        int lockId = key.getLockId();

        JSONObject passcode = call(ScienerApi.getKeyBoardPassword(MyApplication.appCache.getUserId(), lockId, 4, 3, 0, 1000L, 2000L));
        assertTrue(passcode.getString("keyboardPwd").matches("\\d{7}"));
        assertEquals(0, call(ScienerApi.renameKeyBoardPassword(passcode.getInt("keyboardPwdId"), "Cleaner")).optInt("errorCode"));
        JSONObject unknownLock = call(ScienerApi.getKeyBoardPassword(MyApplication.appCache.getUserId(), lockId + 1000, 4, 3, 0, 1000L, 2000L));
        assertEquals(LockCloudServer.NO_LOCK, unknownLock.optInt("errorCode"));

        assertTrue(call(ScienerApi.addICCard(key.getUid(), lockId, "Blue card", "3051234567", 0, 0, 2)).optInt("cardId", -1) > 0);
        JSONObject cards = call(new ScienerApi(MyApplication.getInstance(), OkHttpUtils.getInstance()).getICCardList(MyApplication.appCache.getUserId(), lockId, 1, 20));
        assertEquals(1, cards.getInt("total"));
        JSONObject card = cards.getJSONArray("list").getJSONObject(0);
        assertEquals("Blue card 3051234567 1", card.getString("cardName") + " " + card.getString("cardNumber") + " " + card.getInt("status"));
        assertEquals(LockCloudServer.NO_GATEWAY, call(ScienerApi.addICCard(key.getUid(), lockId, "Red", "77", 0, 0, 1)).optInt("errorCode"));

        WirelessKeyboardObj keypad = api.addWirelessKeyboard(lockId, "Hall pad", "WK-0001", "C1:22:33:44:55:66", 1).execute().body();
        assertEquals(0, keypad.errorCode);
        WirelessKeyboardListObj keypads = api.wirelessKeyboardList(lockId).execute().body();
        assertEquals("Hall pad", keypads.list.get(0).wirelessKeyboardName);
        assertEquals(0, api.deleteWirelessKeyboard(keypad.wirelessKeyboardId).execute().body().errorCode);
        assertEquals(0, api.wirelessKeyboardList(lockId).execute().body().list.size());
        assertEquals(LockCloudServer.NO_LOCK, api.addWirelessKeyboard(lockId + 1000, "X", "1", "C1", 1).execute().body().errorCode);
    }
}
