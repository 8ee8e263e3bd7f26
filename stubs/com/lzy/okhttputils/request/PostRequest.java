/*
 * Stand-in for okhttputils' PostRequest (com.lzy.okhttputils is not served): the params sent as an
 * application/x-www-form-urlencoded body.
 */
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest {

    public PostRequest(String url) {
        super(url);
    }

    /** The User-Agent header of every request from now on. */
    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    @Override
    protected Request generateRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return requestBuilder().post(body.build()).build();
    }
}
