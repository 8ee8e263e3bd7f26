/*
 * Stand-in for okhttputils' BaseRequest (com.lzy.okhttputils is not served): url, headers, params
 * and tag of one request; execute runs it asynchronously and hands the buffered okhttp3.Response to
 * the callback on the main thread. A response that is not 2xx, a failure, or an exception thrown by
 * onResponse goes to onError; onAfter follows either way.
 */
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest {

    protected static String userAgent;

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return this;
    }

    public BaseRequest headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return this;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    protected abstract Request generateRequest();

    protected Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        return builder;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final Request request = generateRequest();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, Response raw) {
                final Response response;
                final T t;
                try (ResponseBody body = raw.body()) {
                    response = raw.newBuilder().body(ResponseBody.create(body.contentType(), body.bytes())).build();
                } catch (IOException e) {
                    deliverError(callback, call, null, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    deliverError(callback, call, response, new IOException("HTTP " + response.code()));
                    return;
                }
                try {
                    t = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    deliverError(callback, call, response, e);
                    return;
                }
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) return;
                        try {
                            // isFromCache is always false in this stub, which keeps no cache;
                            // okhttputils itself can answer from its cache under a cache mode and
                            // then passes true to onResponse.
                            callback.onResponse(false, t, request, response);
                        } catch (Exception e) {
                            callback.onError(false, call, response, e);
                            callback.onAfter(false, null, call, response, e);
                            return;
                        }
                        callback.onAfter(false, t, call, response, null);
                    }
                });
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                callback.onError(false, call, response, e);
                callback.onAfter(false, null, call, response, e);
            }
        });
    }
}
