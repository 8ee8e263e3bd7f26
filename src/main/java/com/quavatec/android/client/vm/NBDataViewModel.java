package com.quavatec.android.client.vm;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.ttlock.bl.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The addresses of the NB-IoT platform that NB locks report to, kept in AppCache.
 */
public class NBDataViewModel {

    /**
     * Fetches the addresses and keeps them; onLoaded, when given, runs once they are kept.
     */
    public static void getNBData(final Runnable onLoaded) {
        RetrofitAPIManager.provideClientApiString().getNBData().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject reply = new JSONObject(String.valueOf(response.body()));
                    if (reply.optInt("errorCode", 0) == 0 && reply.has("list")) {
                        MyApplication.appCache.setNBData(reply.getJSONArray("list").toString());
                        if (onLoaded != null) {
                            onLoaded.run();
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.d("NB data: " + e);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("NB data: " + t);
            }
        });
    }
}
