/*
 * Keeps the key list in step with the server and draws it from the local database. syncData runs
 * once on creation and again whenever a REFRESH_MAIN_KEYLIST event arrives; its reply rewrites the
 * stored keys, groups and sync time, then redraws. showKeys reads only the database, so onResume
 * can redraw each time the screen comes back, together with the unread-message dot. The activity
 * stays registered on EventBus from onCreate to onDestroy, which lets other screens ask it to
 * resync or to refresh the dot.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.ExpandDoorKeyListAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityMainBinding;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.KeyParent;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * The user's keys, by group: synced from the server into the database, shown from the database.
 * A key opens its control panel.
 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private ExpandDoorKeyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        getToolBar().setTitle(R.string.app_name);
        binding.tvPersonalAccount.setText(getString(R.string.left_menu_words_account) + SPUtils.get(mContext, "userName", ""));
        // The adapter starts empty; showKeys hands it the grouped keys later.
        adapter = new ExpandDoorKeyListAdapter(this, new ArrayList<KeyParent>());
        binding.keyList.setAdapter(adapter);
        binding.keyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(mContext, DoorkeyControlPanelActivity.class);
                // mDoorkey is the extra name the key screens read their key from.
                intent.putExtra("mDoorkey", adapter.getChild(groupPosition, childPosition));
                start_activity(intent);
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
        EventBus.getDefault().register(this);
        syncData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showKeys();
        refreshMessageIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate, so a destroyed screen stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_personal_account:
                start_activity(PersonalAccountActivity.class);
                break;
            case R.id.tv_setting:
                start_activity(SystemSettingActivity.class);
                break;
        }
    }

    public void onEventMainThread(MyEvent event) {
        if (event.getOperator() == EventOperator.REFRESH_MAIN_KEYLIST) {
            syncData();
        } else if (event.getOperator() == EventOperator.REFRESH_MESSAGE_ICON) {
            refreshMessageIcon();
        }
    }

    private void showKeys() {
        String uid = MyApplication.appCache.getUserId();
        List<VirtualKey> keys = DBService.getInstance(mContext).getKeyListByUid(uid);
        // The database keys are grouped into the parent rows that the expandable list shows.
        List<KeyParent> keyParents = VirtualKey.parseListForLocalKeyParent(keys, mContext, uid, false);
        adapter.updateExpandListView(keyParents);
        adapter.notifyDataSetChanged();
        // Every group is expanded again after each redraw, so all keys are visible without tapping
        // a group.
        for (int i = 0; i < keyParents.size(); i++) {
            binding.keyList.expandGroup(i);
        }
    }

    private void refreshMessageIcon() {
        // A missing flag reads as true, so the dot stays hidden until something stores false.
        boolean readed = (boolean) SPUtils.get(mContext, "msg_readed", true);
        binding.messageDot.setVisibility(readed ? View.GONE : View.VISIBLE);
    }

    /**
     * The server sends all the user's keys; they replace the stored ones, except the locks not yet
     * uploaded (lock id 0). Its key groups replace the stored ones as SystemSettingActivity's case 3
     * does, when it has any.
     */
    private void syncData() {
        final String uid = MyApplication.appCache.getUserId();
        final DBService db = DBService.getInstance(mContext);
        ScienerApi.asyncData(db.getAsyncDataTime(uid)).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response)
                    throws IOException, JSONException {
                // The raw body is parsed by hand. A non-zero errorCode shows the server's message
                // and returns before the database is touched, so the stored keys stay as they
                // were.
                JSONObject jo = new JSONObject(response.body().string());
                if (jo.optInt("errorCode", 0) != 0) {
                    ErrorUtil.showErrorMsg(jo);
                    return;
                }
                JSONArray keyList = jo.getJSONArray("keyList");
                List<VirtualKey> keys = new ArrayList<>();
                for (int i = 0; i < keyList.length(); i++) {
                    JSONObject json = keyList.getJSONObject(i);
                    VirtualKey key = GsonUtil.toObject(json.toString(), VirtualKey.class);
                    // Each key keeps only an id for its lock version, derived by LockVersion.getId
                    // from the nested lockVersion object of the same JSON entry.
                    key.setLockVersionId(LockVersion.getId(GsonUtil.toObject(json.getJSONObject("lockVersion").toString(), LockVersion.class)));
                    keys.add(key);
                }
                List<KeyGroup> groups = GsonUtil.toObject(jo.getJSONArray("keyGroupList").toString(), new TypeToken<List<KeyGroup>>() {
                });
                // An empty group list leaves the stored groups as they are instead of wiping them.
                if (groups.size() > 0) {
                    db.deleteKeyGroupByUid(uid);
                    DataSupport.saveAll(groups);
                }
                // Deleting comes before saving, so the delete only reaches keys stored before this
                // reply.
                db.deleteAllKeyByUidAndLockIdNotNull(uid);
                db.saveKeyList(keys);
                // The reply's lastUpdateDate is stored per user and is what getAsyncDataTime
                // supplies to the next sync request.
                db.updateAsyncDataByUserId(uid, jo.getLong("lastUpdateDate"));
                // The list is redrawn from the database rather than from the reply, so it shows
                // exactly what was stored.
                showKeys();
            }
        });
    }
}
