/*
 * Tests ScienerApi's requests against a local HttpServer that records each request's auth headers,
 * version header, path and decoded form body. startServer binds a free port, points the
 * lockcloud.url system property at it, and stores the user id and access token that the requests
 * read, all before any test request is built. The server answers /room/queryDate with a date and
 * every other path with status 500. That lets the tests check both the success callback, delivered
 * on the main looper, and the error callback.
 */
package com.quavatec.android.client.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.StartAppTest;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.constant.Constant;
import com.quavatec.android.client.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ScienerApiTest {

    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone();

    private HttpServer server;
    /**
     * Written on the server's thread and read by the test thread after the wait, hence
     * AtomicReference; each holds only the latest request.
     */
    private final AtomicReference<String> form = new AtomicReference<>();
    private final AtomicReference<String> token = new AtomicReference<>();
    private final AtomicReference<String> version = new AtomicReference<>();
    private final AtomicReference<String> path = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Joined with | so one string shows token, operator uid and app id, e.g. tok|7|
            // followed by the app id.
            token.set(exchange.getRequestHeaders().getFirst("accessToken") + "|"
                    + exchange.getRequestHeaders().getFirst("operatorUid") + "|"
                    + exchange.getRequestHeaders().getFirst("appId"));
            version.set(exchange.getRequestHeaders().getFirst("version"));
            path.set(exchange.getRequestURI().getPath());
            // With \A as the delimiter, next() returns the whole body as one token, and URLDecoder
            // turns the form back into plain key=value pairs.
            form.set(URLDecoder.decode(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next(), "UTF-8"));
            boolean known = exchange.getRequestURI().getPath().equals("/room/queryDate");
            // Only queryDate succeeds; any other path gets 500 with an errorCode body.
            byte[] body = (known ? "{\"date\":1234}" : "{\"errorCode\":-1}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The uid "7" and token "tok" stored here are what the assertions below expect in the
        // headers and form.
        System.setProperty("lockcloud.url", "http://127.0.0.1:" + server.getAddress().getPort());
        MyApplication.appCache.setUserId("7");
        SPUtils.put(MyApplication.getInstance(), "access_token", "tok");
    }

    @After
    public void stopServer() {
        // stop(0) closes at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void postsTheFormAndDeliversTheResponseOnTheMainThread() throws Exception {
        final AtomicReference<String> got = new AtomicReference<>();
        ScienerApi.queryLockDate("7", 42).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, Response response) throws Exception {
                // Asserted inside the callback, so a delivery off the main looper throws before
                // got is set.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                // request.tag() is expected to be the path, giving "/room/queryDate 1234".
                got.set(request.tag() + " " + new JSONObject(response.body().string()).getLong("date"));
            }
        });
        StartAppTest.await(() -> got.get() != null);
        assertEquals("/room/queryDate 1234", got.get());
        assertEquals("tok|7|" + Constant.appId, token.get());
        // Checked as a substring because the test does not pin the value after uniqueid=.
        assertTrue(form.get(), form.get().contains("operatorUid=7&lockId=42&uniqueid="));
    }

    @Test
    public void aRequestCarriesItsApiVersionAndTheDeleteCodeGoesToModifyPwd() throws Exception {
        final AtomicReference<String> done = new AtomicReference<>();
        // Both callbacks set done because login gets a 500 from this server; the test only needs
        // the request to have arrived.
        JsonCallback callback = new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, Response response) {
                done.set("onResponse");
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                done.set("onError");
            }
        };
        ScienerApi.login("demo@example.com", "demo1234").execute(callback);
        StartAppTest.await(() -> done.get() != null);
        // The version header travels with each request, and login is expected to send 2.1.
        assertEquals("/user/login 2.1", path.get() + " " + version.get());

        // Cleared so the second wait needs a new callback and does not pass on the first result.
        done.set(null);
        // modifyPwd is an instance method, so a ScienerApi is built on the application and the
        // shared OkHttpUtils.
        new ScienerApi(MyApplication.getInstance(), OkHttpUtils.getInstance()).modifyPwd("7", 42, "1234567", 2).execute(callback);
        StartAppTest.await(() -> done.get() != null);
        assertEquals("/room/modifyPwd", path.get());
        assertTrue(form.get(), form.get().contains("password=1234567&passwordType=2"));
    }

    @Test
    public void aFailedRequestReachesOnError() throws Exception {
        final AtomicReference<String> failed = new AtomicReference<>();
        ScienerApi.checkPassword("7", "pw").execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, Response response) {
                failed.set("onResponse");
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // response.code() carries the server status, 500 for any path other than
                // queryDate.
                failed.set("onError " + response.code());
            }
        });
        StartAppTest.await(() -> failed.get() != null);
        assertEquals("onError 500", failed.get());
    }
}
