/*
 * Shows two lists of users, each fetched from the server into its own RecyclerView: the users of
 * the current keys and the users whose keys expired. onCreate builds both through showUsers, which
 * binds an empty observable list to the view first and then asks postList to fill it from the
 * request's reply.
 */
package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityLockUserManageBinding;
import com.quavatec.android.client.databinding.ItemLockUserManageBinding;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.network.ScienerApi;

import java.util.List;

/**
 * The users of the account's locks, opened from the settings: those who hold keys to them, then
 * those whose keys expired.
 */
public class LockUserManageActivity extends BaseActivity {

    /**
     * Both requests ask for page 1 of this size, so at most 100 users of each kind are shown; no
     * later page is ever requested.
     */
    private static final int PAGE_SIZE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLockUserManageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_user_manage);
        initActionBar(getString(R.string.words_lock_user_manage), getResources().getColor(R.color.white));
        showUsers(ScienerApi.getUserList(1, PAGE_SIZE), binding.users);
        showUsers(ScienerApi.getExpireUser(1, PAGE_SIZE), binding.expiredUsers);
    }

    private void showUsers(BaseRequest request, RecyclerView list) {
        ObservableArrayList<UserEkeyManager> users = new ObservableArrayList<>();
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list object that postList is handed afterwards.
        list.setAdapter(new CommomRvAdapter<UserEkeyManager>(users, R.layout.item_lock_user_manage) {
            @Override
            public void onBind(CommomViewHolder holder, UserEkeyManager user, int position) {
                ItemLockUserManageBinding row = (ItemLockUserManageBinding) holder.getItemBinding();
                // Each row shows the user's nickname and, as the account, the user id.
                row.nickname.setText(user.getUsernickName());
                row.account.setText(user.getUserId());
            }
        });
        // The anonymous TypeToken subclass keeps the generic element type, a List of
        // UserEkeyManager, which erasure would otherwise lose, so the reply's items can be parsed.
        postList(request, users, new TypeToken<List<UserEkeyManager>>() {});
    }
}
