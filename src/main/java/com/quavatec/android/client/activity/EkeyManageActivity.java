/*
 * Lists the e-key holders of a key's lock. onCreate reads the key and attaches an adapter that
 * starts empty. Every onResume fetches the first page from the server and hands the parsed list to
 * adapter.update, so the list is refreshed whenever the user returns from another screen.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.UserMangerAdapter;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-key holders of the key's lock (extra "mDoorkey"), as the lock cloud lists them.
 */
public class EkeyManageActivity extends BaseActivity {
    /**
     * Only page 1 is ever requested, so at most this many holders are shown.
     */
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
        // The two empty strings and page 1 go to getallekeyByLock as they are. getJSONArray
        // requires a "list" field in the response, and Gson turns its text into UserEkeyManager
        // objects.
        post(new ScienerApi(this, OkHttpUtils.getInstance()).getallekeyByLock(TAG, MyApplication.appCache.getUserId(),
                key.getLockId(), "", "", 1, PAGE_SIZE), jo -> adapter.update(GsonUtil.toObject(jo.getJSONArray("list").toString(),
                new TypeToken<List<UserEkeyManager>>() {
                })));
    }
}
