package com.quavatec.android.client.callback;

import com.lzy.okhttputils.callback.AbsCallback;
import com.ttlock.bl.sdk.util.GsonUtil;

import okhttp3.Response;

/**
 * Callback of a ScienerApi request. The body is left unread for onResponse, which reads it itself;
 * given a class, the body is also parsed into it from a copy and handed on as t.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        if (clazz == null) {
            return null;
        }
        return GsonUtil.toObject(response.peekBody(Long.MAX_VALUE).string(), clazz);
    }
}
