/*
 * Keeps key groups in step between the server and the local database. Every action posts to the
 * server first and writes the same change to db only in the success callback, then redraws.
 * showGroups re-reads the groups from db into the groups field, and the list's click handler
 * indexes that field by position, so both come from the same read. askName collects a trimmed name
 * for both add and rename. showActions builds a dialog whose item index chooses the action.
 */
package com.quavatec.android.client.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The key groups, opened from the settings: the user's groups by name; a group is added, renamed
 * or deleted, and the user's other keys are put into it, on the server and in the database (where
 * MainActivity's key list finds them).
 */
public class SettingGroupActivity extends BaseActivity {

    private ScienerApi api;
    private DBService db;
    private String uid;
    private ListView listView;
    /**
     * Filled only by showGroups. Index i is the group shown at list position i.
     */
    private List<KeyGroup> groups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_group);
        initActionBar(getString(R.string.words_group), getResources().getColor(R.color.white));
        api = new ScienerApi(mContext, OkHttpUtils.getInstance());
        db = DBService.getInstance(mContext);
        // Every group and key query and request here is scoped to this user id.
        uid = MyApplication.appCache.getUserId();
        listView = getView(R.id.list_view);
        listView.setOnItemClickListener((parent, view, position, id) -> showActions(groups.get(position)));
        // The new group's id comes from the server response. It is stored locally with the typed
        // name and this user.
        getView(R.id.add).setOnClickListener(v -> askName(name -> post(api.addKeyGroup(uid, name), jo -> {
            KeyGroup group = new KeyGroup();
            group.setGroupId(jo.getInt("groupId"));
            group.setGroupName(name);
            group.setUid(uid);
            db.saveGroup(group);
            showGroups();
        })));
        // Runs after listView is assigned, since showGroups sets its adapter.
        showGroups();
    }

    private void showGroups() {
        // Replaced on each redraw, so clicks index the list that is on screen.
        groups = db.getGroupListByUid(uid);
        List<String> names = new ArrayList<>();
        for (KeyGroup group : groups) {
            names.add(group.getGroupName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /** Rename, delete, then one entry for each key outside the group, which puts it in. */
    private void showActions(KeyGroup group) {
        // keys.get(i) belongs to dialog item i + 2, because rename and delete come first.
        List<VirtualKey> keys = new ArrayList<>();
        List<String> actions = new ArrayList<>();
        actions.add(getString(R.string.words_rename_ic));
        actions.add(getString(R.string.words_delete));
        for (VirtualKey key : db.getKeyListByUid(uid)) {
            // Keys already in this group are skipped. For example, with A in the group and B and C
            // outside it, the items are rename, delete, add B, add C.
            if (key.getGroupId() != group.getGroupId()) {
                keys.add(key);
                actions.add(getString(R.string.words_add_key_to_group, getKeyName(key)));
            }
        }
        new AlertDialog.Builder(this).setTitle(group.getGroupName()).setItems(actions.toArray(new String[0]), (dialog, which) -> {
            if (which == 0) {
                askName(name -> post(api.modifyKeyGroupName(uid, group.getGroupId(), name), jo -> {
                    group.setGroupName(name);
                    db.updateGroupInfo(group); // by groupId: a sync may have stored the group anew
                    showGroups();
                }));
            } else if (which == 1) {
                post(api.deleteKeyGroup(uid, group.getGroupId()), jo -> {
                    // Only the local group row is removed here. Keys are not touched in this step.
                    db.deleteGroupByGroupIdAndUid(group.getGroupId(), uid);
                    showGroups();
                });
            } else {
                // which - 2 maps a dialog item back to its key: item 3 gives keys.get(1).
                VirtualKey key = keys.get(which - 2);
                post(api.modifyKeyGroup(uid, group.getGroupId(), key.getKeyId()), jo -> {
                    // No redraw is needed because the list shows only group names. The next
                    // showActions re-reads the keys from db.
                    key.setGroupId(group.getGroupId());
                    db.updateKeyGroupId(key);
                });
            }
        }).show();
    }

    /** Asks for a group name and hands it on. */
    private void askName(MultiButtonDialog.PositiveClickListener then) {
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setPositiveClickListener(name -> {
            dialog.dismiss();
            // The name is trimmed before it is handed on, so " Home " is sent as "Home".
            then.onPositiveClick(name.trim());
        });
    }
}
