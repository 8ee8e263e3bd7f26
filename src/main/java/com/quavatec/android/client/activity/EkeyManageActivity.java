package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.UserMangerAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The e-key holders of the key's lock (extra "mDoorkey"), as the lock cloud lists them.
 */
public class EkeyManageActivity extends BaseActivity {
    private static final int PAGE_SIZE = 100;

    private VirtualKey key;
    private UserMangerAdapter adapter;

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, EkeyManageActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekey_manage);
        initActionBar(R.string.words_key_manage);
        key = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        adapter = new UserMangerAdapter(this, new ArrayList<>(), key);
        ((ListView) getView(R.id.listview)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pd.show();
        new ScienerApi(this, OkHttpUtils.getInstance()).getallekeyByLock(TAG, MyApplication.appCache.getUserId(),
                key.getLockId(), "", "", 1, PAGE_SIZE).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject jo = new JSONObject(response.body().string());
                if (jo.optInt("errorCode") == 0) {
                    List<UserEkeyManager> list = GsonUtil.toObject(jo.getJSONArray("list").toString(), new TypeToken<List<UserEkeyManager>>() {
                    });
                    adapter.update(list);
                } else {
                    ErrorUtil.showErrorMsg(jo);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
