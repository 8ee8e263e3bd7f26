package com.quavatec.android.client.old.net;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.constant.Constant;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.Map;

import lockcloud.LockCloudHosts;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Synchronous form POST to the old server, for worker threads. The version goes in the "version"
 * header with the app's identity and the session token. Returns the response body, or "" when the
 * request fails or the server does not answer 2xx.
 */
public class HttpRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String sendPost(String url, String version, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request request = new Request.Builder().url(LockCloudHosts.resolve(url))
                .header("version", version)
                .header("appId", Constant.appId)
                .header("appSecret", Constant.appSecret)
                .header("accessToken", (String) SPUtils.get(MyApplication.getContext(), "access_token", ""))
                .post(body.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : "";
        } catch (IOException e) {
            LogUtil.e("sendPost " + url + ": " + e, true);
            return "";
        }
    }
}
