package com.quavatec.android.client.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.StartAppTest;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import lockcloud.LockCloudServer;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The lock cloud stand-in through ScienerApi and ApiService as the app calls them: a lock that it
 * does not know gets the errorCode and alert that the callers show. The jobs that succeed (register,
 * login and sync, passcodes, cards, keypads) go through it in the screens' tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LockCloudTest {

    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone(StartAppTest.SEED);

    @Test
    public void anUnknownLockGetsTheErrorTheCallersShow() throws Exception {
        JSONObject login = call(ScienerApi.login("demo@example.com", "demo1234"));
        SPUtils.put(MyApplication.getContext(), "access_token", login.getString("accessToken"));
        MyApplication.appCache.setUserId(login.getString("uid"));
        int unknown = 999999;

        JSONObject passcode = call(ScienerApi.getKeyBoardPassword(login.getString("uid"), unknown, 4, 3, 0, 1000L, 2000L));
        assertEquals(LockCloudServer.NO_LOCK, passcode.optInt("errorCode"));
        assertFalse(passcode.optString("alert").isEmpty());
        assertEquals(LockCloudServer.NO_LOCK, RetrofitAPIManager.provideClientApi()
                .addWirelessKeyboard(unknown, "Hall pad", "WK-0001", "C1:22:33:44:55:66", 1).execute().body().errorCode);
    }

    /** Runs a request as the app does and returns the body that its callback reads. */
    private static JSONObject call(BaseRequest request) throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        request.execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, Response response) throws Exception {
                body.set(response.body().string());
            }
        });
        StartAppTest.await(() -> body.get() != null);
        return new JSONObject(body.get());
    }
}
