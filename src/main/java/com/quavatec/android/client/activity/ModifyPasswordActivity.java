/*
 * Checks the new password locally, then sends the old and new passwords to the server with the
 * current time. Only when the reply comes does it update the stored digest and close.
 */
package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityModifyPasswordBinding;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.DigitUtil;

/**
 * Changes the login password on the server; the kept MD5 of the password (which the lock screens
 * check the app password against) follows.
 */
public class ModifyPasswordActivity extends BaseActivity {

    private ActivityModifyPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        initActionBar(getString(R.string.words_modify_password), getResources().getColor(R.color.white));
        binding.submit.setOnClickListener(v -> modify());
    }

    private void modify() {
        final String password = binding.newPassword.getText().toString().trim();
        // The password needs at least 6 characters after trimming: abc123 passes, while " abc12 "
        // is cut to 5 characters and is rejected.
        if (password.length() < 6) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_register_info));
            return;
        }
        // The confirmation is trimmed the same way before comparing, so surrounding spaces on
        // either field do not cause a mismatch.
        if (!password.equals(binding.confirmPassword.getText().toString().trim())) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_input_not_same));
            return;
        }
        // The old password is trimmed too before it is sent.
        post(new ScienerApi(mContext, OkHttpUtils.getInstance()).modifyAccount(MyApplication.appCache.getUserId(),
                binding.oldPassword.getText().toString().trim(), password, System.currentTimeMillis()), jo -> {
            // The digest changes only here, after the server accepted the change, so a failed
            // request leaves the old one in place.
            SPUtils.put(mContext, "md5_password", DigitUtil.getMD5(password));
            CommonUtils.showLongMessage(R.string.words_operator_success);
            finish();
        });
    }
}
