/*
 * Deletes the account in two steps. getCode asks the server to send a code to the account from the
 * "account" extra, which is shown on screen. Submit sends the typed code with deleteAccount. Only
 * after the server accepts does deleted() clear local data and open login.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityTerifyBinding;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

/**
 * Deletes the account once the user proves it with a verification code sent to the account; the
 * local keys and users go with it and the login screen opens.
 */
public class TerifyLoginActivity extends BaseActivity {

    private ActivityTerifyBinding binding;

    public static void launch(Activity activity, String account, String mobile, String email, String userName) {
        Intent intent = new Intent(activity, TerifyLoginActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("mobile", mobile);
        intent.putExtra("email", email);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terify);
        initActionBar(getString(R.string.words_delete_account), getResources().getColor(R.color.white));
        final String account = getIntent().getStringExtra("account");
        binding.account.setText(account);
        // Uses the bind code type from BindMoblileActivity. Success only shows a "code sent"
        // message.
        binding.getCode.setOnClickListener(v -> post(ScienerApi.getVerifyCode(account, BindMoblileActivity.CODE_TYPE_BIND),
                jo -> CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend))));
        // The code is trimmed but not checked here; the server decides whether it is valid.
        binding.submit.setOnClickListener(v -> post(ScienerApi.deleteAccount(binding.code.getText().toString().trim()), jo -> deleted()));
    }

    private void deleted() {
        // The user id is read before anything is deleted, because the key deletion needs it.
        String uid = MyApplication.appCache.getUserId();
        DBService.getInstance(mContext).deleteAllKeyByUid(uid);
        DBService.getInstance(mContext).deleteAllUser();
        // Clears this device's JPush tags. The 1 is the sequence number the JPush call takes.
        JPushInterface.cleanTags(mContext, 1);
        MyApplication.getInstance().sendLogoutInfo();
        // NEW_TASK with CLEAR_TASK ends every activity in the task, so Back cannot return to
        // screens of the deleted account.
        start_activity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
