/*
 * Shows the names of the gateways bound to the key's lock. onCreate reads the key, sets the title
 * and the key's name as subtitle, and posts lockBindPlugList with its lock id. The response's
 * "list" is mapped to plugName strings and shown through a plain ArrayAdapter.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The gateways bound to a lock, from the server (lockBindPlugList), a row each with its name;
 * opened from DoorKeySettingActivity with the key ("mDoorkey"), whose name is the subtitle.
 */
public class LockBindedGatewayActivity extends BaseActivity {

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, LockBindedGatewayActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_list);
        VirtualKey key = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_gateway);
        getSupportActionBar().setSubtitle(getKeyName(key));
        // The adapter is set only when the response arrives; until then the list is empty.
        post(ScienerApi.lockBindPlugList(key.getLockId()), jo -> {
            JSONArray list = jo.getJSONArray("list");
            List<String> names = new ArrayList<>();
            // Rows keep the server's order; optString gives an empty string for a missing
            // plugName, so that row is blank.
            for (int i = 0; i < list.length(); i++) names.add(list.getJSONObject(i).optString("plugName"));
            ((ListView) getView(R.id.list_view)).setAdapter(new ArrayAdapter<>(this, R.layout.gateway_item, names));
        });
    }
}
