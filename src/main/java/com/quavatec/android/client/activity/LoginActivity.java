/*
 * Shows the login form unless the stored login flag is already set. login rejects blank fields and
 * an offline device before sending anything. When the reply comes, it writes the session into
 * three places: the in-memory app cache, shared preferences and the local user table. Only then
 * does it open the key list and close itself.
 */
package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityLoginBinding;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.DigitUtil;

/**
 * Logs in with account and password and keeps the session as RegisterActivity does; a user still
 * logged in goes straight on to the key list.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the flag that login sets to true below; finish and return keep the login layout
        // from being inflated at all.
        if ((boolean) SPUtils.get(this, "isLogin", false)) {
            start_activity(MainActivity.class);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.tv_register:
                start_activity(RegisterActivity.class);
                break;
        }
    }

    private void login() {
        final String account = binding.account.getText().toString().trim();
        final String password = binding.password.getText().toString().trim();
        // Both values are trimmed, so input of only spaces counts as empty.
        if (account.isEmpty() || password.isEmpty()) {
            CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
            return;
        }
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        post(ScienerApi.login(account, password), jo -> {
            String uid = jo.getString("uid");
            String userName = jo.getString("userid");
            // optString yields an empty string when the reply has no nickname, which leads to the
            // fallback below.
            String nick = jo.optString("nickname");
            if (nick.isEmpty()) {
                // Without a nickname the account stands in for it, cut before its first at sign:
                // an account ab@cd gives ab, and one without an at sign is used whole.
                nick = userName.contains("@") ? userName.substring(0, userName.indexOf('@')) : userName;
            }
            MyApplication.appCache.setUserId(uid);
            MyApplication.appCache.setLogin(true);
            MyApplication.appCache.setUserAccount(userName);
            SPUtils.put(mContext, "access_token", jo.getString("accessToken"));
            SPUtils.put(mContext, "userName", userName);
            // Only the MD5 digest of the trimmed password is kept, not the password itself.
            SPUtils.put(mContext, "md5_password", DigitUtil.getMD5(password));
            SPUtils.put(mContext, "nickname", nick);
            SPUtils.put(mContext, "isLogin", true);
            User user = new User();
            user.setUid(uid);
            user.setAccount(userName);
            user.setNickname(nick);
            // Updating an existing row for this uid rather than saving again keeps one local user
            // per uid.
            if (DBService.getInstance(mContext).isExistCurrentUser(uid)) {
                DBService.getInstance(mContext).updateUser(user);
            } else {
                DBService.getInstance(mContext).saveUser(user);
            }
            start_activity(MainActivity.class);
            finish();
        });
    }
}
