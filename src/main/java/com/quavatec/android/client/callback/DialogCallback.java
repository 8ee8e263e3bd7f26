package com.quavatec.android.client.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A JsonCallback that shows a progress dialog over the screen while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Activity activity;
    private ProgressDialog dialog;

    public DialogCallback(Context context, Class<T> clazz) {
        super(clazz);
        if (context instanceof Activity) {
            activity = (Activity) context;
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (dialog != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
